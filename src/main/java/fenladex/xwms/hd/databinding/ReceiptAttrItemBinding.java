/*
 * Abstract binding for the receipt_attr_item layout that holds a CustomEditText input field and a
 * label text view. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. Subclasses pass the views to the constructor, input field first and label second.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;

public abstract class ReceiptAttrItemBinding extends ViewDataBinding {
    @NonNull
    public final fenladex.xwms.hd.widget.CustomEditText inputField;
    @NonNull
    public final android.widget.TextView label;

    /**
     * _localFieldCount tells ViewDataBinding how many observed local fields to track. The
     * subclasses shown pass 0.
     */
    public ReceiptAttrItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fenladex.xwms.hd.widget.CustomEditText inputField
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.label = label;
    }

    @NonNull
    public static ReceiptAttrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReceiptAttrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReceiptAttrItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_attr_item, root, attachToRoot, component);
    }
    @NonNull
    public static ReceiptAttrItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReceiptAttrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This inflates with a null parent and attachToRoot false, so the returned view has no
        // parent.
        return ViewDataBinding.<ReceiptAttrItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_attr_item, null, false, component);
    }
    public static ReceiptAttrItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReceiptAttrItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (ReceiptAttrItemBinding)bind(component, view, ResourceIds.LayoutRes2.receipt_attr_item);
    }
}
