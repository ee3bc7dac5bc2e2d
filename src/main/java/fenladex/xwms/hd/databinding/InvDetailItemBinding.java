/*
 * Base binding for the inv_detail_item layout: holds a detail container, an icon view, a root
 * layout, fifteen numbered text views and a units text view, all non-null final fields set once in
 * the constructor. It declares no bindable variables. Static factories bind an existing view or
 * inflate the layout, going through the default binding component unless the deprecated overloads
 * receive another.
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

import fenladex.warehouse.handheld.R;

public abstract class InvDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinearLayout detailContainer;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final AutoLinearLayout rootLayout;

  /**
   * The numbered text views carry no meaning in their names; which value each shows is set by the
   * layout and the code that fills them.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView units;

  /**
   * Views come in name order, so textView10 to textView15 arrive before textView2; a subclass must
   * pass its bindings array entries in this exact sequence, because every parameter after the
   * first two layouts is a TextView and a wrong order still compiles.
   */
  public InvDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoLinearLayout detailContainer, View icon, AutoLinearLayout rootLayout, TextView textView1,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView units) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.units = units;
  }

  public static InvDetailItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvDetailItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The unqualified three-argument call resolves to the inherited ViewDataBinding.bind, not this
    // class's one-argument bind, so there is no recursion.
    return (InvDetailItemBinding)bind(component, view, R.layout.inv_detail_item);
  }

  @NonNull
  public static InvDetailItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvDetailItemBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result, so no cast is needed as there is in
    // bindWithComponent.
    return ViewDataBinding.<InvDetailItemBinding>inflateInternal(inflater, R.layout.inv_detail_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InvDetailItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false: the view is created detached, with no layout parameters
    // taken from a parent.
    return ViewDataBinding.<InvDetailItemBinding>inflateInternal(inflater, R.layout.inv_detail_item, null, false, component);
  }
}
