/*
 * Turns InputItemView into a quantity row whose input widget comes from this row's own layout and
 * whose validation requires a number.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.widget.CountInputView;

/**
 * A labelled quantity row: its input is a CountInputView (layout view_custom_count_input, views
 * "left" and "right"). Rows are read-only unless isEditable says otherwise.
 */
public class CountInputRow extends InputItemView {

    public CountInputRow(Context context, @StringRes int leftStr) {
        super(context, leftStr);
        // isEditable is called from the constructor, so an override runs before the subclass's own
        // fields are set and must not depend on them.
        inputField.setEnabled(isEditable());
    }

    public boolean isEditable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutRes2.view_custom_count_input;
    }

    public CountInputView getCountInputView() {
        return (CountInputView) inputField;
    }

    /**
     * A count row needs a number.
     */
    @Override
    public boolean validate() {
        return !getCountInputView().isInputEmpty();
    }
}
