/*
 * Holds the seven views of one view_replish_task_list row as public final fields and offers two
 * ways to get them. inflate builds a new row from the layout, and bind wraps a row that is already
 * inflated. Both go through the default DataBindingComponent, and the concrete binding for the
 * row's layout fills the fields through the constructor below.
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
 * Views of one replenishment task row: imageView shows the urgent flag, textView1 to textView5
 * are the columns.
 */
public abstract class ViewReplishTaskListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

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

    /**
     * Subclasses pass views already cast from their slot array; _localFieldCount is how many
     * observable fields the base class tracks.
     */
    public ViewReplishTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, AutoLinearLayout rootLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @NonNull
    public static ViewReplishTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewReplishTaskListBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_replish_task_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the row gets no layout params from one and is not attached anywhere.
     */
    @NonNull
    public static ViewReplishTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes no inflater, because the view tree already exists and only the binding is built.
     */
    public static ViewReplishTaskListBinding bind(@NonNull View view) {
        // The view must be the root of a view_replish_task_list layout, otherwise the cast or the lookup fails.
        return (ViewReplishTaskListBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_replish_task_list);
    }
}
