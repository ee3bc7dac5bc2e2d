/*
 * Holds a string code, a message, two boolean flags and a list of string-to-string maps as a plain
 * mutable holder with no checks; unset fields read as null or false.
 */
package fenladex.xwms.hd.entity.cancelOrder;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class CancelOrderRecLocEntity extends BaseEntity {

    private String code;
    private String msg;
    private boolean error;
    private boolean notify;
    /**
     * Each row is an untyped map, so its keys are not fixed by this class. A lookup of an absent
     * key gives null, and the list itself stays null until setData is called.
     */
    private List<Map<String, String>> data;

    public String getCode() {
        return code;
    }

    public List<Map<String, String>> getData() {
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

    public void setData(List<Map<String, String>> data) {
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
