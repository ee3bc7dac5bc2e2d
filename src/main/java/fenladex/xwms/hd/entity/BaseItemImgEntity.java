/*
 * Carries two boolean flags, a message, a code and a list of ItemImgEntity through plain getters
 * and setters, with no logic linking the flags to the list.
 */
package fenladex.xwms.hd.entity;

import java.util.List;

import unnamed.BaseEntity;

public class BaseItemImgEntity extends BaseEntity {

    private boolean notify;
    private boolean error;
    private String msg;
    private String code;

    private List<ItemImgEntity> data;

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the held list itself, or null if setData was never called; no empty-list default is
     * applied.
     */
    public List<ItemImgEntity> getData() {
        return data;
    }

    public void setData(List<ItemImgEntity> data) {
        this.data = data;
    }

}
