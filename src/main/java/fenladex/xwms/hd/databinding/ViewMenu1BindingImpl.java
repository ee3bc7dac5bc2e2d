/*
 * Builds the portrait binding of the view_menu1 tile. mapBindings fills three slots: the
 * AutoLinearLayout root, the icon and the label. The icon and label go to the parent, and the root
 * is kept in a field of this class only. After construction, mDirtyFlags is the only state;
 * invalidateAll, hasPendingBindings and executeBindings set, test and clear it under the instance
 * lock, and setVariable and onFieldChange change nothing.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Binding for the portrait view_menu1 row (tag "layout/view_menu1_0").
 * It has no variables, so it only holds the views found through mapBindings.
 */
public class ViewMenu1BindingImpl extends ViewMenu1Binding {

    /**
     * Null because the tile includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id; the value is the slot in the bindings array. Slot 0 is the root,
        // views tagged binding_N take slot N.
        sViewsWithIds.put(ResourceIds.IdRes.imageView, 1);
        // The label follows the icon in slot 1, so the array needs only 3 slots, with slot 0 kept
        // for the root.
        sViewsWithIds.put(ResourceIds.IdRes.textView, 2);
    }

    /**
     * Declared in this class rather than in ViewMenu1Binding, so code that holds only the abstract
     * type cannot reach the root layout. It comes from slot 0.
     */
    @NonNull
    public final AutoLinearLayout rootLayout;

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewMenu1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus 2 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ViewMenu1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]);
        // Set after super because the parent constructor takes only the icon and the label; the
        // cast fails if the root of the tile is not an AutoLinearLayout.
        this.rootLayout = (AutoLinearLayout) bindings[0];
        // Clears the layout and binding_N tags read during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules one rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit exists, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the scheduled pass sees the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags to 0.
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
        // Always false, because the tile observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression; the callers set texts in code.
            mDirtyFlags = 0;
        }
    }
}
