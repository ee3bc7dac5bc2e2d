/*
 * Wraps a list of lists of TaskDetailEntity.TaskLine with a string code, an error flag, a notify
 * flag and a message, all passed through plain accessors.
 */
package fenladex.xwms.hd.entity.putaway;

import java.util.List;

import fenladex.xwms.hd.entity.TaskDetailEntity;

import unnamed.BaseEntity;

public class PutAwayOverrideEntity extends BaseEntity {
    private String code;
    /**
     * Nested lists: each outer element is itself a list of lines. Either level may be null or
     * empty, because no check is made.
     */
    private List<List<TaskDetailEntity.TaskLine>> data;
    private boolean error;
    private boolean notify;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<List<TaskDetailEntity.TaskLine>> getData() {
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

    public void setData(List<List<TaskDetailEntity.TaskLine>> data) {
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
