/*
 * Holds a backend reply whose data is a list of replenishment task lines, each a plain bean read
 * through getters. Only the list itself and a line's assignedUser have setters in this class;
 * every other value stays as it was loaded.
 */
package unnamed;

import java.util.List;

/**
 * Reply with replenishment task lines (task_detail rows): what to move, from where to where, how
 * much and who is on it.
 */
public class TaskDetailResponse extends BaseEntity {
    private String code;
    private String msg;
    /**
     * getData returns this field as it is, so it is null until the reply fills it or setData sets
     * it.
     */
    private List<Detail> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Detail> getData() {
        return data;
    }

    /**
     * Replaces the whole list; the reference is kept, not copied, so later changes to the passed
     * list show through getData.
     */
    public void setData(List<Detail> data) {
        this.data = data;
    }

    /**
     * One replenishment task line. totalQty is in base units; csQty and plQty are the case and
     * pallet sizes used to show it.
     */
    public static class Detail extends BaseEntity {
        private int id;
        private String taskCode;
        private String itemCode;
        private String itemName;
        private String lot;
        private String fromLoc;
        private String fromZone;
        private String toLoc;
        private String toZone;
        private String assignedUser;
        private int status;
        private int totalQty;
        private int csQty;
        private int plQty;
        private int hasPickTask;

        public int getId() {
            return id;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getLot() {
            return lot;
        }

        public String getFromLoc() {
            return fromLoc;
        }

        public String getFromZone() {
            return fromZone;
        }

        public String getToLoc() {
            return toLoc;
        }

        public String getToZone() {
            return toZone;
        }

        public String getAssignedUser() {
            return assignedUser;
        }

        /**
         * The only field of a line with a setter, so a line can get a new assignee without
         * building a new Detail.
         */
        public void setAssignedUser(String assignedUser) {
            this.assignedUser = assignedUser;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public int getCsQty() {
            return csQty;
        }

        public int getPlQty() {
            return plQty;
        }

        public int getHasPickTask() {
            return hasPickTask;
        }
    }
}
