/*
 * Holds a string code, a message, two boolean flags and a single InStockDetailEntity rather than a
 * list, through plain getters and setters with no checks.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

/**
 * 功能:商品详情
 */

public class BlindItemDetailEntity extends BaseEntity {

    private String code;
    private String msg;
    private boolean error;
    private boolean notify;
    /**
     * Null until setData is called, and this class supplies no default, so callers reading getData
     * must handle null.
     */
    private InStockDetailEntity data;

    public String getCode() {
        return code;
    }

    public InStockDetailEntity getData() {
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

}
