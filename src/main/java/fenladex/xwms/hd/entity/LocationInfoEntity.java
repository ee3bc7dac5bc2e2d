/*
 * Result envelope of a code, error and notify flags and a message, carrying a TrackingInfo payload
 * of a code and an int trackLPN; accessors are plain.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class LocationInfoEntity extends BaseEntity {
    private String code;
    private boolean error;
    private String msg;
    private boolean notify;
    private TrackingInfo data;

    public String getCode() {
        return code;
    }

    public TrackingInfo getData() {
        // Unlike BindingResultEntity.getData, returns null when no payload was stored, so callers
        // must check before use.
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

    public void setData(TrackingInfo data) {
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
     * Static nested, usable without an outer instance.
     */
    public static class TrackingInfo {
        private String code;
        /**
         * Int that reads 0 until set; nothing here limits its values.
         */
        private int trackLPN;

        public String getCode() {
            return code;
        }

        public int getTrackLPN() {
            return trackLPN;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTrackLPN(int trackLPN) {
            this.trackLPN = trackLPN;
        }
    }
}
