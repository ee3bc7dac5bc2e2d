/*
 * Declares the ten text columns of an order_detail_item row as final fields, filled once by the
 * subclass constructor from the mapped views. It also offers the inflate and bind entry points
 * that build the binding for that layout with the default component.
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

/**
 * Views of one order row in the pick order lists: tv1 to tv10 are the columns (code, trailer,
 * dock, load, assigned user, ship-to, cases, status, progress, cart type).
 */
public abstract class OrderDetailItemBinding extends ViewDataBinding {

    /**
     * Texts are set by the code using the row; the subclasses bind no expressions to these views.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv10;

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

    /**
     * Parameters run tv1, tv10, tv2 through tv9, not in numeric order, so the tv10 view must come
     * second. The subclasses shown pass bindings[10] there.
     */
    public OrderDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv1, TextView tv10, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    @NonNull
    public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<OrderDetailItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.order_detail_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * The layout id is what the lookup is keyed on; a view from another layout cannot yield this
     * type.
     */
    public static OrderDetailItemBinding bind(@NonNull View view) {
        // The view must be the root of a order_detail_item layout, otherwise the cast or the lookup fails.
        return (OrderDetailItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.order_detail_item);
    }
}
