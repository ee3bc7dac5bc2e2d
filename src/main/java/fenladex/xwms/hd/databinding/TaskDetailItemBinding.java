/*
 * Holds typed references to the views of the task_detail_item layout and offers static methods
 * that either bind a view that is already inflated or inflate the layout. A subclass finds the
 * views and passes them to the constructor, which stores them in final fields; the binding
 * declares no variables. Each short factory fills in DataBindingUtil's default component and
 * forwards to a method that takes a component. That method calls ViewDataBinding's bind or
 * inflateInternal with the same layout id and casts the result.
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

public abstract class TaskDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinearLayout detailContainer;

  @NonNull
  public final View iv;

  @NonNull
  public final AutoLinearLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  public TaskDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoLinearLayout detailContainer, View iv, AutoLinearLayout root, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8,
      TextView tv9) {
    // The parent gets the component, the root view and the number of observed local fields before
    // the views are stored; both concrete subclasses pass zero, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.iv = iv;
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  public static TaskDetailItemBinding bind(@NonNull View view) {
    // The default component is the app-wide one held by DataBindingUtil and may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDetailItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view; the cast is
    // needed because bind returns the base binding type.
    return (TaskDetailItemBinding)bind(component, view, ResourceIds.LayoutRes2.task_detail_item);
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskDetailItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskDetailItemBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (TaskDetailItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.task_detail_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskDetailItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that gets no layout
    // parameters from a parent.
    return (TaskDetailItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.task_detail_item, null, false, component);
  }
}
