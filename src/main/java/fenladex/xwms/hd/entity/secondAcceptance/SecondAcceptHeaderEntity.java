package fenladex.xwms.hd.entity.secondAcceptance;

import unnamed.BaseEntity;

public class SecondAcceptHeaderEntity extends BaseEntity {
    private String code;
    /**
     * A single header, null until setData is called.
     */
    private SecondAcceptHeaderData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public SecondAcceptHeaderData getData() {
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

    public void setData(SecondAcceptHeaderData data) {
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
     * Shared header shape. Because the multi-header entity's list element is this same class,
     * adding or renaming a field here changes both responses.
     */
    public static class SecondAcceptHeaderData {
        private String code;
        private String companyCode;
        /**
         * An int that reads 0 when never set, the same as a real id of zero.
         */
        private int id;
        private String receiptType;
        private String warehouseCode;

        public String getCode() {
            return this.code;
        }

        public String getCompanyCode() {
            return this.companyCode;
        }

        public int getId() {
            return this.id;
        }

        public String getReceiptType() {
            return this.receiptType;
        }

        public String getWarehouseCode() {
            return this.warehouseCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
