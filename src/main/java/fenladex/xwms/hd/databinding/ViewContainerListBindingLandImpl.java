/*
 * Second concrete binding for view_container_list, using the same slot table and array size of 5
 * as ViewContainerListBindingImpl. The root view comes from slot 0 into rootLayout, and the four
 * text views go to the parent in constructor order. A single dirty flag records whether a binding
 * pass is pending; executeBindings clears it without touching any view, because the layout
 * declares nothing to bind.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenladex.warehouse.handheld.ResourceIds;

public class ViewContainerListBindingLandImpl extends ViewContainerListBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 hold tv1 to tv3 and slot 4 holds print; mapBindings uses these numbers as array
    // indices.
    sViewsWithIds.put(ResourceIds.IdRes.tv1, 1);
    sViewsWithIds.put(ResourceIds.IdRes.tv2, 2);
    sViewsWithIds.put(ResourceIds.IdRes.tv3, 3);
    sViewsWithIds.put(ResourceIds.IdRes.print, 4);
  }
  @NonNull
  public final com.zhy.autolayout.AutoLinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ViewContainerListBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root1) {
    // The size must cover the highest slot, which is 4, plus slot 0 for the root, giving 5.
    this(bindingComponent, root1, mapBindings(bindingComponent, root1, 5, sIncludes, sViewsWithIds));
  }
  public ViewContainerListBindingLandImpl(DataBindingComponent bindingComponent, View root1, Object[] bindings) {
    super(bindingComponent, root1, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // rootLayout is read from slot 0 after super returns, because the parent constructor does not
    // take the root view.
    this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root1);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings.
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
      // Resetting to 0 is all the binding pass does, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }

}
