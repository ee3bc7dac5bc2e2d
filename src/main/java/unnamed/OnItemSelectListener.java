/*
 * Callback that takes only the position in the popup's list.
 */
package unnamed;

/**
 * Told the position of the row picked in an OptionPopup.
 */
public interface OnItemSelectListener {
    void onItemSelected(int position);
}
