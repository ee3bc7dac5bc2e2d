/*
 * Models an inventory query reply: a status envelope of code, message and error and notify flags,
 * with a list of InventoryItem rows as payload. Each row describes stock for one item at a
 * location and LPN. It holds several quantity counts as long values, descriptive codes and
 * statuses as Strings, and dates as unparsed text. All members are plain accessors, and nothing
 * here computes one quantity from another or checks them against each other.
 */
package fenladex.xwms.hd.entity.outbound;

import java.util.List;

/**
 * Inventory query response with a list payload. Unlike the other entities it does not extend
 * BaseEntity, so it cannot be passed where a BaseEntity is expected.
 */
public class InventoryResponse {

    private String code;
    /**
     * Null until setData is called, and the getter hands back this same list. MapInvEntity reuses
     * the nested InventoryItem type for its grouped payload.
     */
    private List<InventoryItem> data;
    /**
     * Primitive flags default to false, so a reply whose error field was never set gives isError()
     * == false.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<InventoryItem> getData() {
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

    public void setData(List<InventoryItem> data) {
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
     * One inventory row. It is public and static, so it can be created and held without any
     * enclosing InventoryResponse, as MapInvEntity does with its map of lists.
     */
    public static class InventoryItem {
        /**
         * 已分配数量
         */
        private long allocatedQty;

        /**
         * 属性1
         */
        private String attribute1;

        /**
         * 属性2
         */
        private String attribute2;

        /**
         * An int, while the row's own id is a long, so attribute ids beyond the int range cannot
         * be stored here.
         */
        private int attributeId;

        /**
         * 辅助数量
         */
        private long auxiliaryQty;

        /**
         * 辅助单位编码
         */
        private String auxiliaryUnitCode;

        /**
         * 批次
         */
        private String batch;

        /**
         * 组织编码
         */
        private String companyCode;

        /**
         * CS数量
         */
        private long csQty;

        /**
         * 冻结数量
         */
        private long frozenQty;

        /**
         * A long row id that defaults to 0 when never set, which cannot be told apart from a real
         * id of 0.
         */
        private long id;

        // 在途库存
        private long inTransitQty;

        // 库存状态
        private String inventorySts;

        // 物料编码
        private String itemCode;

        // 物料 iqc 状态
        private String itemIqcStatus;
        /**
         * Plain text with no link to itemCode enforced. The two can disagree if they are set
         * separately.
         */
        private String itemName;
        /**
         * Kept as raw text with no date format parsed or checked. Any ordering a caller applies to
         * it is lexical unless the caller parses it first.
         */
        private String lastOnHandQtyUpdated;
        /**
         * The explicit 0 matches the default for a long. This number is separate from the String
         * field value, and neither is derived from the other.
         */
        private long lValue = 0;

        // 库位编号
        private String locationCode;
        // 锁定数量
        private long lockedQty;
        // 托盘号
        private String lpn;
        // 主单位名称
        private String mainUnitName;
        /**
         * Also raw text, like lastOnHandQtyUpdated, with no parsing or format rule applied.
         */
        private String manufactureDate;
        // 现有数量
        private long onHandQty;
        private String packingCode;
        private String parentCode;
        /**
         * plQty and qtyRatio are long like the other counts. No relation between them and
         * onHandQty or csQty is computed here, so a caller needing one derived from another must
         * do that itself.
         */
        private long plQty;
        private long qtyRatio;
        /**
         * Status strings such as this one and inventorySts are stored as received, with no check
         * against a fixed set of values.
         */
        private String shelfLifeSts;
        private String value;
        private String vendorName;
        private String warehouseCode;

        /**
         * Getters return stored values directly. The long quantities cannot be null, so a count
         * that was never set reads as 0.
         */
        public long getAllocatedQty() {
            return allocatedQty;
        }

        public String getAttribute1() {
            return attribute1;
        }

        public String getAttribute2() {
            return attribute2;
        }

        public int getAttributeId() {
            return attributeId;
        }

        public long getAuxiliaryQty() {
            return auxiliaryQty;
        }

        public String getAuxiliaryUnitCode() {
            return auxiliaryUnitCode;
        }

        public String getBatch() {
            return batch;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public long getCsQty() {
            return csQty;
        }

        public long getFrozenQty() {
            return frozenQty;
        }

        public long getId() {
            return id;
        }

        public long getInTransitQty() {
            return inTransitQty;
        }

        public String getInventorySts() {
            return inventorySts;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemIqcStatus() {
            return itemIqcStatus;
        }

        public String getItemName() {
            return itemName;
        }

        public String getLastOnHandQtyUpdated() {
            return lastOnHandQtyUpdated;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public long getLockedQty() {
            return lockedQty;
        }

        public String getLpn() {
            return lpn;
        }

        public String getMainUnitName() {
            return mainUnitName;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public long getOnHandQty() {
            return onHandQty;
        }

        public String getPackingCode() {
            return packingCode;
        }

        public String getParentCode() {
            return parentCode;
        }

        public long getPlQty() {
            return plQty;
        }

        public long getQtyRatio() {
            return qtyRatio;
        }

        public String getShelfLifeSts() {
            return shelfLifeSts;
        }

        public String getValue() {
            return value;
        }

        public String getVendorName() {
            return vendorName;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        /**
         * The lowercase l after get keeps the JavaBeans property name equal to the field name
         * lValue. A getter named getLValue would instead be read as a property named LValue under
         * the standard decapitalisation rule.
         */
        public long getlValue() {
            return lValue;
        }

        /**
         * Setters assign without validation, so negative quantities and null strings are stored as
         * given.
         */
        public void setAllocatedQty(long allocatedQty) {
            this.allocatedQty = allocatedQty;
        }

        public void setAttribute1(String attribute1) {
            this.attribute1 = attribute1;
        }

        public void setAttribute2(String attribute2) {
            this.attribute2 = attribute2;
        }

        public void setAttributeId(int attributeId) {
            this.attributeId = attributeId;
        }

        public void setAuxiliaryQty(long auxiliaryQty) {
            this.auxiliaryQty = auxiliaryQty;
        }

        public void setAuxiliaryUnitCode(String auxiliaryUnitCode) {
            this.auxiliaryUnitCode = auxiliaryUnitCode;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCsQty(long csQty) {
            this.csQty = csQty;
        }

        public void setFrozenQty(long frozenQty) {
            this.frozenQty = frozenQty;
        }

        /**
         * Accepts any long, including 0 and negative values, with no uniqueness check across rows.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setInTransitQty(long inTransitQty) {
            this.inTransitQty = inTransitQty;
        }

        public void setInventorySts(String inventorySts) {
            this.inventorySts = inventorySts;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemIqcStatus(String itemIqcStatus) {
            this.itemIqcStatus = itemIqcStatus;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setLastOnHandQtyUpdated(String lastOnHandQtyUpdated) {
            this.lastOnHandQtyUpdated = lastOnHandQtyUpdated;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLockedQty(long lockedQty) {
            this.lockedQty = lockedQty;
        }

        public void setLpn(String lpn) {
            this.lpn = lpn;
        }

        public void setMainUnitName(String mainUnitName) {
            this.mainUnitName = mainUnitName;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public void setOnHandQty(long onHandQty) {
            this.onHandQty = onHandQty;
        }

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setPlQty(long plQty) {
            this.plQty = plQty;
        }

        public void setQtyRatio(long qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public void setShelfLifeSts(String shelfLifeSts) {
            this.shelfLifeSts = shelfLifeSts;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        /**
         * Pairs with getlValue. Both keep the same lowercase-l spelling, so introspection sees one
         * readable and writable property rather than two unmatched halves.
         */
        public void setlValue(long lValue) {
            this.lValue = lValue;
        }
    }
}
