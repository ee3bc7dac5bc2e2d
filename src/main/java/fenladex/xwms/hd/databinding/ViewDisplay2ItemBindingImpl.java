/*
 * Concrete binding for view_display2_item that finds the two text views by id and stores the root
 * layout itself. mapBindings fills a 3-entry array with the root in slot 0, left in slot 1 and
 * right in slot 2, and the constructor passes these on and then requests a first pass. Its dirty
 * flag is 1 after construction and 0 after executeBindings, which binds nothing.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenladex.warehouse.handheld.ResourceIds;

public class ViewDisplay2ItemBindingImpl extends ViewDisplay2ItemBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // left takes slot 1 and right takes slot 2, the indices the constructor reads back.
    sViewsWithIds.put(ResourceIds.IdRes.left, 1);
    sViewsWithIds.put(ResourceIds.IdRes.right, 2);
  }
  /**
   * Kept here because ViewDisplay2ItemBinding has no field for the root view.
   */
  @NonNull
  public final com.zhy.autolayout.AutoLinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ViewDisplay2ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root1) {
    // Size 3 is the root slot plus the two id slots.
    this(bindingComponent, root1, mapBindings(bindingComponent, root1, 3, sIncludes, sViewsWithIds));
  }
  public ViewDisplay2ItemBindingImpl(DataBindingComponent bindingComponent, View root1, Object[] bindings) {
    super(bindingComponent, root1, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to root1.
    this.rootLayout.setTag(null);
    setRootTag(root1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a pass is still due: 1 from invalidateAll, 0 after executeBindings.
        if (mDirtyFlags != 0) {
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
      mDirtyFlags = 0;
    }
  }

}
