/*
 * Holds the two views of one view_warelist_item tile. inflate builds a new tile from the layout
 * and bind wraps one that is already inflated, both through the default DataBindingComponent. The
 * concrete binding passes the cast views to the constructor below.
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
 * Views of one warehouse tile: itemLayout is the tile itself, tv the warehouse name.
 */
public abstract class ViewWarelistItemBinding extends ViewDataBinding {

    @NonNull
    public final AutoLinearLayout itemLayout;

    @NonNull
    public final TextView tv;

    /**
     * _localFieldCount is how many observable fields the base class tracks; the views arrive
     * already cast.
     */
    public ViewWarelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoLinearLayout itemLayout, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.tv = tv;
    }

    @NonNull
    public static ViewWarelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewWarelistItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_warelist_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates a detached tile with no parent layout params.
     */
    @NonNull
    public static ViewWarelistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds only the binding; the view tree must already exist.
     */
    public static ViewWarelistItemBinding bind(@NonNull View view) {
        // The view must be the root of a view_warelist_item layout, otherwise the cast or the lookup fails.
        return (ViewWarelistItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_warelist_item);
    }
}
