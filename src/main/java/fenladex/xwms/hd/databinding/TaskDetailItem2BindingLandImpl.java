/*
 * Same slot numbering and flag handling as TaskDetailItem2BindingImpl, under the same base type,
 * for the task_detail_item2 layout. It gathers the outer view and eight id'd TextViews and passes
 * them to the base constructor, where the outer view becomes root. The binding has no variables or
 * observed fields, so its state is a dirty flag: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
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

public class TaskDetailItem2BindingLandImpl extends TaskDetailItem2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // tvn goes to slot n for n from 1 to 8. Slot 0 is left for the outer view.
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
     * Starts at -1 so the binding counts as pending. 0 means bound.
     */
    public long dirtyFlags = -1L;

    public TaskDetailItem2BindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 entries cover slot 0 and the eight mapped ids.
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
            // Nonzero, including the initial -1, means a rebind is outstanding.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requesting the rebind that later runs
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    public TaskDetailItem2BindingLandImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Each slot lines up with the base parameter of the same position: 0 is root and 1 to 8
        // are tv1 to tv8.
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

        // Clears root's tag, then setRootTag registers this binding on rootView.
        this.root.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id and stores nothing, because the layout declares no variables.
        return true;
    }


}
