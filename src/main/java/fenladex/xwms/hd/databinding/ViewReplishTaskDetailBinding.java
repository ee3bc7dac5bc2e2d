/*
 * Abstract binding for a view_replish_task_detail row. It exposes an ImageView, the row container
 * as rootLayout, and eight TextViews named textView1 to textView8. Unlike the other row bindings
 * here, rootLayout is declared in this base class, so it arrives through the constructor with the
 * other views instead of being set by a subclass. All fields are final and assigned once. inflate
 * builds the row through the default DataBindingComponent, and bind wraps a row that is already
 * inflated.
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

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Views of one replenishment task detail row: imageView (urgent flag) and textView1 share the
 * first column, textView2 to textView8 are the other columns.
 */
public abstract class ViewReplishTaskDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * Declared here rather than in a subclass, so code holding only this abstract type can reach
     * the row container.
     */
    @NonNull
    public final AutoLinearLayout rootLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    /**
     * Each argument is stored as given and none is checked here, so the NonNull annotations hold
     * only if the subclass passes mapped, non-null views.
     */
    public ViewReplishTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, AutoLinearLayout rootLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @NonNull
    public static ViewReplishTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewReplishTaskDetailBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_replish_task_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReplishTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the XML layout params of the root, and the row is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ViewReplishTaskDetailBinding bind(@NonNull View view) {
        // The view must be the root of a view_replish_task_detail layout, otherwise the cast or the lookup fails.
        return (ViewReplishTaskDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_replish_task_detail);
    }
}
