/*
 * Concrete pref_item binding that captures the layout's views and tracks one full-refresh flag,
 * with no variables to bind. mapBindings, given 2 slots and the static id table, puts the root in
 * slot 0 and the textView view in slot 1. The constructor hands both to the superclass as
 * layoutRoot and label. invalidateAll marks the binding dirty, and executeBindings only clears
 * that mark.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrefItemBindingLandImpl extends PrefItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The textView id is assigned slot 1, which is where the constructor reads the label.
        // Adding ids requires a larger slot count in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenladex.warehouse.handheld.ResourceIds.IdRes.textView, 1);
    }

    public long dirtyFlags = -1L;

    public PrefItemBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PrefItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zhy.autolayout.AutoLinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the root's tag once it is stored in layoutRoot, before setRootTag links the root
        // back to this binding.
        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single 0x1 flag, so hasPendingBindings stays true until the next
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
            // Nothing is bound, so a pass only resets the flags to zero.
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
