/*
 * Concrete binding for view_display31 that finds its three text views by id and passes them, along
 * with the root view, to ViewDisplay31Binding. mapBindings fills a 4-entry array: slot 0 is the
 * root and slots 1 to 3 come from sViewsWithIds. A single dirty flag tracks pending work;
 * executeBindings only clears it, since nothing is bound to the views.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenladex.warehouse.handheld.ResourceIds;

public class ViewDisplay31BindingImpl extends ViewDisplay31Binding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // left is slot 1, center is slot 2 and right is slot 3.
    sViewsWithIds.put(ResourceIds.IdRes.left, 1);
    sViewsWithIds.put(ResourceIds.IdRes.center, 2);
    sViewsWithIds.put(ResourceIds.IdRes.right, 3);
  }

  public long mDirtyFlags = -1L;

  public ViewDisplay31BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root1) {
    // Size 4 is the root slot plus three id slots.
    this(bindingComponent, root1, mapBindings(bindingComponent, root1, 4, sIncludes, sViewsWithIds));
  }
  public ViewDisplay31BindingImpl(DataBindingComponent bindingComponent, View root1, Object[] bindings) {
    // The parent takes center first, so slot 2 comes before slot 1; after that come slot 3 and the
    // root from slot 0.
    super(bindingComponent, root1, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[0]
        );
    // rootView is slot 0; its tag is cleared before setRootTag attaches this binding to root1.
    this.rootView.setTag(null);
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
      // Clearing to 0 ends the pending state that invalidateAll set, which makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }

}
