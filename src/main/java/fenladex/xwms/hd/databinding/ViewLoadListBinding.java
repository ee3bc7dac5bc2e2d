/*
 * Holds the views of a plain load row, the row container and eight text columns, with no check
 * box. inflate creates the layout through inflateInternal with the default component, and bind
 * attaches to a root that is already inflated. The subclass that maps the tree passes the nine
 * views to the constructor, which stores them in final fields for callers to fill.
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

/**
 * Views of one load row: itemLayout is the row itself, tv0 to tv7 the columns.
 */
public abstract class ViewLoadListBinding extends ViewDataBinding {

    @NonNull
    public final AutoLinearLayout itemLayout;

    @NonNull
    public final TextView tv0;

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

    /**
     * The parameter order is the container and then tv0 to tv7. A subclass must keep that order,
     * because the column parameters share a type and a swap would go unnoticed by the compiler.
     */
    public ViewLoadListBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoLinearLayout itemLayout, TextView tv0, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
    }

    @NonNull
    public static ViewLoadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewLoadListBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_load_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent without attaching, so the LayoutInflater ignores the root's layout_*
     * attributes until the row is placed in a parent.
     */
    @NonNull
    public static ViewLoadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up the view_load_list layout id with the same default component that inflate uses.
     */
    public static ViewLoadListBinding bind(@NonNull View view) {
        // The view must be the root of a view_load_list layout, otherwise the cast or the lookup fails.
        return (ViewLoadListBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_load_list);
    }
}
