/*
 * Carries the backend's map from each pick task detail id to the quantity still open.
 */
package unnamed;

import java.util.Map;

/**
 * Reply with the quantity still open per pick task detail id (0 = done).
 */
public class TaskDetailQtyResult extends BaseEntity {
    private Map<Integer, Integer> data;

    public Map<Integer, Integer> getData() {
        return data;
    }
}
