/*
 * Holds one response envelope whose payload is a single MaintainTaskData object, together with a
 * status code, a message and error and notify flags, each read and written through plain
 * accessors.
 */
package fenladex.xwms.hd.entity.maintain;

import unnamed.BaseEntity;

public class MainTainTaskEntity  extends BaseEntity {
    private String code;
    /**
     * Stays null until setData is called, and error and notify default to false, so an object
     * never filled reads isError() as false.
     */
    private MaintainTaskData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public MaintainTaskData getData() {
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

    public void setData(MaintainTaskData data) {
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
