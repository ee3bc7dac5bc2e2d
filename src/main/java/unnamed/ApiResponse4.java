/*
 * Carries a status envelope (a message, error and notify flags, and a code) together with a list
 * of InventoryItem rows. Both classes are plain mutable holders: each getter returns whatever its
 * setter last stored, with no validation and no derived values. Each row pairs warehouse,
 * location, item, lot and company identifiers with several quantity fields and an optional list of
 * packing units that reuses the receipt entity's nested type.
 */
package unnamed;

import java.util.List;

import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity;

public class ApiResponse4 {
    private String msg;
    /**
     * Until set, error and notify are false and msg and code are null, so a freshly constructed
     * instance reads as a non-error with no message.
     */
    private boolean error;
    private boolean notify;
    private String code;
    /**
     * Stays null until setData is called, because no empty list is created here; callers that
     * iterate it must allow for null.
     */
    private List<InventoryItem> data;
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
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
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public List<InventoryItem> getData() {
        return data;
    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData.
     */
    public void setData(List<InventoryItem> data) {
        this.data = data;
    }
    /**
     * One inventory row. It is static, so it can be created without an outer ApiResponse4
     * instance.
     */
    public static class InventoryItem{
        /**
         * The allocated amount exists twice, as this String and as the int allocatedQty. Nothing
         * here keeps the two in step.
         */
        private String allcQty;
        private int allocatedQty;
        private String attribute1;
        private String companyCode;
        private int csQty;
        /**
         * Int fields such as id default to 0, so a stored 0 cannot be told apart from a value that
         * was never set.
         */
        private int id;
        private String inventorySts;
        private String itemCode;
        private String itemName;
        private String locationCode;
        private String lot;
        private String packingCode;
        private int plQty;
        /**
         * Likewise, qty (String) and quantity (int) are independent fields, and setting one leaves
         * the other untouched.
         */
        private String qty;
        private int quantity;
        private String unit;
        /**
         * Null until set. The element type is borrowed from ReceiptDetailEntity's nested
         * PackingUnit rather than declared here.
         */
        private List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit> units;
        private String warehouseCode;
        public int getCsQty() {
            return csQty;
        }
        public void setCsQty(int csQty) {
            this.csQty = csQty;
        }
        public int getPlQty() {
            return plQty;
        }
        public void setPlQty(int plQty) {
            this.plQty = plQty;
        }
        public String getQty() {
            return qty;
        }
        public void setQty(String qty) {
            this.qty = qty;
        }
        public int getQuantity() {
            return quantity;
        }
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
        public String getAllcQty() {
            return allcQty;
        }
        public void setAllcQty(String allcQty) {
            this.allcQty = allcQty;
        }
        public List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit> getUnits() {
            return units;
        }
        public void setUnits(List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit> units) {
            this.units = units;
        }
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getWarehouseCode() {
            return warehouseCode;
        }
        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
        public String getLocationCode() {
            return locationCode;
        }
        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }
        public String getItemCode() {
            return itemCode;
        }
        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }
        public String getItemName() {
            return itemName;
        }
        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
        public int getAllocatedQty() {
            return allocatedQty;
        }
        public void setAllocatedQty(int allocatedQty) {
            this.allocatedQty = allocatedQty;
        }
        public String getInventorySts() {
            return inventorySts;
        }
        public void setInventorySts(String inventorySts) {
            this.inventorySts = inventorySts;
        }
        public String getLot() {
            return lot;
        }
        public void setLot(String lot) {
            this.lot = lot;
        }
        public String getAttribute1() {
            return attribute1;
        }
        public void setAttribute1(String attribute1) {
            this.attribute1 = attribute1;
        }
        public String getUnit() {
            return unit;
        }
        public void setUnit(String unit) {
            this.unit = unit;
        }
        public String getPackingCode() {
            return packingCode;
        }
        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }
        public String getCompanyCode() {
            return companyCode;
        }
        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }
    }
}
