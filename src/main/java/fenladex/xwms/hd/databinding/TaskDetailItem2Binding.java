/*
 * Gives typed access to the task_detail_item2 layout: its outer AutoLinearLayout and eight
 * TextViews named tv1 to tv8. The static factories either inflate the layout or bind a view
 * already inflated from it. The parameterless-component forms pass DataBindingUtil's default
 * component to the deprecated variants. Those variants call ViewDataBinding's inflateInternal or
 * bind with this layout id and cast the result. The subclass constructor sets all nine final
 * fields once.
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

public abstract class TaskDetailItem2Binding extends ViewDataBinding {

    /**
     * Unlike the receipt item bindings, this field is the layout's outer view itself, not a
     * separate child.
     */
    @NonNull
    public final AutoLinearLayout root;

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

    @NonNull
    public final TextView tv8;

    /**
     * The eight TextViews come in tv1 to tv8 order after root. The compiler cannot tell them
     * apart, so a swapped argument wires the wrong view without any error.
     */
    public TaskDetailItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, AutoLinearLayout root, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
    }

    /**
     * For a view already inflated from task_detail_item2.
     */
    public static TaskDetailItem2Binding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskDetailItem2Binding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (TaskDetailItem2Binding)bind(component, view, ResourceIds.LayoutRes2.task_detail_item2);
    }

    @NonNull
    public static TaskDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskDetailItem2Binding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root. false with a non-null root only takes its
        // layout params.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskDetailItem2Binding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TaskDetailItem2Binding)inflateInternal(inflater, ResourceIds.LayoutRes2.task_detail_item2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskDetailItem2Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the outer view's layout params stay unresolved.
        return (TaskDetailItem2Binding)inflateInternal(inflater, ResourceIds.LayoutRes2.task_detail_item2, null, false, component);
    }
}
