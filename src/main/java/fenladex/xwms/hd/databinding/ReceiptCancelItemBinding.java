/*
 * Gives typed access to the views of the receipt_cancel_item layout, either by inflating that
 * layout or by binding a view already inflated from it. The plain factories pass DataBindingUtil's
 * default component to the deprecated component variants. Those variants hand the layout id to
 * ViewDataBinding's inflateInternal or bind and cast the result to this type. A subclass fills the
 * six final view fields once, in the constructor.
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

public abstract class ReceiptCancelItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView lot;

    @NonNull
    public final TextView lpn;

    @NonNull
    public final TextView qty;

    /**
     * The view whose id is root, which is not the same view as the layout's outer view passed in
     * as _root.
     */
    @NonNull
    public final AutoLinearLayout root;

    @NonNull
    public final TextView status;

    /**
     * The view arguments come in the fixed order itemName, lot, lpn, qty, root, status. Five of
     * them are TextViews, so a subclass that swaps two of them still compiles but wires the wrong
     * view.
     */
    public ReceiptCancelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemName, TextView lot, TextView lpn, TextView qty, AutoLinearLayout root, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
        this.lot = lot;
        this.lpn = lpn;
        this.qty = qty;
        this.root = root;
        this.status = status;
    }

    /**
     * For a view that was already inflated from receipt_cancel_item, for example a recycled list
     * row.
     */
    public static ReceiptCancelItemBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptCancelItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ReceiptCancelItemBinding)bind(component, view, ResourceIds.LayoutRes2.receipt_cancel_item);
    }

    @NonNull
    public static ReceiptCancelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptCancelItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, a non-null root only
        // supplies the layout params.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReceiptCancelItemBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ReceiptCancelItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_cancel_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReceiptCancelItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree whose outer layout params
        // are not resolved against a parent.
        return (ReceiptCancelItemBinding)inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_cancel_item, null, false, component);
    }
}
