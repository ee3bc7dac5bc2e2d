/*
 * Holds a mutable object whose data is a Data record of three Strings, companyCode, id and
 * shipFromCode, each stored and returned unchanged.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

public class ReceiptCodeCreatResultEntity extends BaseEntity {

    private String code;
    private Data data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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
     * A static nested class with no declared constructor, so its three fields stay null until set.
     * It is reached through getData(), which is itself null until setData runs.
     */
    public static class Data{
        private String companyCode;

        /**
         * A String, so text such as "007" keeps its leading zeros; nothing here parses or
         * validates it.
         */
        private String id;

        private String shipFromCode;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getId() {
            return id;
        }

        public String getShipFromCode() {
            return shipFromCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShipFromCode(String shipFromCode) {
            this.shipFromCode = shipFromCode;
        }
    }
}
