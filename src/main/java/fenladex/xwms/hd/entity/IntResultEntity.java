/*
 * Result envelope like ResultEntity plus an int payload; all five fields use plain accessors.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class IntResultEntity extends BaseEntity {
    private String code;
    private boolean error;
    private String msg;
    private boolean notify;
    /**
     * Primitive, so it is never null.
     */
    private int data;

    public String getCode() {
        return code;
    }

    public int getData() {
        // Returns 0 when no payload was set, the same as a real 0.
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

    public void setData(int data) {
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
