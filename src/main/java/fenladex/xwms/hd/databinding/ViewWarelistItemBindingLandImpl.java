/*
 * Wraps one inflated landscape view_warelist_item tile with the same two-slot map as
 * ViewWarelistItemBindingImpl: the root goes in slot 0 and tv, found by id, in slot 1. The second
 * constructor casts them into the base class fields. mDirtyFlags, guarded by this object's lock,
 * is the only state: invalidateAll sets it to 1 and executeBindings clears it.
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

/**
 * Binding for the landscape view_warelist_item row (tag "layout-land/view_warelist_item_0").
 * It has no variables, so it only holds the views found through mapBindings.
 */
public class ViewWarelistItemBindingLandImpl extends ViewWarelistItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because the tile includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id; the value is the slot in the bindings array. Slot 0 is the root,
        // views tagged binding_N take slot N.
        sViewsWithIds.put(ResourceIds.IdRes.tv, 1);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewWarelistItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus 1 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ViewWarelistItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type in either slot makes its cast throw; the 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (AutoLinearLayout) bindings[0]
            , (TextView) bindings[1]);
        // Clears the layout and binding_N tags read during mapping.
        this.itemLayout.setTag(null);
        // itemLayout alone had its tag cleared, since tv is found by id. This call then records
        // the binding on the root view for later lookup.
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
            // Nonzero means a rebind is due, from the constructor's invalidateAll until
            // executeBindings resets it.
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
