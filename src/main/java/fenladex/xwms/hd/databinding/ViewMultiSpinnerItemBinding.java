/*
 * Abstract binding shared by the portrait and landscape Impl classes of view_multi_spinner_item.
 * It exposes the row's ImageView and TextView as final fields that the constructor sets once. The
 * static inflate methods create the layout through the default DataBindingComponent and return the
 * subclass the library builds for it. bind attaches to a row that was already inflated.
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
 * Views of one option of MultiSpinner: the check mark and the option text.
 */
public abstract class ViewMultiSpinnerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * A subclass supplies the views from its mapped bindings array, and _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    public ViewMultiSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ViewMultiSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewMultiSpinnerItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_multi_spinner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMultiSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
        // LayoutParams, so the row comes back detached and without its XML layout params.
        return inflate(inflater, null, false);
    }

    public static ViewMultiSpinnerItemBinding bind(@NonNull View view) {
        // The view must be the root of a view_multi_spinner_item layout, otherwise the cast or the lookup fails.
        return (ViewMultiSpinnerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_multi_spinner_item);
    }
}
