/*
 * Binds a name string and an optional integer index onto two text views inside an AutoLinearLayout
 * root. setName and setIndex store the value, set that value's bit in dirtyFlags and request a
 * rebind. executeBindings later takes and clears the flags under the instance lock and refreshes
 * only the views whose bits are set. invalidateAll sets a separate bit that both refresh checks
 * accept. The constructor calls it, so the first pass fills both views.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrefBindingImpl extends PrefBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rootLayout;

    /**
     * Bit set of pending changes, read and written only under the instance lock. It starts at -1
     * until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public PrefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into the array that the other constructor reads: slot 0 is
        // the root layout, slot 1 the name view and slot 2 the index view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PrefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indexView.setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped. That is
                // harmless because 0x4 is inside both masks tested in executeBindings.
                dirtyFlags = 0x4L;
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
        // variable ids: 2 = name, 1 = index
        boolean variableSet = true;
        if (2 == variableId) {
            setName((String) variable);
        }
        else if (1 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            // For any other id nothing is stored, and false tells the caller that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs afterwards sets a
        // fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameData = name;
        java.lang.Integer indexData = index;
        int indexDataJavaLangObjectNull = 0;
        java.lang.String javaLangStringIndex = null;

        // Mask 0x6 is the index bit 0x2 or the full-refresh bit 0x4. safeUnbox turns a null index
        // into 0, so a null index shows "0" and an index of 7 shows "7".
        if ((dirtyFlags & 0x6L) != 0) {
            indexDataJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(indexData);

                    // read String.valueOf(index.intValue())
                    javaLangStringIndex = java.lang.String.valueOf(indexDataJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexView, javaLangStringIndex);
        }
        // Mask 0x5 is the name bit 0x1 or the full-refresh bit 0x4. The name is passed to setText
        // as it is, including null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameData);
        }
    }

    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/
}
