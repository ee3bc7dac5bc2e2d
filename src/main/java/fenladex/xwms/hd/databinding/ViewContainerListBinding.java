/*
 * Gives typed access to four text views of the view_container_list layout, print and tv1 to tv3,
 * and provides static methods that bind an already inflated view or inflate the layout. Each short
 * method adds DataBindingUtil's default component and forwards to a method that takes a component.
 * That method asks ViewDataBinding for the binding of view_container_list and casts it. The root
 * layout is not among these fields, so subclasses keep it themselves.
 */
package fenladex.xwms.hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;

public abstract class ViewContainerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView print;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  public ViewContainerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView print, TextView tv1, TextView tv2, TextView tv3) {
    // The local field count goes to ViewDataBinding first; the text views are stored only after
    // the parent is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.print = print;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public static ViewContainerListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContainerListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind uses the layout id to build the matching binding subclass for an existing view; the
    // cast narrows the returned base type.
    return (ViewContainerListBinding)bind(component, view, ResourceIds.LayoutRes2.view_container_list);
  }

  @NonNull
  public static ViewContainerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContainerListBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards attachToRoot unchanged; with false, root is used only to work out layout
    // parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContainerListBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewContainerListBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.view_container_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewContainerListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent returns a root view that is not attached anywhere, and the caller
    // must add it to a container.
    return (ViewContainerListBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.view_container_list, null, false, component);
  }
}
