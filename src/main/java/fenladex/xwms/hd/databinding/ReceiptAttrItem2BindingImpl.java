/*
 * Concrete receipt_attr_item2 binding that captures four views and tracks one full-refresh flag,
 * with no variables. The static table gives textView, value and arrow the array slots 1, 2 and 3.
 * mapBindings puts the root in slot 0. The constructor passes slots 3, 1 and 2 up as arrowView,
 * titleView and valueView, and keeps the root in its own field. executeBindings only clears the
 * flag.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceiptAttrItem2BindingImpl extends ReceiptAttrItem2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 here, plus slot 0 for the root, are why mapBindings is given a count of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.textView, 1);
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.value, 2);
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.arrow, 3);
    }
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ReceiptAttrItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReceiptAttrItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the superclass's parameter order: arrow, then title, then value.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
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
                // Sets the only flag, 0x1, which keeps hasPendingBindings true until the next
                // pass.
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
        // With no expressions to evaluate, a pass just resets dirtyFlags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
