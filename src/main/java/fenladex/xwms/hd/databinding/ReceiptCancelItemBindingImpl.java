/*
 * Binds the receipt_cancel_item layout by collecting its outer view and six id'd views in one pass
 * over the inflated tree, then passing them to the base constructor. The layout has no variables
 * or observed fields, so the only state is a dirty flag. invalidateAll sets that flag and requests
 * a rebind. executeBindings clears it without touching any view.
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

public class ReceiptCancelItemBindingImpl extends ReceiptCancelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array, using slots 1 to 6. Slot 0 is left
        // for the outer view, which the array constructor reads.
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
     * -1 has every bit set, so a new binding reports pending work until executeBindings sets the
     * flag to 0.
     */
    public long dirtyFlags = -1L;

    public ReceiptCancelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is slot 0 plus the six mapped ids. The count must exceed the largest slot in
        // sViewsWithIds.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings already returns true
            // while the rebind waits.
            this.dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    public ReceiptCancelItemBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The casts follow the base parameter order. For example, lpn is in slot 2 and goes in as
        // the third view argument.
        super(bindingComponent, rootView, 0
            , (TextView) bindings[4]

            , (TextView) bindings[5]

            , (TextView) bindings[2]

            , (TextView) bindings[6]

            , (AutoLinearLayout) bindings[1]

            , (TextView) bindings[3]);

        this.rootLayout = (AutoLinearLayout) bindings[0];
        // Clears the outer view's tag, then setRootTag registers this binding on rootView.
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        // Runs last, so every field is set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }


}
