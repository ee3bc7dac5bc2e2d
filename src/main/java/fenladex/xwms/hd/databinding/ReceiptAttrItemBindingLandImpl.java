/*
 * Concrete receipt_attr_item binding that captures three views and keeps a single full-refresh
 * flag, with no variables to bind. The static id table assigns textView to slot 1 and editText to
 * slot 2. mapBindings places the root in slot 0. The constructor hands slots 2 and 1 to the
 * superclass as inputField and label, and stores the root in rootLayout. A rebind only clears the
 * flag.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceiptAttrItemBindingLandImpl extends ReceiptAttrItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The highest slot is 2, and with the root in slot 0 that gives the count of 3 used in the
        // mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.textView, 1);
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.editText, 2);
    }
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ReceiptAttrItemBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ReceiptAttrItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text in slot 2 is passed before the label in slot 1, in the superclass's
        // parameter order.
        super(bindingComponent, root, 0
                , (fenladex.xwms.hd.widget.CustomEditText) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the root's tag once it is captured in rootLayout, before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag. hasPendingBindings reports true until executeBindings
                // clears it.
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
            // No view is updated; the pass just resets the flags.
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
