/*
 * Gives typed access to the left and right text views of the view_display2_item layout and offers
 * static methods that bind an existing view or inflate the layout. The short methods supply
 * DataBindingUtil's default component and forward to methods that take a component. Those methods
 * call ViewDataBinding's bind or inflateInternal with the view_display2_item id and cast the
 * result. The root view is kept only by subclasses.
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

public abstract class ViewDisplay2ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  public ViewDisplay2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView left, TextView right) {
    // Parent setup comes first; the two text views are then stored in final fields, so they cannot
    // be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.right = right;
  }

  public static ViewDisplay2ItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDisplay2ItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for this view; the cast narrows
    // the base type it returns.
    return (ViewDisplay2ItemBinding)bind(component, view, ResourceIds.LayoutRes2.view_display2_item);
  }

  @NonNull
  public static ViewDisplay2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDisplay2ItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through; with false, root only sets the layout parameters of
    // the inflated view.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDisplay2ItemBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewDisplay2ItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.view_display2_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDisplay2ItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // view goes.
    return (ViewDisplay2ItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.view_display2_item, null, false, component);
  }
}
