/*
 * Second concrete binding for task_detail_item, with the same id-to-slot table, array size and
 * argument order as TaskDetailItemBindingImpl, so both fill the fields of TaskDetailItemBinding
 * the same way. mapBindings walks the root view and returns 12 entries: the root in slot 0 and the
 * eleven id-bearing views in slots 1 to 11. Its dirty flag goes from all bits set, to 1 after
 * construction, to 0 after executeBindings, and hasPendingBindings reports whether the flag is
 * nonzero.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenladex.warehouse.handheld.ResourceIds;

public class TaskDetailItemBindingLandImpl extends TaskDetailItemBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv takes slot 1, tv1 to tv6 take slots 2 to 7, detailContainer takes slot 8, and tv7 to tv9
    // take slots 9 to 11.
    sViewsWithIds.put(ResourceIds.IdRes.iv, 1);
    sViewsWithIds.put(ResourceIds.IdRes.tv1, 2);
    sViewsWithIds.put(ResourceIds.IdRes.tv2, 3);
    sViewsWithIds.put(ResourceIds.IdRes.tv3, 4);
    sViewsWithIds.put(ResourceIds.IdRes.tv4, 5);
    sViewsWithIds.put(ResourceIds.IdRes.tv5, 6);
    sViewsWithIds.put(ResourceIds.IdRes.tv6, 7);
    sViewsWithIds.put(ResourceIds.IdRes.detailContainer, 8);
    sViewsWithIds.put(ResourceIds.IdRes.tv7, 9);
    sViewsWithIds.put(ResourceIds.IdRes.tv8, 10);
    sViewsWithIds.put(ResourceIds.IdRes.tv9, 11);
  }

  public long mDirtyFlags = -1L;

  public TaskDetailItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root5) {
    this(bindingComponent, root5, mapBindings(bindingComponent, root5, 12, sIncludes, sViewsWithIds));
  }
  public TaskDetailItemBindingLandImpl(DataBindingComponent bindingComponent, View root5, Object[] bindings) {
    // detailContainer is the parent's first parameter but comes from slot 8, so each cast must
    // follow the parent constructor's order rather than slot order.
    super(bindingComponent, root5, 0
        , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
        , (android.view.View) bindings[1]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // this.root is slot 0, the layout's root view; its tag is cleared before setRootTag attaches
    // this binding to it.
    this.root.setTag(null);
    setRootTag(root5);
    // Sets the flag to 1 so a first binding pass is requested right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released, so the rebind request is not made while holding this
    // object's monitor.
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
      // No views are updated here, because nothing is bound; clearing the flag is what makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }

}
