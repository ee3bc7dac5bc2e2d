/*
 * Concrete pref_item binding with no variables; it only captures views and tracks a single
 * full-refresh flag. The static table maps the textView id to slot 1 of the bindings array, and
 * mapBindings puts the root in slot 0. The constructor hands both up as layoutRoot and label.
 * executeBindings only clears the flag, so a rebind changes no view.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrefItemBindingImpl extends PrefItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the textView id to array slot 1. The slot count of 2 given to mapBindings must
        // exceed the highest index used here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.textView, 1);
    }

    public long dirtyFlags = -1L;

    public PrefItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PrefItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zhy.autolayout.AutoLinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the root's tag after it has been captured into layoutRoot, then setRootTag
        // attaches this binding to the root.
        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag. hasPendingBindings reports true from here until
                // executeBindings next clears it.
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
            // There are no expressions to evaluate, so resetting the flags is all a pass does.
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
