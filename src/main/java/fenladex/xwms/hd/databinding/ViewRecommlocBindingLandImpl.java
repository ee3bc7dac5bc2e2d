/*
 * Landscape binding for view_recommloc, where nothing but the root is mapped. mapBindings gets a
 * single slot and null tables, so slot 0 is the only entry it can fill. The constructor casts that
 * entry to AutoLinearLayout and clears its tag. It then registers the binding on the root and
 * calls invalidateAll. The one piece of mutable state is mDirtyFlags: invalidateAll sets it to 1,
 * hasPendingBindings checks it and executeBindings clears it, each under a lock on this.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binding for the landscape view_recommloc row (tag "layout-land/view_recommloc_0").
 * It has no variables, so it only holds the views found through mapBindings.
 */
public class ViewRecommlocBindingLandImpl extends ViewRecommlocBinding {

    /**
     * Null, so mapBindings makes no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id: the others carry binding_N tags.
        sViewsWithIds = null;
    }

    @NonNull
    public final AutoLinearLayout rootLayout;

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewRecommlocBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the layout holds only its root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ViewRecommlocBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up because the base class has no view fields, and the 0 means no
        // observed fields.
        super(bindingComponent, root, 0);
        // A root of any other type makes this cast throw ClassCastException.
        this.rootLayout = (AutoLinearLayout) bindings[0];
        // Clears the layout and binding_N tags read during mapping.
        this.rootLayout.setTag(null);
        // Stores the binding on the root, so a later bind on that view reuses it.
        setRootTag(root);
        // Comes after rootLayout is set, so the rebind it schedules sees the finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit exists, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        // Outside the lock, so the monitor is not held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The constructor leaves the value at 1, so this is true until executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed object exists, so there is nothing to rebind for.
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same monitor as invalidateAll, so a concurrent invalidate is either cleared
        // here or leaves the bit set afterwards.
        synchronized (this) {
            // Nothing is bound by expression; the callers set texts in code.
            mDirtyFlags = 0;
        }
    }
}
