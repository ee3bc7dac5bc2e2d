/*
 * Concrete binding for task_detail_item that finds its views by id, hands them to
 * TaskDetailItemBinding and tracks a single dirty flag. The constructor runs mapBindings over the
 * root view with sViewsWithIds, which gives each view id a slot in a 12-entry array; slot 0 holds
 * the root itself. Casts then pass each slot to its matching field. There are no variables or
 * expressions, so executeBindings only clears the flag that invalidateAll sets.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenladex.warehouse.handheld.ResourceIds;

public class TaskDetailItemBindingImpl extends TaskDetailItemBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns view ids to slots 1 to 11, and mapBindings puts each view it finds in the slot given
    // here, for example detailContainer in slot 8 and tv7 in slot 9.
    sViewsWithIds = new SparseIntArray();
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

  /**
   * Starts with every bit set; the constructor replaces this with 1 through invalidateAll, and
   * executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public TaskDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root5) {
    // The size 12 counts the root slot plus the 11 id slots, so index 11 for tv9 exists.
    this(bindingComponent, root5, mapBindings(bindingComponent, root5, 12, sIncludes, sViewsWithIds));
  }
  public TaskDetailItemBindingImpl(DataBindingComponent bindingComponent, View root5, Object[] bindings) {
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
    // Clears the root view's tag before setRootTag stores this binding on the root, so the view
    // can be traced back to this binding.
    this.root.setTag(null);
    setRootTag(root5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes a flag written here visible to hasPendingBindings and executeBindings on
    // other threads.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending: this is 1 right after construction and 0 once
        // executeBindings has run.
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
