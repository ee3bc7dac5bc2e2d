/*
 * Builds one display row from a label resource and a value. It hands out the inflated view for a
 * form to add, and the value view so the text can be changed later.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * A read-only row of a form: label on the left, value on the right (layout view_display2_item).
 */
public class LabelValueRow {
    private final View view;
    private final TextView valueView;

    public LabelValueRow(Context context, @StringRes int label, String value) {
        // Inflated with no parent, so the root's XML layout params are not applied and the caller
        // must add getView() to a container itself.
        view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes2.view_display2_item, null);
        ((TextView) view.findViewById(ResourceIds.IdRes.left)).setText(label);
        valueView = view.findViewById(ResourceIds.IdRes.right);
        valueView.setText(value);
    }

    public View getView() {
        return view;
    }

    public TextView getValueView() {
        return valueView;
    }
}
