/*
 * Binds the receipt_detail_item layout by collecting the outer view and five id'd views in one
 * tree pass and handing them to the base constructor. The layout has no variables or observed
 * fields, so a dirty flag is the only state. invalidateAll sets the flag and requests a rebind.
 * executeBindings clears it without touching any view.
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

public class ReceiptDetailItemBindingImpl extends ReceiptDetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Maps each view id to its bindings slot, 1 to 5. Slot 0 holds the outer view.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ResourceIds.IdRes.root, 1);

        sViewsWithIds.put(ResourceIds.IdRes.skuCode, 2);

        sViewsWithIds.put(ResourceIds.IdRes.skuName, 3);

        sViewsWithIds.put(ResourceIds.IdRes.qty, 4);

        sViewsWithIds.put(ResourceIds.IdRes.openQty, 5);

    }

    @NonNull
    public final AutoLinearLayout rootLayout;

    /**
     * -1 has all bits set, so the binding counts as pending from creation.
     */
    public long dirtyFlags = -1L;

    public ReceiptDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 plus the five mapped ids. It must exceed every slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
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
            // Nonzero means pending. That covers the starting -1 and the 1 from invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so the pending state is visible while the rebind waits.
            this.dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    public ReceiptDetailItemBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Casts match the base order: slot 5 openQty, 4 qty, 1 root, 2 skuCode, 3 skuName.
        super(bindingComponent, rootView, 0
            , (TextView) bindings[5]

            , (TextView) bindings[4]

            , (AutoLinearLayout) bindings[1]

            , (TextView) bindings[2]

            , (TextView) bindings[3]);

        // The outer view from slot 0, distinct from the root field in slot 1.
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        // Runs after the fields and root tag are set, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }


}
