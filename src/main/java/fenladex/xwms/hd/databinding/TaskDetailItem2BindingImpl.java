/*
 * Binds task_detail_item2 by collecting its outer view and eight id'd TextViews in one pass over
 * the tree and giving them to the base constructor. The outer view becomes the root field
 * directly, so no extra layout field exists. The only state is a dirty flag: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without changing any view.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

public class TaskDetailItem2BindingImpl extends TaskDetailItem2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Maps tv1 to tv8 to slots 1 to 8, so each TextView's slot equals its number. Slot 0 holds
        // the outer view.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ResourceIds.IdRes.tv1, 1);

        sViewsWithIds.put(ResourceIds.IdRes.tv2, 2);

        sViewsWithIds.put(ResourceIds.IdRes.tv3, 3);

        sViewsWithIds.put(ResourceIds.IdRes.tv4, 4);

        sViewsWithIds.put(ResourceIds.IdRes.tv5, 5);

        sViewsWithIds.put(ResourceIds.IdRes.tv6, 6);

        sViewsWithIds.put(ResourceIds.IdRes.tv7, 7);

        sViewsWithIds.put(ResourceIds.IdRes.tv8, 8);

    }

    /**
     * -1 has all bits set, so the binding is pending from creation.
     */
    public long dirtyFlags = -1L;

    public TaskDetailItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 plus eight ids. It must exceed the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings returns true until the
            // rebind runs.
            this.dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // There are no local fields, so no observed change can request a rebind.
        return false;
    }

    public TaskDetailItem2BindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots go straight into arguments: slot 0 to root, then slot n to tvn.
        super(bindingComponent, rootView, 0
            , (AutoLinearLayout) bindings[0]

            , (TextView) bindings[1]

            , (TextView) bindings[2]

            , (TextView) bindings[3]

            , (TextView) bindings[4]

            , (TextView) bindings[5]

            , (TextView) bindings[6]

            , (TextView) bindings[7]

            , (TextView) bindings[8]);

        // Runs after super, because root is assigned only by the base constructor.
        this.root.setTag(null);

        setRootTag(rootView);
        // Comes last so the rebind is scheduled on a fully built, tagged binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }


}
