/*
 * Position-based selection: select a position, query it, or map it to its selection index.
 */
package unnamed;

public interface IndexHandler {
    void select(int position);

    boolean isSelected(int position);

    int getSelectionIndex(int position);
}
