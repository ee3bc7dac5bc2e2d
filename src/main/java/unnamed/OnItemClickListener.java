/*
 * Callback that takes only the adapter position of the tapped row.
 */
package unnamed;

/**
 * Tap on the list row at the given adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
