/*
 * Callback that receives the full list of checked labels each time the selection changes.
 */
package unnamed;

import java.util.List;

/**
 * Told the labels checked in a multi-select list after each change.
 */
public interface SelectionCallback {
    void onSelectionChanged(List<String> selected);
}
