/*
 * Holds a result envelope of a string code, error and notify flags and a message, with a TaskInfo
 * record as its payload. TaskInfo is a flat record of a task's codes, user names, int fields,
 * fields named as dates and times but typed as strings, and eight free user-defined strings. Every
 * setter stores its argument as given and every getter returns the stored value, except getData,
 * which substitutes an empty TaskInfo when no payload is stored so that callers can read task
 * fields without a null check.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class BindingResultEntity extends BaseEntity {
    /**
     * Stored and returned as given; null until set, and nothing here interprets it.
     */
    private String code;
    /**
     * Primitive flag, false until set, so isError reports false for an envelope that never had it
     * assigned.
     */
    private boolean error;
    private String msg;
    /**
     * Also false until set; the class attaches no behavior to it.
     */
    private boolean notify;
    /**
     * May be null; getData hides that from callers, but the field itself is never filled in by it.
     */
    private TaskInfo data;

    public String getCode() {
        return code;
    }

    public TaskInfo getData() {
        // When data is null a new TaskInfo is made on every call and never stored, so two calls
        // return different objects and anything set on the placeholder is lost; its strings are
        // null, its ints are 0 and maxGroupIndex is -1. Once a TaskInfo is stored, the same
        // instance comes back each time, so changes made through it persist.
        return data == null ? new TaskInfo() : data;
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

    /**
     * Keeps the given object by reference; passing null brings back getData's placeholder
     * behavior.
     */
    public void setData(TaskInfo data) {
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
     * Static nested class, so its instances carry no reference to an outer BindingResultEntity and
     * any code can create one on its own.
     */
    public static class TaskInfo {
        /**
         * An int, not a boolean; nothing in this class limits it to 0 or 1, and 0 is both the
         * default and a possible stored value.
         */
        private int allowRebatch;
        private String assignedUser;
        private String code;
        private String companyCode;
        private String confirmedBy;
        /**
         * This and the other date and time fields are plain strings; no code here parses or checks
         * their format, so comparing two of them as strings compares text, not instants.
         */
        private String created;
        private String createdBy;
        private String endPickDateTime;
        private String endRebinDateTime;
        private String exceptionCode;
        private String exceptionHandledBy;
        /**
         * Int like allowRebatch, with no range enforced here.
         */
        private int finishRebatch;
        private String holdCode;
        /**
         * 0 until set, as are referenceId, waveId and version; an unset id cannot be told from a
         * stored 0.
         */
        private int id;
        private String internalTaskType;
        private String lastUpdated;
        private String lastUpdatedBy;
        /**
         * The only field with a non-zero start value: -1 stays until setMaxGroupIndex runs,
         * including on the placeholder that getData returns.
         */
        private int maxGroupIndex = -1;
        private String pickingCartCode;
        private String pickingCartPos;
        private String rebatchGroupCode;
        private String rebatchLoc;
        private String rebinBench;
        /**
         * Int with no bounds checked here; 0 until set.
         */
        private int rebined;
        private String rebinedBy;
        private String referenceCode;
        private int referenceId;
        private String startPickDateTime;
        private String startRebinDateTime;
        /**
         * Any int is accepted; no set of allowed status values is kept in this class.
         */
        private int status;
        private String taskProcessType;
        private String taskType;
        private String transContId;
        /**
         * userDef1 through userDef8 are eight free string slots, null until set; this class gives
         * them no meaning.
         */
        private String userDef1;
        private String userDef2;
        private String userDef3;
        private String userDef4;
        private String userDef5;
        private String userDef6;
        private String userDef7;
        private String userDef8;
        /**
         * Stored as given; nothing here increments or compares it.
         */
        private int version;
        private String warehouseCode;
        private int waveId;

        public int getAllowRebatch() {
            // Returns the raw int; callers decide how to read non-zero values.
            return allowRebatch;
        }

        public String getAssignedUser() {
            return assignedUser;
        }

        public String getCode() {
            return code;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getConfirmedBy() {
            return confirmedBy;
        }

        public String getCreated() {
            return created;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getEndPickDateTime() {
            return endPickDateTime;
        }

        public String getEndRebinDateTime() {
            return endRebinDateTime;
        }

        public String getExceptionCode() {
            return exceptionCode;
        }

        public String getExceptionHandledBy() {
            return exceptionHandledBy;
        }

        public int getFinishRebatch() {
            return finishRebatch;
        }

        public String getHoldCode() {
            return holdCode;
        }

        public int getId() {
            return id;
        }

        public String getInternalTaskType() {
            return internalTaskType;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public int getMaxGroupIndex() {
            // Returns -1 for a TaskInfo whose index was never assigned, so only for this field can
            // never-set be told from an explicit 0.
            return maxGroupIndex;
        }

        public String getPickingCartCode() {
            return pickingCartCode;
        }

        public String getPickingCartPos() {
            return pickingCartPos;
        }

        public String getRebatchGroupCode() {
            return rebatchGroupCode;
        }

        public String getRebatchLoc() {
            return rebatchLoc;
        }

        public String getRebinBench() {
            return rebinBench;
        }

        public int getRebined() {
            return rebined;
        }

        public String getRebinedBy() {
            return rebinedBy;
        }

        public String getReferenceCode() {
            return referenceCode;
        }

        public int getReferenceId() {
            return referenceId;
        }

        public String getStartPickDateTime() {
            return startPickDateTime;
        }

        public String getStartRebinDateTime() {
            return startRebinDateTime;
        }

        public int getStatus() {
            // Returns the raw int with no mapping to named states.
            return status;
        }

        public String getTaskProcessType() {
            return taskProcessType;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTransContId() {
            return transContId;
        }

        public String getUserDef1() {
            return userDef1;
        }

        public String getUserDef2() {
            return userDef2;
        }

        public String getUserDef3() {
            return userDef3;
        }

        public String getUserDef4() {
            return userDef4;
        }

        public String getUserDef5() {
            return userDef5;
        }

        public String getUserDef6() {
            return userDef6;
        }

        public String getUserDef7() {
            return userDef7;
        }

        public String getUserDef8() {
            return userDef8;
        }

        public int getVersion() {
            // Returns whatever was last set; no locking or version check happens here.
            return version;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public int getWaveId() {
            return waveId;
        }

        public void setAllowRebatch(int allowRebatch) {
            this.allowRebatch = allowRebatch;
        }

        public void setAssignedUser(String assignedUser) {
            this.assignedUser = assignedUser;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setConfirmedBy(String confirmedBy) {
            this.confirmedBy = confirmedBy;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setEndPickDateTime(String endPickDateTime) {
            this.endPickDateTime = endPickDateTime;
        }

        public void setEndRebinDateTime(String endRebinDateTime) {
            this.endRebinDateTime = endRebinDateTime;
        }

        public void setExceptionCode(String exceptionCode) {
            this.exceptionCode = exceptionCode;
        }

        public void setExceptionHandledBy(String exceptionHandledBy) {
            this.exceptionHandledBy = exceptionHandledBy;
        }

        public void setFinishRebatch(int finishRebatch) {
            this.finishRebatch = finishRebatch;
        }

        public void setHoldCode(String holdCode) {
            this.holdCode = holdCode;
        }

        public void setId(int id) {
            // Any int is taken, including 0 and negatives.
            this.id = id;
        }

        public void setInternalTaskType(String internalTaskType) {
            this.internalTaskType = internalTaskType;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public void setMaxGroupIndex(int maxGroupIndex) {
            // Accepts any int, including -1 itself, which makes an explicitly set -1 look unset.
            this.maxGroupIndex = maxGroupIndex;
        }

        public void setPickingCartCode(String pickingCartCode) {
            this.pickingCartCode = pickingCartCode;
        }

        public void setPickingCartPos(String pickingCartPos) {
            this.pickingCartPos = pickingCartPos;
        }

        public void setRebatchGroupCode(String rebatchGroupCode) {
            this.rebatchGroupCode = rebatchGroupCode;
        }

        public void setRebatchLoc(String rebatchLoc) {
            this.rebatchLoc = rebatchLoc;
        }

        public void setRebinBench(String rebinBench) {
            this.rebinBench = rebinBench;
        }

        public void setRebined(int rebined) {
            this.rebined = rebined;
        }

        public void setRebinedBy(String rebinedBy) {
            this.rebinedBy = rebinedBy;
        }

        public void setReferenceCode(String referenceCode) {
            this.referenceCode = referenceCode;
        }

        public void setReferenceId(int referenceId) {
            this.referenceId = referenceId;
        }

        public void setStartPickDateTime(String startPickDateTime) {
            this.startPickDateTime = startPickDateTime;
        }

        public void setStartRebinDateTime(String startRebinDateTime) {
            this.startRebinDateTime = startRebinDateTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskProcessType(String taskProcessType) {
            this.taskProcessType = taskProcessType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public void setTransContId(String transContId) {
            this.transContId = transContId;
        }

        public void setUserDef1(String userDef1) {
            this.userDef1 = userDef1;
        }

        public void setUserDef2(String userDef2) {
            this.userDef2 = userDef2;
        }

        public void setUserDef3(String userDef3) {
            this.userDef3 = userDef3;
        }

        public void setUserDef4(String userDef4) {
            this.userDef4 = userDef4;
        }

        public void setUserDef5(String userDef5) {
            this.userDef5 = userDef5;
        }

        public void setUserDef6(String userDef6) {
            this.userDef6 = userDef6;
        }

        public void setUserDef7(String userDef7) {
            this.userDef7 = userDef7;
        }

        public void setUserDef8(String userDef8) {
            this.userDef8 = userDef8;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        public void setWaveId(int waveId) {
            // Like the other int setters, stores the value with no check; 0 makes it look unset.
            this.waveId = waveId;
        }
    }
}
