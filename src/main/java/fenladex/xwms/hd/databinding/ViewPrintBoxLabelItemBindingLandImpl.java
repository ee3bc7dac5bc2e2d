/*
 * Landscape binding for a view_print_box_label_item row, mapped the same way as the portrait one.
 * mapBindings fills seven slots: five by id, unitOfMeasure by its binding_1 tag, and the root in
 * slot 0. The array constructor passes the views to ViewPrintBoxLabelItemBinding in that class's
 * parameter order and keeps the root as rootLayout. It then clears the tags read during mapping,
 * stores itself on the root and calls invalidateAll. mDirtyFlags is written by invalidateAll and
 * executeBindings and read by hasPendingBindings, each inside a block synchronized on this.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Binding for the landscape view_print_box_label_item row (tag "layout-land/view_print_box_label_item_0").
 * It has no variables, so it only holds the views found through mapBindings.
 */
public class ViewPrintBoxLabelItemBindingLandImpl extends ViewPrintBoxLabelItemBinding {

    /**
     * Null, so no included layouts are bound during mapping.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is not listed here, so mapBindings can only fill it from a view tagged binding_1.
        sViewsWithIds = new SparseIntArray();
        // Views found by id; the value is the slot in the bindings array. Slot 0 is the root,
        // views tagged binding_N take slot N.
        sViewsWithIds.put(ResourceIds.IdRes.checkBox, 2);
        sViewsWithIds.put(ResourceIds.IdRes.containerCode, 3);
        sViewsWithIds.put(ResourceIds.IdRes.skuName, 4);
        sViewsWithIds.put(ResourceIds.IdRes.qty, 5);
        // Together with slot 1 and the root, slots 2 to 6 account for all seven array entries.
        sViewsWithIds.put(ResourceIds.IdRes.lot, 6);
    }

    @NonNull
    public final AutoLinearLayout rootLayout;

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewPrintBoxLabelItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus 6 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ViewPrintBoxLabelItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the base signature. For example, qty from slot 5 goes fourth and
        // containerCode from slot 3 goes second.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]);
        // A root that is not an AutoLinearLayout makes this cast throw ClassCastException.
        this.rootLayout = (AutoLinearLayout) bindings[0];
        // Clears the layout and binding_N tags read during mapping.
        this.rootLayout.setTag(null);
        // Only the tag-found child gets its tag cleared, and the views found by id are left as
        // they are.
        this.unitOfMeasure.setTag(null);
        // Records the binding on the root, so a later bind on that view reuses it.
        setRootTag(root);
        // Kept last, so the rebind it schedules sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit exists, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling does not happen while the monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The value is 1 after construction and 0 after executeBindings, so this tells whether
            // a rebind is still due.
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
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the monitor means an invalidateAll racing with this either is cleared here or
        // leaves the bit set afterwards.
        synchronized (this) {
            // Nothing is bound by expression; the callers set texts in code.
            mDirtyFlags = 0;
        }
    }
}
