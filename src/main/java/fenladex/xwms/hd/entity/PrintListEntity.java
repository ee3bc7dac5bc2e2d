/*
 * Result envelope of a code, error and notify flags and a message, whose payload is a list of
 * string-keyed maps with untyped values.
 */
package fenladex.xwms.hd.entity;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class PrintListEntity extends BaseEntity {
    private String code;
    private boolean error;
    private String msg;
    private boolean notify;
    private List<Map<String, Object>> data;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, or null if none was set; changes made through it affect this
     * object.
     */
    public List<Map<String, Object>> getData() {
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

    public void setData(List<Map<String, Object>> data) {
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
