/*
 * Abstract binding for a view_print_box_label_item row. It holds a CheckBox and five TextViews
 * named containerCode, lot, qty, skuName and unitOfMeasure. All of them are final and set once by
 * the constructor, which a portrait or landscape subclass calls with views taken from its mapped
 * bindings array. inflate creates the row through the default DataBindingComponent, and bind wraps
 * a row that is already inflated.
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

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Views of one receipt line in the box label list; checkBox selects the line for printing.
 */
public abstract class ViewPrintBoxLabelItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView containerCode;

    @NonNull
    public final TextView lot;

    @NonNull
    public final TextView qty;

    @NonNull
    public final TextView skuName;

    @NonNull
    public final TextView unitOfMeasure;

    /**
     * The view parameters follow the alphabetical order of the field names, not the slot numbers.
     * Each subclass reorders its bindings array to match when it calls this constructor.
     */
    public ViewPrintBoxLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView containerCode, TextView lot, TextView qty, TextView skuName, TextView unitOfMeasure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.containerCode = containerCode;
        this.lot = lot;
        this.qty = qty;
        this.skuName = skuName;
        this.unitOfMeasure = unitOfMeasure;
    }

    @NonNull
    public static ViewPrintBoxLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for the layout params of the row.
        return ViewDataBinding.<ViewPrintBoxLabelItemBinding>inflateInternal(inflater, ResourceIds.LayoutRes2.view_print_box_label_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPrintBoxLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied, and the row is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    public static ViewPrintBoxLabelItemBinding bind(@NonNull View view) {
        // The view must be the root of a view_print_box_label_item layout, otherwise the cast or the lookup fails.
        return (ViewPrintBoxLabelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.LayoutRes2.view_print_box_label_item);
    }
}
