/*
 * Abstract binding for view_recommloc that declares no view fields, so callers get only what
 * ViewDataBinding offers, such as getRoot. The inflate methods create the layout through the
 * default DataBindingComponent. bind wraps an existing root, and the portrait or landscape Impl
 * does the mapping.
 */
package fenladex.xwms.hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Binding for the view_recommloc layout. No screen inflates it; it only holds the root view.
 */
public abstract class ViewRecommlocBinding extends ViewDataBinding {

    /**
     * Takes no views: the subclasses pass only the component, the root and a local field count of
     * 0.
     */
    public ViewRecommlocBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewRecommlocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewRecommlocBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_recommloc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRecommlocBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout params of the root are dropped and the view is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ViewRecommlocBinding bind(@NonNull View view) {
        // The view must be the root of a view_recommloc layout, otherwise the cast or the lookup fails.
        return (ViewRecommlocBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_recommloc);
    }
}
