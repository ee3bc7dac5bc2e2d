/*
 * Abstract binding for the pref_item layout that holds its root AutoLinearLayout and a label text
 * view. The static inflate overloads build that layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view that is already inflated. Each overload without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component. Subclasses hand
 * the captured views to the constructor, which stores them in the final fields.
 */
package fenladex.xwms.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;

public abstract class PrefItemBinding extends ViewDataBinding {
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout layoutRoot;
    @NonNull
    public final android.widget.TextView label;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed local fields. The
     * subclasses shown pass 0.
     */
    public PrefItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhy.autolayout.AutoLinearLayout layoutRoot
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.label = label;
    }

    @NonNull
    public static PrefItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrefItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrefItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.pref_item, root, attachToRoot, component);
    }
    @NonNull
    public static PrefItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrefItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This passes a null parent and false, so the inflated view has no parent and default
        // layout parameters.
        return ViewDataBinding.<PrefItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.pref_item, null, false, component);
    }
    public static PrefItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrefItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type for callers.
        return (PrefItemBinding)bind(component, view, ResourceIds.LayoutRes2.pref_item);
    }
}
