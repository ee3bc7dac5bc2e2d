/*
 * Carries the same flag, message and code fields as BaseItemImgEntity but wraps one BindedData
 * holding a single int count instead of a list.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class BindedEntity extends BaseEntity {

    private boolean error;
    private boolean notify;
    private String msg;
    private String code;
    /**
     * Stays null until setData runs, so reading the count needs a null check on getData first.
     */
    private BindedData data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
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

    public BindedData getData() {
        return data;
    }

    public void setData(BindedData data) {
        this.data = data;
    }

    public static class BindedData {

        /**
         * A plain int that is 0 on a fresh BindedData; no bound is applied, so negative values are
         * kept.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
