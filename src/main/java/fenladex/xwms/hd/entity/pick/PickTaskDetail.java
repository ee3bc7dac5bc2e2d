/*
 * Response envelope for pick tasks: a status code, a message and error and notify flags around a
 * list of PickTaskItem rows, all exposed through plain accessors.
 */
package fenladex.xwms.hd.entity.pick;

import java.util.List;

import unnamed.BaseEntity;

public class PickTaskDetail extends BaseEntity {
    private String code;
    /**
     * Null until setData is called. getData returns this same list, so a caller that adds or
     * removes rows changes what every holder sees.
     */
    private List<PickTaskItem> data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<PickTaskItem> getData() {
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

    public void setData(List<PickTaskItem> data) {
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
