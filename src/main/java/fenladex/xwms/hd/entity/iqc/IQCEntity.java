/*
 * Holds a list reply of IqcRecord entries together with a code, a message and error and notify
 * flags. IqcRecord is a flat record of text and int fields, and every method only stores or
 * returns one field. IqcRecord is also reused by IQCEntity1, so its shape is shared by both
 * replies. Only iqcId has a non-default start value (-1); every other int starts at 0, and text
 * fields start null.
 */
package fenladex.xwms.hd.entity.iqc;

import java.util.List;

import unnamed.BaseEntity;

public class IQCEntity extends BaseEntity {
    private String code;
    /**
     * Null until setData; setData stores the given list itself, not a copy, so later changes to
     * that list are visible through getData.
     */
    private List<IqcRecord> data;
    private boolean error;
    private String msg;
    /**
     * Starts false and is only stored and returned; nothing in the class reads it.
     */
    private boolean notify;

    /**
     * Also the element type of IQCEntity1.IqcDetailsAndRules.details, so adding, renaming or
     * retyping a field here changes both reply shapes.
     */
    public static class IqcRecord {
        private String auditRemark;
        private int auditStatus;
        /**
         * Held as text; no date parsing or format check is done, so any string set is returned
         * unchanged.
         */
        private String auditedAt;
        private String auditedBy;
        private int checkedQty;
        private String code;
        private String companyCode;
        private int id;
        private String iqcCode;
        /**
         * Starts at -1, so a record whose iqcId was never set reads -1 instead of 0. For example,
         * new IqcRecord().getIqcId() returns -1 while getReceiptId() returns 0, so a check for an
         * unset value must use -1 on this field only.
         */
        private int iqcId = -1;
        private int iqcMethod;
        private String iqcOpinion;
        private int iqcQty;
        private String iqcResult;
        private String iqcRuleCode;
        private int iqcType;
        private String itemCode;
        private String itemName;
        private String packingCode;
        private int qtyRatio;
        /**
         * Quantities are independent ints; the setters accept any value, including negatives, and
         * no relation among checkedQty, qualifiedQty, unqualifiedQty, iqcQty and totalQty is
         * enforced or recomputed when one changes.
         */
        private int qualifiedQty;
        /**
         * Whole numbers only, and never derived from the quantities; it changes only through
         * setQualifiedRate.
         */
        private int qualifiedRate;
        private String receiptCode;
        private int receiptId;
        private int totalQty;
        private int unqualifiedQty;
        /**
         * userDef1 is an int and userDef2 is text; both are stored as set, with no meaning
         * attached in this class.
         */
        private int userDef1;
        private String userDef2;
        private String warehouseCode;

        public String getAuditRemark() {
            return this.auditRemark;
        }

        public int getAuditStatus() {
            return this.auditStatus;
        }

        public String getAuditedAt() {
            return this.auditedAt;
        }

        public String getAuditedBy() {
            return this.auditedBy;
        }

        public int getCheckedQty() {
            return this.checkedQty;
        }

        public String getCode() {
            return this.code;
        }

        public String getCompanyCode() {
            return this.companyCode;
        }

        public int getId() {
            return this.id;
        }

        public String getIqcCode() {
            return this.iqcCode;
        }

        public int getIqcId() {
            return this.iqcId;
        }

        public int getIqcMethod() {
            return this.iqcMethod;
        }

        public String getIqcOpinion() {
            return this.iqcOpinion;
        }

        public int getIqcQty() {
            return this.iqcQty;
        }

        public String getIqcResult() {
            return this.iqcResult;
        }

        public String getIqcRuleCode() {
            return this.iqcRuleCode;
        }

        public int getIqcType() {
            return this.iqcType;
        }

        public String getItemCode() {
            return this.itemCode;
        }

        public String getItemName() {
            return this.itemName;
        }

        public String getPackingCode() {
            return this.packingCode;
        }

        public int getQtyRatio() {
            return this.qtyRatio;
        }

        public int getQualifiedQty() {
            return this.qualifiedQty;
        }

        public int getQualifiedRate() {
            return this.qualifiedRate;
        }

        public String getReceiptCode() {
            return this.receiptCode;
        }

        public int getReceiptId() {
            return this.receiptId;
        }

        public int getTotalQty() {
            return this.totalQty;
        }

        public int getUnqualifiedQty() {
            return this.unqualifiedQty;
        }

        public int getUserDef1() {
            return this.userDef1;
        }

        public String getUserDef2() {
            return this.userDef2;
        }

        public String getWarehouseCode() {
            return this.warehouseCode;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditedAt(String auditedAt) {
            this.auditedAt = auditedAt;
        }

        public void setAuditedBy(String auditedBy) {
            this.auditedBy = auditedBy;
        }

        public void setCheckedQty(int checkedQty) {
            this.checkedQty = checkedQty;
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

        public void setIqcCode(String iqcCode) {
            this.iqcCode = iqcCode;
        }

        /**
         * Replaces the -1 start value; passing -1 makes the record read as unset again.
         */
        public void setIqcId(int iqcId) {
            this.iqcId = iqcId;
        }

        public void setIqcMethod(int iqcMethod) {
            this.iqcMethod = iqcMethod;
        }

        public void setIqcOpinion(String iqcOpinion) {
            this.iqcOpinion = iqcOpinion;
        }

        public void setIqcQty(int iqcQty) {
            this.iqcQty = iqcQty;
        }

        public void setIqcResult(String iqcResult) {
            this.iqcResult = iqcResult;
        }

        public void setIqcRuleCode(String iqcRuleCode) {
            this.iqcRuleCode = iqcRuleCode;
        }

        public void setIqcType(int iqcType) {
            this.iqcType = iqcType;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        public void setQtyRatio(int qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public void setQualifiedQty(int qualifiedQty) {
            this.qualifiedQty = qualifiedQty;
        }

        public void setQualifiedRate(int qualifiedRate) {
            this.qualifiedRate = qualifiedRate;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public void setReceiptId(int receiptId) {
            this.receiptId = receiptId;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public void setUnqualifiedQty(int unqualifiedQty) {
            this.unqualifiedQty = unqualifiedQty;
        }

        public void setUserDef1(int userDef1) {
            this.userDef1 = userDef1;
        }

        public void setUserDef2(String userDef2) {
            this.userDef2 = userDef2;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }

    public String getCode() {
        return this.code;
    }

    public List<IqcRecord> getData() {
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

    public void setData(List<IqcRecord> data) {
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
