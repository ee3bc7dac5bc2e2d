/*
 * Gives typed access to the views of the receipt_detail_item layout, built by inflating the layout
 * or by binding a view already inflated from it. The parameterless-component factories pass
 * DataBindingUtil's default component to the deprecated variants. Those variants call
 * ViewDataBinding's inflateInternal or bind with this layout id and cast the result. The five
 * final view fields are filled once, by the subclass constructor.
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

public abstract class ReceiptDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView openQty;

    @NonNull
    public final TextView qty;

    /**
     * The child view whose id is root, which is not the layout's outer view passed as _root.
     */
    @NonNull
    public final AutoLinearLayout root;

    @NonNull
    public final TextView skuCode;

    @NonNull
    public final TextView skuName;

    /**
     * Order after _localFieldCount is openQty, qty, root, skuCode, skuName. The four TextViews are
     * interchangeable to the compiler, so a swapped argument goes unnoticed.
     */
    public ReceiptDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView openQty, TextView qty, AutoLinearLayout root, TextView skuCode, TextView skuName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openQty = openQty;
        this.qty = qty;
        this.root = root;
        this.skuCode = skuCode;
        this.skuName = skuName;
    }

    /**
     * For a view already inflated from receipt_detail_item.
     */
    public static ReceiptDetailItemBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptDetailItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ReceiptDetailItemBinding)bind(component, view, ResourceIds.LayoutRes2.receipt_detail_item);
    }

    @NonNull
    public static ReceiptDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptDetailItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. false with a non-null root only borrows its
        // layout params.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReceiptDetailItemBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ReceiptDetailItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_detail_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReceiptDetailItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the outer view's layout params are not resolved against a
        // parent.
        return (ReceiptDetailItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_detail_item, null, false, component);
    }
}
