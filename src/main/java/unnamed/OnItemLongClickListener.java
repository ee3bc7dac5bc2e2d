/*
 * Callback that takes only the adapter position of the long-pressed row.
 */
package unnamed;

/**
 * Long press on the list row at the given adapter position.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(int position);
}
