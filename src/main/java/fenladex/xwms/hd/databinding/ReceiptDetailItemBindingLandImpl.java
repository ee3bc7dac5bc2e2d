/*
 * Same slot numbering and flag handling as ReceiptDetailItemBindingImpl, under the same base type,
 * for the receipt_detail_item layout. It gathers the outer view and five id'd views and hands them
 * to the base constructor. The binding has no variables or observed fields, so its state is one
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

public class ReceiptDetailItemBindingLandImpl extends ReceiptDetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Id-to-slot map. Slots 1 to 5 must match the indexes read in the array constructor.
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
     * Begins at -1 so the binding counts as pending until executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    public ReceiptDetailItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 entries: the outer view in slot 0 plus five ids.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind schedules executeBindings.
            this.dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // With zero local fields, no observed change can ever trigger a rebind.
        return false;
    }

    public ReceiptDetailItemBindingLandImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // For example, skuCode is id'd into slot 2 and goes in as the fourth view argument.
        super(bindingComponent, rootView, 0
            , (TextView) bindings[5]

            , (TextView) bindings[4]

            , (AutoLinearLayout) bindings[1]

            , (TextView) bindings[2]

            , (TextView) bindings[3]);

        this.rootLayout = (AutoLinearLayout) bindings[0];
        // Clears the outer view's tag before setRootTag registers this binding on rootView.
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id and stores nothing, because the layout declares no variables.
        return true;
    }


}
