/*
 * Base binding for the blind_item_detail_item layout, holding its four views: a layout and text
 * views for SKU code, SKU name and open quantity. It declares no bindable variables. Its static
 * factories resolve to ViewDataBinding.bind or inflateInternal with that layout id and the default
 * component unless one is supplied.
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

public abstract class BlindItemDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView openQty;

  @NonNull
  public final AutoLinearLayout rootLayout;

  @NonNull
  public final TextView skuCode;

  @NonNull
  public final TextView skuName;

  /**
   * The parameter named root is a child layout stored as rootLayout; the binding's top view is
   * _root, which is a different view.
   */
  public BlindItemDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView openQty, AutoLinearLayout root, TextView skuCode, TextView skuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openQty = openQty;
    this.rootLayout = root;
    this.skuCode = skuCode;
    this.skuName = skuName;
  }

  public static BlindItemDetailItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlindItemDetailItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is only of this type when the view came from blind_item_detail_item.
    return (BlindItemDetailItemBinding) ViewDataBinding.bind(component, view, R.layout.blind_item_detail_item);
  }

  @NonNull
  public static BlindItemDetailItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; otherwise root only shapes its layout
    // parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlindItemDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root must still be added to a container by the
    // caller.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlindItemDetailItemBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BlindItemDetailItemBinding>inflateInternal(inflater, R.layout.blind_item_detail_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BlindItemDetailItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are generated for the root view.
    return ViewDataBinding.<BlindItemDetailItemBinding>inflateInternal(inflater, R.layout.blind_item_detail_item, null, false, component);
  }
}
