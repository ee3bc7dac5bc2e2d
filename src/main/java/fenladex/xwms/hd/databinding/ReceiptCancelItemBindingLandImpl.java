/*
 * Same slot numbering and flag handling as ReceiptCancelItemBindingImpl, under the same base type,
 * for the receipt_cancel_item layout. It collects the outer view and six id'd views, then hands
 * them to the base constructor. The binding has no variables or observed fields, so its state is a
 * dirty flag: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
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

public class ReceiptCancelItemBindingLandImpl extends ReceiptCancelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Id-to-slot map. Slots 1 to 6 must match the indexes read in the array constructor.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ResourceIds.IdRes.root, 1);

        sViewsWithIds.put(ResourceIds.IdRes.lpn, 2);

        sViewsWithIds.put(ResourceIds.IdRes.status, 3);

        sViewsWithIds.put(ResourceIds.IdRes.itemName, 4);

        sViewsWithIds.put(ResourceIds.IdRes.lot, 5);

        sViewsWithIds.put(ResourceIds.IdRes.qty, 6);

    }

    @NonNull
    public final AutoLinearLayout rootLayout;

    /**
     * Starts at -1 so a new binding counts as pending. 0 means there is nothing to do.
     */
    public long dirtyFlags = -1L;

    public ReceiptCancelItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 entries: the outer view in slot 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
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
            // Any nonzero value counts as pending, including the starting -1.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // With zero local fields, no observed value can trigger a rebind.
        return false;
    }

    public ReceiptCancelItemBindingLandImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot-to-argument order here: 4 itemName, 5 lot, 2 lpn, 6 qty, 1 root, 3 status.
        super(bindingComponent, rootView, 0
            , (TextView) bindings[4]

            , (TextView) bindings[5]

            , (TextView) bindings[2]

            , (TextView) bindings[6]

            , (AutoLinearLayout) bindings[1]

            , (TextView) bindings[3]);

        // Slot 0 holds the outer view, kept apart from the root field in slot 1.
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        // Marks the binding dirty only after rootView carries this binding's tag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id and stores nothing, because the layout declares no variables.
        return true;
    }


}
