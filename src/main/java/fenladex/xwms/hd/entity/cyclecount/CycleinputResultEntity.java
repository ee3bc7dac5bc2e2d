/*
 * Response holder pairing a string code, a message and error and notify flags with a
 * CycleInputResultData. That data object carries integer counters and a few identifying codes, and
 * every accessor stores or returns its field unchanged, with no validation.
 */
package fenladex.xwms.hd.entity.cyclecount;

import unnamed.BaseEntity;

/**
 * Unlike CycleTaskDetailEntity, this class does not declare Cloneable.
 */
public class CycleinputResultEntity extends BaseEntity {
    private String code;
    /**
     * Null until setData is called, which can happen when error is set, so check it before reading
     * the nested fields.
     */
    private CycleInputResultData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public CycleInputResultData getData() {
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

    public void setData(CycleInputResultData data) {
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
     * Static nested class whose int fields default to 0 when unset, so an unset counter cannot be
     * told apart from a real zero.
     */
    public static class CycleInputResultData {
        private int countType;
        private int id;
        private String masterCode;
        private int round;
        /**
         * The class gives countType and status no named constants, so their int values carry no
         * meaning here.
         */
        private int status;
        private int totalItems;
        private int totalLocs;
        private String warehouseCode;

        public int getCountType() {
            return countType;
        }

        public int getId() {
            return id;
        }

        public String getMasterCode() {
            return masterCode;
        }

        public int getRound() {
            return round;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public int getTotalLocs() {
            return totalLocs;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setCountType(int countType) {
            this.countType = countType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMasterCode(String masterCode) {
            this.masterCode = masterCode;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public void setTotalLocs(int totalLocs) {
            this.totalLocs = totalLocs;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
