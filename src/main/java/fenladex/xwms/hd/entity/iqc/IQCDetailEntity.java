/*
 * Holds a list reply in which each element, IqcDetailData, pairs one IqcDetail summary with a list
 * of IqcDetailItem lines, wrapped with a code, a message and error and notify flags. Data goes in
 * only through setters and comes out only through getters. Nothing is computed, merged or checked,
 * and each getter returns the same object or list reference last set, or null, 0 or false if it
 * was never set. Many fields repeat across levels (iqcCode, iqcId, receiptCode, receiptId,
 * itemCode, packingCode, warehouseCode), and no method keeps those copies in step.
 */
package fenladex.xwms.hd.entity.iqc;

import java.util.List;

import unnamed.BaseEntity;

public class IQCDetailEntity extends BaseEntity {
    private String code;
    /**
     * Null until setData is called; each element carries its own summary and its own line list, so
     * two elements never share lines through this class.
     */
    private List<IqcDetailData> data;
    private boolean error;
    private String msg;
    /**
     * Stored and returned only, never read inside the class; starts false, and isNotify exposes it
     * as the JavaBean property notify.
     */
    private boolean notify;

    /**
     * Static nested, so it can be built without an outer instance. Both fields start null, so an
     * element present in the data list can still return null from getIqcDetail or getDetailList.
     */
    public static class IqcDetailData {
        /**
         * May be null, empty or of any length; nothing here requires its entries to agree with the
         * summary's quantities or ids.
         */
        private List<IqcDetailItem> detailList;
        /**
         * One summary object per element, held by reference; replacing it through setIqcDetail
         * leaves detailList untouched.
         */
        private IqcDetail iqcDetail;

        /**
         * Every int field here starts at 0, id and iqcId included. This differs from
         * IQCEntity.IqcRecord, whose iqcId starts at -1, so on this class an id that was never set
         * reads 0.
         */
        public static class IqcDetail {
            /**
             * auditStatus, iqcMethod and iqcType are plain ints with no allowed set defined here;
             * the setters accept any int, including negatives.
             */
            private int auditStatus;
            /**
             * The quantity fields are stored independently. For example, setting qualifiedQty to 8
             * and unqualifiedQty to 2 leaves checkedQty at whatever was last set, or 0 if never
             * set, because no setter updates another field.
             */
            private int checkedQty;
            private String companyCode;
            private int id;
            private String iqcCode;
            private int iqcId;
            private int iqcMethod;
            private int iqcQty;
            private int iqcType;
            private String itemCode;
            private String itemName;
            private String packingCode;
            private int qualifiedQty;
            /**
             * An int, so it holds whole numbers only, and it is never derived from the quantities;
             * it changes only through setQualifiedRate.
             */
            private int qualifiedRate;
            private String receiptCode;
            private int receiptId;
            private int totalQty;
            private int unqualifiedQty;
            private String warehouseCode;

            public int getAuditStatus() {
                return this.auditStatus;
            }

            public int getCheckedQty() {
                return this.checkedQty;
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

            public int getIqcQty() {
                return this.iqcQty;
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

            public String getWarehouseCode() {
                return this.warehouseCode;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setCheckedQty(int checkedQty) {
                this.checkedQty = checkedQty;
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

            public void setIqcId(int iqcId) {
                this.iqcId = iqcId;
            }

            public void setIqcMethod(int iqcMethod) {
                this.iqcMethod = iqcMethod;
            }

            public void setIqcQty(int iqcQty) {
                this.iqcQty = iqcQty;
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

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }
        }

        /**
         * Line-level record held in IqcDetailData.detailList; every member is plain storage with a
         * matching getter and setter, and no field is derived from another.
         */
        public static class IqcDetailItem {
            /**
             * agingDate, expirationDate and manufactureDate are text, so no parsing or format
             * check happens here and whatever string is set is returned unchanged.
             */
            private String agingDate;
            /**
             * attribute1 through attribute8 are eight free-text slots with no meaning assigned in
             * this class, each with its own getter and setter pair.
             */
            private String attribute1;
            private String attribute2;
            private String attribute3;
            private String attribute4;
            private String attribute5;
            private String attribute6;
            private String attribute7;
            private String attribute8;
            private String batch;
            /**
             * An int rather than a boolean, so any int value can be stored; no code in this class
             * reads it as a flag.
             */
            private int buildLPN;
            private String companyCode;
            private String containerCode;
            /**
             * count and total are text while quantity, openQty, totalQty and unitQty are ints.
             * Arithmetic on count or total needs the caller to parse them, and Integer.parseInt
             * throws NumberFormatException on non-numeric text or null.
             */
            private String count;
            private String erpOrderCode;
            private String expirationDate;
            private int id;
            private String iqcCode;
            /**
             * Stored separately from iqcId; nothing links iqcDetailId to the id of the IqcDetail
             * paired with this line's list.
             */
            private int iqcDetailId;
            private int iqcId;
            private int iqcMethod;
            private String iqcRuleCode;
            private int iqcStatus;
            private String itemCode;
            private String itemName;
            private String lot;
            private String manufactureDate;
            private int openQty;
            private String packingCode;
            /**
             * No product or ratio is computed from these fields. For example, qtyRatio 12 with
             * unitQty 3 leaves quantity at whatever was set, not 36.
             */
            private int qtyRatio;
            private int quantity;
            /**
             * Text stored beside quantity; no unit conversion is done, so changing it does not
             * rescale any number.
             */
            private String quantityUm;
            private String receiptCode;
            private int receiptId;
            private String total;
            private int totalQty;
            private int unitQty;
            /**
             * Any int is accepted, and nothing here branches on its value.
             */
            private int uploadRequired;
            private String warehouseCode;

            public String getAgingDate() {
                return this.agingDate;
            }

            public String getAttribute1() {
                return this.attribute1;
            }

            public String getAttribute2() {
                return this.attribute2;
            }

            public String getAttribute3() {
                return this.attribute3;
            }

            public String getAttribute4() {
                return this.attribute4;
            }

            public String getAttribute5() {
                return this.attribute5;
            }

            public String getAttribute6() {
                return this.attribute6;
            }

            public String getAttribute7() {
                return this.attribute7;
            }

            public String getAttribute8() {
                return this.attribute8;
            }

            public String getBatch() {
                return this.batch;
            }

            public int getBuildLPN() {
                return this.buildLPN;
            }

            public String getCompanyCode() {
                return this.companyCode;
            }

            public String getContainerCode() {
                return this.containerCode;
            }

            public String getCount() {
                return this.count;
            }

            public String getErpOrderCode() {
                return this.erpOrderCode;
            }

            public String getExpirationDate() {
                return this.expirationDate;
            }

            public int getId() {
                return this.id;
            }

            public String getIqcCode() {
                return this.iqcCode;
            }

            public int getIqcDetailId() {
                return this.iqcDetailId;
            }

            public int getIqcId() {
                return this.iqcId;
            }

            public int getIqcMethod() {
                return this.iqcMethod;
            }

            public String getIqcRuleCode() {
                return this.iqcRuleCode;
            }

            public int getIqcStatus() {
                return this.iqcStatus;
            }

            public String getItemCode() {
                return this.itemCode;
            }

            public String getItemName() {
                return this.itemName;
            }

            public String getLot() {
                return this.lot;
            }

            public String getManufactureDate() {
                return this.manufactureDate;
            }

            public int getOpenQty() {
                return this.openQty;
            }

            public String getPackingCode() {
                return this.packingCode;
            }

            public int getQtyRatio() {
                return this.qtyRatio;
            }

            public int getQuantity() {
                return this.quantity;
            }

            public String getQuantityUm() {
                return this.quantityUm;
            }

            public String getReceiptCode() {
                return this.receiptCode;
            }

            public int getReceiptId() {
                return this.receiptId;
            }

            public String getTotal() {
                return this.total;
            }

            public int getTotalQty() {
                return this.totalQty;
            }

            public int getUnitQty() {
                return this.unitQty;
            }

            public int getUploadRequired() {
                return this.uploadRequired;
            }

            public String getWarehouseCode() {
                return this.warehouseCode;
            }

            public void setAgingDate(String agingDate) {
                this.agingDate = agingDate;
            }

            public void setAttribute1(String attribute1) {
                this.attribute1 = attribute1;
            }

            public void setAttribute2(String attribute2) {
                this.attribute2 = attribute2;
            }

            public void setAttribute3(String attribute3) {
                this.attribute3 = attribute3;
            }

            public void setAttribute4(String attribute4) {
                this.attribute4 = attribute4;
            }

            public void setAttribute5(String attribute5) {
                this.attribute5 = attribute5;
            }

            public void setAttribute6(String attribute6) {
                this.attribute6 = attribute6;
            }

            public void setAttribute7(String attribute7) {
                this.attribute7 = attribute7;
            }

            public void setAttribute8(String attribute8) {
                this.attribute8 = attribute8;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setBuildLPN(int buildLPN) {
                this.buildLPN = buildLPN;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public void setContainerCode(String containerCode) {
                this.containerCode = containerCode;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setErpOrderCode(String erpOrderCode) {
                this.erpOrderCode = erpOrderCode;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIqcCode(String iqcCode) {
                this.iqcCode = iqcCode;
            }

            public void setIqcDetailId(int iqcDetailId) {
                this.iqcDetailId = iqcDetailId;
            }

            public void setIqcId(int iqcId) {
                this.iqcId = iqcId;
            }

            public void setIqcMethod(int iqcMethod) {
                this.iqcMethod = iqcMethod;
            }

            public void setIqcRuleCode(String iqcRuleCode) {
                this.iqcRuleCode = iqcRuleCode;
            }

            public void setIqcStatus(int iqcStatus) {
                this.iqcStatus = iqcStatus;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public void setManufactureDate(String manufactureDate) {
                this.manufactureDate = manufactureDate;
            }

            public void setOpenQty(int openQty) {
                this.openQty = openQty;
            }

            public void setPackingCode(String packingCode) {
                this.packingCode = packingCode;
            }

            public void setQtyRatio(int qtyRatio) {
                this.qtyRatio = qtyRatio;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setQuantityUm(String quantityUm) {
                this.quantityUm = quantityUm;
            }

            public void setReceiptCode(String receiptCode) {
                this.receiptCode = receiptCode;
            }

            public void setReceiptId(int receiptId) {
                this.receiptId = receiptId;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setTotalQty(int totalQty) {
                this.totalQty = totalQty;
            }

            public void setUnitQty(int unitQty) {
                this.unitQty = unitQty;
            }

            public void setUploadRequired(int uploadRequired) {
                this.uploadRequired = uploadRequired;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }
        }

        /**
         * Returns the stored list reference itself, so edits made through it change this object's
         * lines.
         */
        public List<IqcDetailItem> getDetailList() {
            return this.detailList;
        }

        public IqcDetail getIqcDetail() {
            return this.iqcDetail;
        }

        /**
         * Stores the caller's list without copying, so later changes to that list show through
         * getDetailList; passing null makes getDetailList return null.
         */
        public void setDetailList(List<IqcDetailItem> detailList) {
            this.detailList = detailList;
        }

        public void setIqcDetail(IqcDetail iqcDetail) {
            this.iqcDetail = iqcDetail;
        }
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Returns the same list reference given to setData, or null if none was given.
     */
    public List<IqcDetailData> getData() {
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

    /**
     * Keeps the caller's list by reference; an empty list stays empty rather than becoming null.
     */
    public void setData(List<IqcDetailData> data) {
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
