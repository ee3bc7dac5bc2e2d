/*
 * Holds a list reply with the same envelope as IQCEntity, but each IqcHeader element carries only
 * seven fields: text codes for the record, company, receipt, vendor and warehouse, plus two int
 * ids. All members are stored fields with getters and setters, so nothing here filters, sorts,
 * deduplicates or validates the list.
 */
package fenladex.xwms.hd.entity.iqc;

import java.util.List;

import unnamed.BaseEntity;

public class IQCHeaderEntity extends BaseEntity {
    private String code;
    /**
     * Null until setData; the list passed in is stored as is, so changes to it show through
     * getData, and an empty list stays empty rather than null.
     */
    private List<IqcHeader> data;
    private boolean error;
    private String msg;
    private boolean notify;

    public static class IqcHeader {
        private String code;
        private String companyCode;
        /**
         * Starts at 0 on a fresh header, so 0 cannot be told apart from an id that was never set.
         */
        private int id;
        private String receiptCode;
        /**
         * Also starts at 0; unlike IQCEntity.IqcRecord.iqcId there is no -1 start value on this
         * class.
         */
        private int receiptId;
        private String vendorCode;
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

        public String getReceiptCode() {
            return this.receiptCode;
        }

        public int getReceiptId() {
            return this.receiptId;
        }

        public String getVendorCode() {
            return this.vendorCode;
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

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public void setReceiptId(int receiptId) {
            this.receiptId = receiptId;
        }

        public void setVendorCode(String vendorCode) {
            this.vendorCode = vendorCode;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }

    public String getCode() {
        return this.code;
    }

    public List<IqcHeader> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isError() {
        return this.error;
    }

    public boolean isNotify() {
        return this.notify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<IqcHeader> data) {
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
