package fenladex.xwms.hd.entity.secondAcceptance;

import unnamed.BaseEntity;

public class SecondAcceptanceTaskDetailEntity extends BaseEntity {
    private String code;
    /**
     * A single detail object, null until setData runs.
     */
    private TaskDetailData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public TaskDetailData getData() {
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

    public void setData(TaskDetailData data) {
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
     * Flat detail record. Nothing here validates formats, and nothing checks consistency between
     * fields such as quantity, unitQty and qtyRatio, so callers own those rules.
     */
    public static class TaskDetailData {
        /**
         * agingDate, expirationDate and manufactureDate are plain Strings. No format is enforced,
         * and the class never compares or converts them.
         */
        private String agingDate;
        /**
         * attribute1 to attribute8 are opaque slots. The class gives them no meaning and no order
         * beyond their names.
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
        private String companyCode;
        private String containerCode;
        /**
         * A String, not a number, unlike the int quantity fields below. It is returned exactly as
         * set.
         */
        private String convertedQtyUm;
        private String expirationDate;
        /**
         * One String despite the plural name. This class does not split or parse it.
         */
        private String ids;
        private String inventorySts;
        private String itemCode;
        private String itemName;
        private String lot;
        private String manufactureDate;
        private String packingCode;
        /**
         * qtyRatio, quantity and unitQty all read 0 when never set, and nothing computes one from
         * the others.
         */
        private int qtyRatio;
        private int quantity;
        /**
         * receiptCode and receiptId sit alongside each other with no check that they refer to the
         * same receipt.
         */
        private String receiptCode;
        /**
         * Defaults to 0 when never set.
         */
        private int receiptId;
        private int unitQty;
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

        public String getCompanyCode() {
            return this.companyCode;
        }

        public String getContainerCode() {
            return this.containerCode;
        }

        public String getConvertedQtyUm() {
            return this.convertedQtyUm;
        }

        public String getExpirationDate() {
            return this.expirationDate;
        }

        public String getIds() {
            return this.ids;
        }

        public String getInventorySts() {
            return this.inventorySts;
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

        public String getPackingCode() {
            return this.packingCode;
        }

        public int getQtyRatio() {
            return this.qtyRatio;
        }

        public int getQuantity() {
            return this.quantity;
        }

        public String getReceiptCode() {
            return this.receiptCode;
        }

        public int getReceiptId() {
            return this.receiptId;
        }

        public int getUnitQty() {
            return this.unitQty;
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

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        public void setConvertedQtyUm(String convertedQtyUm) {
            this.convertedQtyUm = convertedQtyUm;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        /**
         * Stores the string unchanged, including null or an empty value.
         */
        public void setIds(String ids) {
            this.ids = ids;
        }

        public void setInventorySts(String inventorySts) {
            this.inventorySts = inventorySts;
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

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        /**
         * Accepts any int, zero and negatives included, with no check.
         */
        public void setQtyRatio(int qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        /**
         * Accepts any int. No bound is tied to unitQty or qtyRatio.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public void setReceiptId(int receiptId) {
            this.receiptId = receiptId;
        }

        /**
         * Stored as given, with no recalculation of quantity.
         */
        public void setUnitQty(int unitQty) {
            this.unitQty = unitQty;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
