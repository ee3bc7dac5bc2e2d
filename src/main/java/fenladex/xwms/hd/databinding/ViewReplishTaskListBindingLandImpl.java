/*
 * Wraps one inflated landscape view_replish_task_list row with the same slot map as
 * ViewReplishTaskListBindingImpl, so both orientations fill the same base class fields.
 * mapBindings walks the row once into seven slots: 1 to 5 come from binding_N tags and 6 from the
 * imageView id. mDirtyFlags, guarded by this object's lock, is the only state: invalidateAll sets
 * it to 1 and executeBindings clears it.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Binding for the landscape view_replish_task_list row (tag "layout-land/view_replish_task_list_0").
 * It has no variables, so it only holds the views found through mapBindings.
 */
public class ViewReplishTaskListBindingLandImpl extends ViewReplishTaskListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because the row includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id; the value is the slot in the bindings array. Slot 0 is the root,
        // views tagged binding_N take slot N.
        sViewsWithIds.put(ResourceIds.IdRes.imageView, 6);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewReplishTaskListBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus 6 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ViewReplishTaskListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order puts slot 6 first, then the root in slot 0, then slots 1 to
        // 5. A view of another type in any slot makes its cast throw, and the 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (AutoLinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        // Clears the layout and binding_N tags read during mapping.
        this.rootLayout.setTag(null);
        // No line for imageView, since it is found by id and carries no binding tag.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        // Records this binding on the root view so that a later lookup of that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit exists, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever reported and none triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression; the callers set texts in code.
            mDirtyFlags = 0;
        }
    }
}
