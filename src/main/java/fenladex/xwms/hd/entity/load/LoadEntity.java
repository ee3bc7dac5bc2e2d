package fenladex.xwms.hd.entity.load;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Response wrapper whose payload is a list of integers. The envelope fields code, error, msg and
 * notify are redeclared here rather than read from BaseEntity, so callers must use these
 * getters.
 */
public class LoadEntity extends BaseEntity {
    // 状态码
    private String code;
    /**
     * Null unless a value is set; callers should check for null before iterating.
     */
    private List<Integer> data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<Integer> getData() {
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

    public void setData(List<Integer> data) {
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
