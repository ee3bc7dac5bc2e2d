/*
 * Holds the two text views of a preference row and the name and index values behind them. The
 * concrete binding implements setName and setIndex, and the getters only read back the fields
 * those setters store.
 */
package fenladex.xwms.hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Binding for the view_binding_prefrenece_item layout: a preference row that shows its name and
 * index through the variables name (BR 2) and index (BR 1).
 */
public abstract class PrefBinding extends ViewDataBinding {

    @NonNull
    public final TextView indexView;

    @NonNull
    public final TextView nameView;

    @Bindable
    protected String name;

    /**
     * An Integer rather than an int, so it can be null, and a row with no index stays distinct
     * from index 0.
     */
    @Bindable
    protected Integer index;

    public PrefBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView indexView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexView = indexView;
        this.nameView = nameView;
    }

    /**
     * Implemented by the concrete binding for this layout; a null name is allowed.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return name;
    }

    public abstract void setIndex(@Nullable Integer index);

    @Nullable
    public Integer getIndex() {
        return index;
    }

    @NonNull
    public static PrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<PrefBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_binding_prefrenece_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrefBinding bind(@NonNull View view) {
        // The view must be the root of a view_binding_prefrenece_item layout, otherwise the cast or
        // the lookup fails.
        return (PrefBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_binding_prefrenece_item);
    }
}
