/*
 * Abstract binding for the receipt_attr_item2 layout that exposes an arrow view, a title text view
 * and a value text view. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Every overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. Subclasses hand the views to the constructor, which keeps them in final fields.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;

public abstract class ReceiptAttrItem2Binding extends ViewDataBinding {
    @NonNull
    public final android.view.View arrowView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;

    /**
     * titleView and valueView are both TextView, so passing them in swapped order still compiles
     * but puts each view in the wrong field. Callers must follow the parameter order.
     */
    public ReceiptAttrItem2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View arrowView
        , android.widget.TextView titleView
        , android.widget.TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @NonNull
    public static ReceiptAttrItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReceiptAttrItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReceiptAttrItem2Binding>inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_attr_item2, root, attachToRoot, component);
    }
    @NonNull
    public static ReceiptAttrItem2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReceiptAttrItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and attachToRoot false, so the returned view stands alone.
        return ViewDataBinding.<ReceiptAttrItem2Binding>inflateInternal(inflater, ResourceIds.LayoutRes2.receipt_attr_item2, null, false, component);
    }
    public static ReceiptAttrItem2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReceiptAttrItem2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (ReceiptAttrItem2Binding)bind(component, view, ResourceIds.LayoutRes2.receipt_attr_item2);
    }
}
