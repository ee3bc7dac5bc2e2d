/*
 * Holds the views of one row in the pick customer list: a check box, the row container and eight
 * text columns for id, trailer, dock, runs, ship-to name, cart type, cases and line progress.
 * inflate and bind create the binding through the data binding library with the default component.
 * A subclass then hands the mapped views to the constructor, and the constructor fixes them in
 * final fields. Callers set the texts and the check state through these fields.
 */
package fenladex.xwms.hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Views of one selectable customer/load row in the pick customer list; itemLayout is the row
 * itself.
 */
public abstract class ViewLoadList2Binding extends ViewDataBinding {

    @NonNull
    public final TextView cartTypeText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView dockText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final AutoLinearLayout itemLayout;

    @NonNull
    public final TextView lineProgressText;

    @NonNull
    public final TextView shipToNameText;

    @NonNull
    public final TextView totalCasesText;

    @NonNull
    public final TextView trailerPlateText;

    @NonNull
    public final TextView trailerRunsText;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. Every TextView parameter has the same type, so passing two views in swapped
     * positions still compiles but shows data in the wrong column.
     */
    public ViewLoadList2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView cartTypeText, CheckBox checkBox, TextView dockText, TextView idText, AutoLinearLayout itemLayout, TextView lineProgressText, TextView shipToNameText, TextView totalCasesText, TextView trailerPlateText, TextView trailerRunsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartTypeText = cartTypeText;
        this.checkBox = checkBox;
        this.dockText = dockText;
        this.idText = idText;
        this.itemLayout = itemLayout;
        this.lineProgressText = lineProgressText;
        this.shipToNameText = shipToNameText;
        this.totalCasesText = totalCasesText;
        this.trailerPlateText = trailerPlateText;
        this.trailerRunsText = trailerRunsText;
    }

    @NonNull
    public static ViewLoadList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewLoadList2Binding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_load_list2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the LayoutInflater ignores the layout_* attributes of the row's root; it
     * is meant for rows that are added to a parent later.
     */
    @NonNull
    public static ViewLoadList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This is the counterpart of inflate for a view that already exists; it uses the same default
     * component and the view_load_list2 layout id.
     */
    public static ViewLoadList2Binding bind(@NonNull View view) {
        // The view must be the root of a view_load_list2 layout, otherwise the cast or the lookup fails.
        return (ViewLoadList2Binding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_load_list2);
    }
}
