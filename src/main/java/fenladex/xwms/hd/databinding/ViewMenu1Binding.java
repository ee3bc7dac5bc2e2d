/*
 * Holds the two views of a menu tile, an icon and its label, from the view_menu1 layout. inflate
 * creates the layout with the default binding component, and bind attaches to a root that is
 * already inflated. The subclass that maps the tree passes both views to the constructor, and
 * callers then set the image and the text through the final fields.
 */
package fenladex.xwms.hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Views of one menu tile on the business page: the menu icon and its name.
 */
public abstract class ViewMenu1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * The icon comes first and the label second; the subclass passes slots 1 and 2 in that order.
     */
    public ViewMenu1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ViewMenu1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewMenu1Binding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_menu1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and no attaching, the LayoutInflater drops the layout_* attributes of the
     * tile's root.
     */
    @NonNull
    public static ViewMenu1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the same default component and the view_menu1 layout id as inflate.
     */
    public static ViewMenu1Binding bind(@NonNull View view) {
        // The view must be the root of a view_menu1 layout, otherwise the cast or the lookup fails.
        return (ViewMenu1Binding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_menu1);
    }
}
