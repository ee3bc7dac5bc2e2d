/*
 * Concrete receipt_attr_item binding that captures three views and tracks one full-refresh flag,
 * with no variables. The static table puts the textView id in slot 1 and the editText id in slot
 * 2. mapBindings fills slot 0 with the root. The constructor passes slots 2 and 1 up as inputField
 * and label, and keeps the root in rootLayout. executeBindings only clears the flag.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceiptAttrItemBindingImpl extends ReceiptAttrItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2, plus slot 0 for the root, account for the count of 3 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.textView, 1);
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.editText, 2);
    }
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ReceiptAttrItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ReceiptAttrItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text from slot 2 goes first and the label from slot 1 second, matching the
        // superclass's parameter order.
        super(bindingComponent, root, 0
                , (fenladex.xwms.hd.widget.CustomEditText) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the root's tag after it is stored in rootLayout, then setRootTag links the root
        // to this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single 0x1 flag keeps hasPendingBindings true until the next
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets dirtyFlags to zero.
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
