/*
 * Concrete receipt_attr_item2 binding that captures four views and keeps one full-refresh flag,
 * with no variables to bind. The static table assigns textView, value and arrow to slots 1, 2 and
 * 3. mapBindings puts the root in slot 0. The constructor hands slots 3, 1 and 2 up as arrowView,
 * titleView and valueView, and stores the root in rootLayout. A rebind only clears the flag.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceiptAttrItem2BindingLandImpl extends ReceiptAttrItem2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The highest slot used here is 3, and with the root in slot 0 that gives the count of 4
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.textView, 1);
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.value, 2);
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.arrow, 3);
    }
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ReceiptAttrItem2BindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReceiptAttrItem2BindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the superclass's parameter order: arrow from slot 3, title from
        // slot 1 and value from slot 2.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the root's tag after it is captured in rootLayout, before setRootTag attaches
        // this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag. It stays set, and hasPendingBindings returns true, until
                // executeBindings runs.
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
            // No views are updated here; the pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
