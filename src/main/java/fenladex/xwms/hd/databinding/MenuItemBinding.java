/*
 * Gives the menu_item layout its typed entry points. Both inflate overloads and bind go through
 * ViewDataBinding with the default component, and the concrete subclass, MenuItemBindingImpl or
 * MenuItemBindingLandImpl, is the one whose tag matches the inflated layout.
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
 * Binding for the menu_item layout. No screen inflates it; it only holds the root view.
 */
public abstract class MenuItemBinding extends ViewDataBinding {

    /**
     * Passes the observed field count straight to ViewDataBinding; both subclasses shown pass 0.
     */
    public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.menu_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    public static MenuItemBinding bind(@NonNull View view) {
        // The view must be the root of a menu_item layout, otherwise the cast or the lookup fails.
        return (MenuItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.menu_item);
    }
}
