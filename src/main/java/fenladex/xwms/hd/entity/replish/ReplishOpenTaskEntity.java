/*
 * Holds the result of a replenishment open-task lookup: a status envelope (code, msg, error,
 * notify) wrapping a list of task rows. Both classes are plain mutable holders with no
 * constructors, validation or logic. Every getter returns exactly what the matching setter last
 * stored.
 */
package fenladex.xwms.hd.entity.replish;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Until their setters run, code, msg and data are null and error and notify are false.
 */
public class ReplishOpenTaskEntity extends BaseEntity {
    private String code;
    private List<Data> data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this entity; it is
     * null if setData was never called.
     */
    public List<Data> getData() {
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

    /**
     * Stores the caller's list without copying it, so later changes to that list show through
     * getData.
     */
    public void setData(List<Data> data) {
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
     * One open task in the data list. Its int fields start at 0, so a count that was never set
     * reads the same as a real zero.
     */
    public static class Data {
        private String assignedUser;
        private String code;
        private int convertedCsQty;
        private int convertedPlQty;
        private String fromLoc;
        private String fromZone;
        /**
         * hasPickTask is an int rather than a boolean. No code here gives its values a meaning,
         * and it is returned exactly as set.
         */
        private int hasPickTask;
        private int id;
        private int status;
        private String toZone;

        public String getAssignedUser() {
            return this.assignedUser;
        }

        public String getCode() {
            return this.code;
        }

        public int getConvertedCsQty() {
            return this.convertedCsQty;
        }

        public int getConvertedPlQty() {
            return this.convertedPlQty;
        }

        public String getFromLoc() {
            return this.fromLoc;
        }

        public String getFromZone() {
            return this.fromZone;
        }

        public int getHasPickTask() {
            return this.hasPickTask;
        }

        public int getId() {
            return this.id;
        }

        public int getStatus() {
            return this.status;
        }

        public String getToZone() {
            return this.toZone;
        }

        public void setAssignedUser(String assignedUser) {
            this.assignedUser = assignedUser;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setConvertedCsQty(int convertedCsQty) {
            this.convertedCsQty = convertedCsQty;
        }

        public void setConvertedPlQty(int convertedPlQty) {
            this.convertedPlQty = convertedPlQty;
        }

        public void setFromLoc(String fromLoc) {
            this.fromLoc = fromLoc;
        }

        public void setFromZone(String fromZone) {
            this.fromZone = fromZone;
        }

        public void setHasPickTask(int hasPickTask) {
            this.hasPickTask = hasPickTask;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToZone(String toZone) {
            this.toZone = toZone;
        }
    }
}
