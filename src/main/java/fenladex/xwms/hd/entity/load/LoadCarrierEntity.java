/*
 * Wraps the carrier list reply in the usual status fields plus a typed list of Carrier rows;
 * nothing here filters or sorts the list.
 */
package fenladex.xwms.hd.entity.load;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Response wrapper whose payload is the list of carriers a load can be built for.
 */
public class LoadCarrierEntity extends BaseEntity {
    private String code;
    /**
     * Null unless a value is set; callers should check for null before iterating.
     */
    private List<Carrier> data;
    /**
     * Primitive flags read false when never set, so an unfilled reply shows no error.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<Carrier> getData() {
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

    public void setData(List<Carrier> data) {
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

    /**
     * One carrier: code is sent as carrierCode, name is shown.
     */
    public static class Carrier {
        /**
         * Both strings stay null until set; a Carrier with a null code stays in the list
         * unchanged.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Stores the code as given, with no trimming, so a code with spaces is passed on with
         * them.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
