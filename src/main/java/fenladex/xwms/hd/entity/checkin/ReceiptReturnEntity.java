/*
 * Holds a response with the same code, error, msg and notify shape as the other receipt wrappers,
 * but whose data is a list of ReturnItem entries, each with a code, an int id and a temporary
 * location string. Getters and setters pass values through unchanged.
 */
package fenladex.xwms.hd.entity.checkin;

import java.util.List;

import unnamed.BaseEntity;

public class ReceiptReturnEntity extends BaseEntity {

    private String code;
    /**
     * A list rather than a single object; stored by reference and null until set, which differs
     * from an empty list.
     */
    private List<ReturnItem> data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<ReturnItem> getData() {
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

    public void setData(List<ReturnItem> data) {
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
     * One entry of the data list; nothing here checks that ids or codes are unique across the
     * list.
     */
    public static class ReturnItem {

        private String code;
        private int id;
        /**
         * Plain string, null when unset; no format is applied.
         */
        private String tempLoc;

        public String getCode() {
            return code;
        }


        public int getId() {
            return id;
        }

        public String getTempLoc() {
            return tempLoc;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTempLoc(String tempLoc) {
            this.tempLoc = tempLoc;
        }
    }
}
