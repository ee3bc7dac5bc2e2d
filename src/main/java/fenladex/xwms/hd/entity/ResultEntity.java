/*
 * Result envelope of a string code, a message and error and notify flags, with no payload; every
 * accessor just reads or writes its field.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class ResultEntity extends BaseEntity {
    private String code;
    /**
     * False until set, as is notify, so isError reports false for a result that never had it
     * assigned.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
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
