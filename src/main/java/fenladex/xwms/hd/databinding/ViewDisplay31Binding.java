/*
 * Gives typed access to the view_display31 layout, with left, center and right text views and the
 * root layout as rootView, and offers static methods that bind an existing view or inflate the
 * layout. Each short method supplies DataBindingUtil's default component and forwards to a method
 * that takes a component. That method calls ViewDataBinding's bind or inflateInternal with the
 * view_display31 id and casts the result. Unlike the other list bindings, the root view is a field
 * here.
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

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

public abstract class ViewDisplay31Binding extends ViewDataBinding {
  @NonNull
  public final TextView center;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final AutoLinearLayout rootView;

  public ViewDisplay31Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView center, TextView left, TextView right, AutoLinearLayout rootView) {
    // ViewDataBinding is set up with the root and field count before the four views are stored in
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.left = left;
    this.right = right;
    this.rootView = rootView;
  }

  public static ViewDisplay31Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDisplay31Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class the library builds; the cast narrows the returned base
    // type.
    return (ViewDisplay31Binding)bind(component, view, ResourceIds.LayoutRes2.view_display31);
  }

  @NonNull
  public static ViewDisplay31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDisplay31Binding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged; with false, root only supplies layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDisplay31Binding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewDisplay31Binding)inflateInternal(inflater, ResourceIds.LayoutRes2.view_display31, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDisplay31Binding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view is detached and has no parent layout
    // parameters.
    return (ViewDisplay31Binding)inflateInternal(inflater, ResourceIds.LayoutRes2.view_display31, null, false, component);
  }
}
