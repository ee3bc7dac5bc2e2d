/*
 * Wraps a list of task list items with a string code, an error flag, a notify flag and a message,
 * all held through plain accessors that store and return references without copying or checks.
 * Each item flattens its ship-to data into single name and address fields and adds a load id, a
 * stop sequence and a list of assigned user strings.
 */
package fenladex.xwms.hd.entity.pick;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Same wrapper fields as PickTaskEntity but typed for TaskListItem; they default to null or false
 * until set.
 */
public class TaskListEntity extends BaseEntity {
    private String code;
    private List<TaskListItem> data;
    private boolean error;
    private boolean notify;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<TaskListItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isError() {
        return error;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<TaskListItem> data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    /**
     * Static nested item. Compared with PickTaskEntity.PickTaskItem it has no id, wave id or
     * trailer runs, and carries one ship-to name and address directly rather than an address list.
     */
    public static class TaskListItem{
        private String code;
        private int taskStatus;
        private int totalCases;
        private int totalLines;
        /**
         * Stored independently of totalLines with no bound check, so a completed count of 5
         * against 4 total lines is accepted.
         */
        private int totalCompletedLines;

        private String category1;
        private String dock;
        /**
         * hasTransitLoc and twoPhaseFlag are strings, so any text is accepted and returned exactly
         * as set.
         */
        private String hasTransitLoc;
        private String loadId;
        private String shipTo;
        private String shipToAddress1;
        private String shipToName;
        /**
         * Plain int defaulting to 0; no ordering or uniqueness across items is enforced here.
         */
        private int stopSeq;
        private String trailerPlate;
        private String twoPhaseFlag;

        /**
         * Java allows this getter to appear before the field it reads. It returns the stored list
         * itself, or null if setAssignedUserList was never called.
         */
        public List<String> getAssignedUserList() {
            return assignedUserList;
        }

        private List<String> assignedUserList;

        public String getCategory1() {
            return category1;
        }

        public String getCode() {
            return code;
        }

        public String getDock() {
            return dock;
        }

        public String getHasTransitLoc() {
            return hasTransitLoc;
        }

        public String getLoadId() {
            return loadId;
        }

        public String getShipTo() {
            return shipTo;
        }

        public String getShipToAddress1() {
            return shipToAddress1;
        }

        public String getShipToName() {
            return shipToName;
        }

        public int getStopSeq() {
            return stopSeq;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getTotalCases() {
            return totalCases;
        }

        public int getTotalCompletedLines() {
            return totalCompletedLines;
        }

        public int getTotalLines() {
            return totalLines;
        }

        public String getTrailerPlate() {
            return trailerPlate;
        }

        public String getTwoPhaseFlag() {
            return twoPhaseFlag;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show through
         * getAssignedUserList.
         */
        public void setAssignedUserList(List<String> assignedUserList) {
            this.assignedUserList = assignedUserList;
        }

        public void setCategory1(String category1) {
            this.category1 = category1;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDock(String dock) {
            this.dock = dock;
        }

        public void setHasTransitLoc(String hasTransitLoc) {
            this.hasTransitLoc = hasTransitLoc;
        }

        public void setLoadId(String loadId) {
            this.loadId = loadId;
        }

        public void setShipTo(String shipTo) {
            this.shipTo = shipTo;
        }

        public void setShipToAddress1(String shipToAddress1) {
            this.shipToAddress1 = shipToAddress1;
        }

        public void setShipToName(String shipToName) {
            this.shipToName = shipToName;
        }

        public void setStopSeq(int stopSeq) {
            this.stopSeq = stopSeq;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTotalCases(int totalCases) {
            this.totalCases = totalCases;
        }

        public void setTotalCompletedLines(int totalCompletedLines) {
            this.totalCompletedLines = totalCompletedLines;
        }

        public void setTotalLines(int totalLines) {
            this.totalLines = totalLines;
        }

        public void setTrailerPlate(String trailerPlate) {
            this.trailerPlate = trailerPlate;
        }

        public void setTwoPhaseFlag(String twoPhaseFlag) {
            this.twoPhaseFlag = twoPhaseFlag;
        }
    }
}
