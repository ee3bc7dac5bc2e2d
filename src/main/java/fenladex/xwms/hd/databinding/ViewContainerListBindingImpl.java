/*
 * Concrete binding for view_container_list that resolves its views by id and hands four text views
 * to ViewContainerListBinding. The root layout stays here as rootLayout. mapBindings fills a
 * 5-entry array: slot 0 is the root and slots 1 to 4 come from sViewsWithIds. The only state is a
 * dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * since no values are bound.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenladex.warehouse.handheld.ResourceIds;

public class ViewContainerListBindingImpl extends ViewContainerListBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv1, tv2 and tv3 take slots 1 to 3 and print takes slot 4.
    sViewsWithIds.put(ResourceIds.IdRes.tv1, 1);
    sViewsWithIds.put(ResourceIds.IdRes.tv2, 2);
    sViewsWithIds.put(ResourceIds.IdRes.tv3, 3);
    sViewsWithIds.put(ResourceIds.IdRes.print, 4);
  }
  /**
   * Kept in this class because ViewContainerListBinding has no field for the root view.
   */
  @NonNull
  public final com.zhy.autolayout.AutoLinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ViewContainerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root1) {
    // Size 5 is the root slot plus four id slots, so print's slot 4 fits.
    this(bindingComponent, root1, mapBindings(bindingComponent, root1, 5, sIncludes, sViewsWithIds));
  }
  public ViewContainerListBindingImpl(DataBindingComponent bindingComponent, View root1, Object[] bindings) {
    // print comes from slot 4 but is the parent's first parameter, so the arguments follow the
    // parent constructor, not slot order.
    super(bindingComponent, root1, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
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
        // Returns true from construction until executeBindings first clears the flag.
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
