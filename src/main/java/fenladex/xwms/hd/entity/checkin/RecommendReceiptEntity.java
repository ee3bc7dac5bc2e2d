/*
 * Wraps one reply whose payload is a single string, alongside the usual code, error, msg and
 * notify fields.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

/**
 * Response carrying the receipt number the server recommends for a new blind receipt.
 */
public class RecommendReceiptEntity extends BaseEntity {
    private String code;
    /**
     * A plain string that stays null until set; nothing here checks that it is a usable receipt
     * number.
     */
    private String data;
    /**
     * Primitive, so it reads false when never set, as does notify.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public String getData() {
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

    public void setData(String data) {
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
}
