/*
 * Mirrors ActivityPackageRegisterBindingImpl line for line as a second concrete binding for the
 * same base class. It maps five views, sends back-icon clicks through a ClickDispatcher to
 * whichever ClickPresenter is set at click time, and tracks pending work in two dirty bits.
 * invalidateAll and setPresenter request rebinds, and executeBindings attaches the listener once a
 * full rebind is pending.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.base.BaseToolBar;
import fenladex.xwms.hd.widget.CustomEditText;

import unnamed.ClickDispatcher;
import unnamed.ClickPresenter;

public class ActivityPackageRegisterBindingLandImpl extends ActivityPackageRegisterBinding implements ClickDispatcher.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 are found by id; slots 0 and 1 are read below as the root layout and the back
    // icon.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.containerCode, 3);
    sViewsWithIds.put(R.id.trackingCode, 4);
  }
  // 0x1: presenter changed, 0x2: full rebind pending
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final AutoLinearLayout rootLayout;
  @NonNull
  public final ImageView backIcon;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback;

  public ActivityPackageRegisterBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 5 slots, which the next constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityPackageRegisterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomEditText) bindings[3]
        , (BaseToolBar) bindings[2]
        , (EditText) bindings[4]
        );
    this.rootLayout = (AutoLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backIcon = (ImageView) bindings[1];
    // Clearing the tag removes the binding marker now that the view is held in a field.
    this.backIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // A local copy keeps the null check and the call on the same presenter if another thread
    // changes it.
    ClickPresenter presenter = this.mPresenter;
    if (presenter != null) {
      presenter.onClick(callbackArg_0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: a full rebind covers whatever a presenter change would have done.
      mDirtyFlags = 0x2L;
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
    // Variable id 3 is the presenter; any other id returns false and leaves the binding unchanged.
    if (3 == variableId) {
      setPresenter((ClickPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ClickPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Example: flags of 0x2 become 0x3 here, and the next executeBindings resets them to 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is set only on a full rebind; when just the presenter changes, the existing
    // listener already forwards to the new one.
    if ((dirtyFlags & 0x2L) != 0) {
        this.backIcon.setOnClickListener(mCallback);
    }
  }
}
