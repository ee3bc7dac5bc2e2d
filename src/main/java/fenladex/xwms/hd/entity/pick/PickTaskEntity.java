/*
 * Holds a list of pick task items together with a string code, an error flag, a notify flag and a
 * message, all set and read through plain accessors with no validation or derived values. Each
 * item carries task counters, wave and trailer details and a nested list of ship-to addresses, so
 * the data forms a three-level tree: wrapper, items, addresses. Nothing is copied on the way in or
 * out: every setter stores the reference it is given and every getter returns that same reference.
 */
package fenladex.xwms.hd.entity.pick;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Fields start at Java defaults until set: null for code, data and msg, false for both flags.
 */
public class PickTaskEntity extends BaseEntity {
    private String code;
    /**
     * Stored by reference, so a caller that keeps and later edits the list it passed in also
     * changes what getData returns.
     */
    private List<PickTaskItem> data;
    /**
     * Independent of code and msg: setting error does not touch them, so any pairing of flag, code
     * and message is up to the caller.
     */
    private boolean error;
    private boolean notify;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<PickTaskItem> getData() {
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

    public void setData(List<PickTaskItem> data) {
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
     * Static nested class, so items can be created without a PickTaskEntity instance. Unlike
     * TaskListEntity.TaskListItem, it keeps an id, wave id, reference code and trailer run count,
     * and holds ship-to addresses as a list instead of flat fields.
     */
    public static class PickTaskItem{
        private String code;
        private int id;
        private int taskStatus;
        private int totalCases;
        private int totalLines;
        /**
         * Counts are stored as given and never checked against each other: completed 3 with total
         * 8 is kept as is, and so is completed 9 with total 8, so any progress ratio must be
         * computed elsewhere and guard a total of 0.
         */
        private int totalCompletedLines;
        private int waveId;

        private String category1;
        private String dock;
        /**
         * Kept as text, not boolean, so no parsing happens here and whatever string is set is
         * returned unchanged.
         */
        private String hasTransitLoc;
        private String referenceCode;
        private String shipTo;
        private String trailerPlate;
        private int trailerRuns;
        private String twoPhaseFlag;

        /**
         * Null until set. An item can hold one shipTo code above and several addresses in this
         * list, with no link enforced between them.
         */
        private List<ShipToAddress> addressList;

        public static class ShipToAddress{
            private String shipTo;
            private String shipToAddress1;
            private String shipToName;

            public String getShipTo() {
                return shipTo;
            }

            public String getShipToAddress1() {
                return shipToAddress1;
            }

            public String getShipToName() {
                return shipToName;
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
        }

        public List<ShipToAddress> getAddressList() {
            return addressList;
        }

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

        public int getId() {
            return id;
        }

        public String getReferenceCode() {
            return referenceCode;
        }

        public String getShipTo() {
            return shipTo;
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

        public int getTrailerRuns() {
            return trailerRuns;
        }

        public String getTwoPhaseFlag() {
            return twoPhaseFlag;
        }

        public int getWaveId() {
            return waveId;
        }

        public void setAddressList(List<ShipToAddress> addressList) {
            this.addressList = addressList;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setReferenceCode(String referenceCode) {
            this.referenceCode = referenceCode;
        }

        public void setShipTo(String shipTo) {
            this.shipTo = shipTo;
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

        public void setTrailerRuns(int trailerRuns) {
            this.trailerRuns = trailerRuns;
        }

        public void setTwoPhaseFlag(String twoPhaseFlag) {
            this.twoPhaseFlag = twoPhaseFlag;
        }

        public void setWaveId(int waveId) {
            this.waveId = waveId;
        }
    }
}
