/*
 * Wraps one InStockDetailEntity as data, together with a code, a msg text and error and notify
 * booleans. All five are plain fields, so the booleans read false and the rest read null until
 * set. Nothing ties error to code or msg.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

public class InstockDetailWrapperEntity extends BaseEntity {
    private InStockDetailEntity data;
    private String code;
    private boolean error;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public InStockDetailEntity getData() {
        return data;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(InStockDetailEntity data) {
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

    public boolean isError() {
        return error;
    }

    public boolean isNotify() {
        return notify;
    }
}
