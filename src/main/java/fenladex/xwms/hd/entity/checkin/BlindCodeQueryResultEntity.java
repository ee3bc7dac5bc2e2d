/*
 * Wraps the item lookup reply in the usual code, error, msg and notify fields, with a typed list
 * of BlindCodeItem rows as the payload.
 */
package fenladex.xwms.hd.entity.checkin;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Response of the blind-receipt item lookup: the items whose code or barcode matched the scan.
 */
public class BlindCodeQueryResultEntity extends BaseEntity {
    private String code;
    /**
     * Null unless the server sent matches; callers check for null or empty.
     */
    private List<BlindCodeItem> data;
    /**
     * Primitive flags read false when never set, so an unfilled reply looks like a success with no
     * notification.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<BlindCodeItem> getData() {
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

    public void setData(List<BlindCodeItem> data) {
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
     * One matching item: id is the receipt detail id queried next, code and name are shown in the
     * picker.
     */
    public static class BlindCodeItem {
        /**
         * An int, so a row whose id was never set reads 0 rather than null, and a caller cannot
         * tell that apart from a real id of 0.
         */
        private int id;
        /**
         * Code and name stay null until set.
         */
        private String code;
        private String name;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
