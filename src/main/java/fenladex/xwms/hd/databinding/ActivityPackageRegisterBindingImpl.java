/*
 * Concrete binding that routes clicks on the back icon to the current ClickPresenter. The
 * constructor maps five views out of the layout, clears their binding tags, creates a
 * ClickDispatcher with this binding as callback and marks everything dirty. setPresenter and
 * invalidateAll set dirty bits and request a rebind, and executeBindings then attaches the click
 * listener. The presenter is read when the click happens, so swapping it needs no new listener.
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

public class ActivityPackageRegisterBindingImpl extends ActivityPackageRegisterBinding implements ClickDispatcher.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0 and 1 have no entry here and are read
    // below as the root layout and the back icon.
    sViewsWithIds = new SparseIntArray();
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

  public ActivityPackageRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots, 0 to 4, that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityPackageRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomEditText) bindings[3]
        , (BaseToolBar) bindings[2]
        , (EditText) bindings[4]
        );
    this.rootLayout = (AutoLinearLayout) bindings[0];
    // Clearing the tag keeps the binding tag from staying on the view once it has been found.
    this.rootLayout.setTag(null);
    this.backIcon = (ImageView) bindings[1];
    this.backIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The presenter is copied to a local first, so a setPresenter(null) on another thread between
    // the null check and the call cannot cause a NullPointerException.
    ClickPresenter presenter = this.mPresenter;
    if (presenter != null) {
      presenter.onClick(callbackArg_0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone is enough, since it
      // rebinds the listener.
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
    // 3 is the generated id for the presenter variable; any other id is refused and false is
    // returned.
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
      // Example: after the constructor the flags are 0x2; setPresenter makes them 0x3 until
      // executeBindings clears them to 0.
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
    // Only a full rebind attaches the listener; a presenter change alone (0x1) needs nothing here,
    // because onCallbackClick reads mPresenter on every click.
    if ((dirtyFlags & 0x2L) != 0) {
        this.backIcon.setOnClickListener(mCallback);
    }
  }
}
