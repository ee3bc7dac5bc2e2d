/*
 * Declares what a form needs from each input row: its view and input field, a tag to key the row
 * by, a way to clear it, and two checks of the entered value, handleScan and validate.
 */
package unnamed;

import android.view.View;

import fenladex.xwms.hd.widget.CustomEditText;

/**
 * One labelled input row of a data-entry form: its layout, view and input field, a tag the form
 * keys it by, and the check of what was entered.
 */
public interface InputItem {
    int getLayoutId();

    CustomEditText getInput();

    View getView();

    void setTag(int tag);

    int getTag();

    void clearInput();

    /**
     * Checks the input; scanned tells whether it came from the scanner.
     */
    boolean handleScan(boolean scanned);

    /**
     * True when the entered value is acceptable; a row reports its own error message.
     */
    boolean validate();
}
