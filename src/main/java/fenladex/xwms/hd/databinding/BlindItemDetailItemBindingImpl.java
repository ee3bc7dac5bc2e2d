/*
 * Concrete binding for the blind item row that only locates views: it maps five slots, keeps the
 * outer view as rootLayout2 and passes the other four to the base class. There are no variables or
 * listeners, so executeBindings just clears the dirty flag set by invalidateAll.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.R;

public class BlindItemDetailItemBindingImpl extends BlindItemDetailItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with id root fills slot 1 and becomes the base class's rootLayout; slot 0, the
    // outer view, becomes rootLayout2.
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.skuCode, 2);
    sViewsWithIds.put(R.id.skuName, 3);
    sViewsWithIds.put(R.id.openQty, 4);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final AutoLinearLayout rootLayout2;

  public BlindItemDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public BlindItemDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (AutoLinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout2 = (AutoLinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    // Leaves one pending binding, which the first executeBindings clears.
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
    // Returns true for every variable id although nothing is stored.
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
      // No views depend on data, so clearing the flag is the only work; hasPendingBindings is
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
