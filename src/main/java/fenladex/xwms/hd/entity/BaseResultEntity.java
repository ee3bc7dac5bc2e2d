/*
 * Carries one server reply as five plain properties filled through its setters, with the payload
 * kept as a bare Object.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * Response envelope whose payload is left untyped: code, error, msg, notify and data as parsed.
 */
public class BaseResultEntity extends BaseEntity {
    private String code;
    /**
     * Declared as Object, so a reader must check the payload's runtime type before casting it; it
     * is null until set.
     */
    private Object data;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public Object getData() {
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

    public void setData(Object data) {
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
