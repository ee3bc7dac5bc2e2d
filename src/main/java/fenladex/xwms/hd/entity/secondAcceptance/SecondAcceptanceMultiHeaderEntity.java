package fenladex.xwms.hd.entity.secondAcceptance;

import java.util.List;

import unnamed.BaseEntity;

public class SecondAcceptanceMultiHeaderEntity extends BaseEntity {
    private String code;
    /**
     * The list is stored by reference and is null until set. Its elements are the same type the
     * single-header entity returns.
     */
    private List<SecondAcceptHeaderEntity.SecondAcceptHeaderData> data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<SecondAcceptHeaderEntity.SecondAcceptHeaderData> getData() {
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

    public void setData(List<SecondAcceptHeaderEntity.SecondAcceptHeaderData> data) {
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
