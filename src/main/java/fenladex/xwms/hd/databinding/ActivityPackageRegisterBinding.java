/*
 * Base binding for the activity_package_register layout. It holds the container-code field, the
 * toolbar and the tracking-code field, plus a bindable ClickPresenter variable that concrete
 * subclasses wire to a click listener. The static factories all end in ViewDataBinding.bind or
 * inflateInternal with that layout id, passing the default DataBindingUtil component unless one is
 * given.
 */
package fenladex.xwms.hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.base.BaseToolBar;
import fenladex.xwms.hd.widget.CustomEditText;

import unnamed.ClickPresenter;

public abstract class ActivityPackageRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText containerCode;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final EditText trackingCode;

  /**
   * Read by subclasses at click time and changed only through setPresenter.
   */
  @Bindable
  public ClickPresenter mPresenter;

  public ActivityPackageRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText containerCode, BaseToolBar toolbar, EditText trackingCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCode = containerCode;
    this.toolbar = toolbar;
    this.trackingCode = trackingCode;
  }

  /**
   * Subclasses store the presenter and request a rebind, so the view picks up the change.
   */
  public abstract void setPresenter(@Nullable ClickPresenter presenter);

  @Nullable
  public ClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default binding
   * component.
   */
  public static ActivityPackageRegisterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageRegisterBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_package_register; a view from
    // another layout yields a binding of another type.
    return (ActivityPackageRegisterBinding) ViewDataBinding.bind(component, view, R.layout.activity_package_register);
  }

  @NonNull
  public static ActivityPackageRegisterBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated view to root; with false, root only supplies
    // layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackageRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageRegisterBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageRegisterBinding>inflateInternal(inflater, R.layout.activity_package_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPackageRegisterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view gets no layout parameters from a parent
    // until it is added somewhere.
    return ViewDataBinding.<ActivityPackageRegisterBinding>inflateInternal(inflater, R.layout.activity_package_register, null, false, component);
  }

}
