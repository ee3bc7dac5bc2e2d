/*
 * Plain data holder for one container record: an outer object carries a status code, an error
 * flag, a message and a notify flag next to a payload, and the payload pairs a container line with
 * a receipt header and a days-to-expire count. Every member is a field with a direct getter and
 * setter, so nothing is validated, derived or copied. Values move only through the setters,
 * typically from whatever maps data into the object, and back out through the getters. No method
 * depends on another being called first, but readers must handle fields that were never set.
 */
package fenladex.xwms.hd.entity.receiptHD;

import unnamed.BaseEntity;
import unnamed.ReceiptHeader;

/**
 * The payload field starts as null and is filled only by setData, so callers must null-check
 * getData() before reaching the container or header. The two boolean flags default to false, so an
 * instance that was never filled reads as "no error, no notify".
 */
public class ContainerDetailEntity extends BaseEntity {

    private String code;
    /**
     * Holds the reference passed to setData, so later changes to that ContainerData object are
     * seen through this getter too.
     */
    private ContainerData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() { return code; }
    public ContainerData getData() { return data; }
    public String getMsg() { return msg; }
    public boolean isError() { return error; }
    public boolean isNotify() { return notify; }

    public void setCode(String code) { this.code = code; }
    public void setData(ContainerData data) { this.data = data; }
    public void setError(boolean error) { this.error = error; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setNotify(boolean notify) { this.notify = notify; }

    /**
     * Static nested class, so it can be created on its own without an outer ContainerDetailEntity
     * instance.
     */
    public static class ContainerData {
        private ContainerItem container;
        /**
         * Boxed Integer, so a missing value stays null rather than 0; unboxing it into an int
         * while it is null throws NullPointerException.
         */
        private Integer daysToExpire;
        /**
         * Kept as a shared reference to the header object; nothing here reads or checks its
         * contents.
         */
        private ReceiptHeader receiptHeader;

        public ContainerItem getContainer() { return container; }
        public Integer getDaysToExpire() { return daysToExpire; }
        public ReceiptHeader getReceiptHeader() { return receiptHeader; }

        /**
         * Replaces the container reference outright; passing null clears it and no merge with the
         * previous item takes place.
         */
        public void setContainer(ContainerItem container) { this.container = container; }
        public void setDaysToExpire(Integer daysToExpire) { this.daysToExpire = daysToExpire; }
        public void setReceiptHeader(ReceiptHeader receiptHeader) { this.receiptHeader = receiptHeader; }

        // 内部类：容器项
        public static class ContainerItem {
            /**
             * Every date and time field in this item is plain String, so no format is parsed or
             * enforced, and comparing two dates means comparing text unless the caller parses them
             * first.
             */
            private String agingDate;
            private String attribute1;
            private String attribute2;
            private String attribute5;
            /**
             * Primitive long, so an unset quantity reads as 0 and cannot be told apart from a real
             * zero; the same holds for id, qtyRatio, quantity, receiptDetailId and receiptId.
             */
            private long auxiliaryQty;
            private String auxiliaryUnitCode;
            private String batch;
            private String checkInAt;
            private String checkInBy;
            private String companyCode;
            private String containerCode;
            /**
             * Stored as text, unlike the numeric quantity fields, so any arithmetic with it needs
             * explicit parsing by the caller.
             */
            private String convertedQtyUm;
            private String created;
            private String createdBy;
            private String expirationDate;
            private String fromLocation;
            /**
             * Defaults to 0 when never set, so a 0 id does not prove the item came from stored
             * data.
             */
            private long id;
            private String inventorySts;
            private String iqcRuleCode;
            private String itemCode;
            private String itemIqcStatus;
            private String itemName;
            private String lastUpdated;
            private String lastUpdatedBy;
            private String mainUnitName;
            private String manufactureDate;
            private String packingCode;
            private String parentLpn;
            /**
             * No link between qtyRatio, quantity and auxiliaryQty is kept here; setting one leaves
             * the others unchanged, so any ratio math belongs to the caller.
             */
            private long qtyRatio;
            private long quantity;
            private String receiptCode;
            private long receiptDetailId;
            private long receiptId;
            private String receiptType;
            private String shelfLifeSts;
            /**
             * Primitive int defaulting to 0; the value is only stored and returned, never
             * incremented by these accessors.
             */
            private int version;
            private String warehouseCode;

            // Getters
            public String getAgingDate() { return agingDate; }
            public String getAttribute1() { return attribute1; }
            public String getAttribute2() { return attribute2; }
            public String getAttribute5() { return attribute5; }
            public long getAuxiliaryQty() { return auxiliaryQty; }
            public String getAuxiliaryUnitCode() { return auxiliaryUnitCode; }
            public String getBatch() { return batch; }
            public String getCheckInAt() { return checkInAt; }
            public String getCheckInBy() { return checkInBy; }
            public String getCompanyCode() { return companyCode; }
            public String getContainerCode() { return containerCode; }
            public String getConvertedQtyUm() { return convertedQtyUm; }
            public String getCreated() { return created; }
            public String getCreatedBy() { return createdBy; }
            public String getExpirationDate() { return expirationDate; }
            public String getFromLocation() { return fromLocation; }
            public long getId() { return id; }
            public String getInventorySts() { return inventorySts; }
            public String getIqcRuleCode() { return iqcRuleCode; }
            public String getItemCode() { return itemCode; }
            public String getItemIqcStatus() { return itemIqcStatus; }
            public String getItemName() { return itemName; }
            public String getLastUpdated() { return lastUpdated; }
            public String getLastUpdatedBy() { return lastUpdatedBy; }
            public String getMainUnitName() { return mainUnitName; }
            public String getManufactureDate() { return manufactureDate; }
            public String getPackingCode() { return packingCode; }
            public String getParentLpn() { return parentLpn; }
            public long getQtyRatio() { return qtyRatio; }
            public long getQuantity() { return quantity; }
            public String getReceiptCode() { return receiptCode; }
            public long getReceiptDetailId() { return receiptDetailId; }
            public long getReceiptId() { return receiptId; }
            public String getReceiptType() { return receiptType; }
            public String getShelfLifeSts() { return shelfLifeSts; }
            public int getVersion() { return version; }
            public String getWarehouseCode() { return warehouseCode; }

            // Setters
            public void setAgingDate(String agingDate) { this.agingDate = agingDate; }
            public void setAttribute1(String attribute1) { this.attribute1 = attribute1; }
            public void setAttribute2(String attribute2) { this.attribute2 = attribute2; }
            public void setAttribute5(String attribute5) { this.attribute5 = attribute5; }
            public void setAuxiliaryQty(long auxiliaryQty) { this.auxiliaryQty = auxiliaryQty; }
            public void setAuxiliaryUnitCode(String auxiliaryUnitCode) { this.auxiliaryUnitCode = auxiliaryUnitCode; }
            public void setBatch(String batch) { this.batch = batch; }
            public void setCheckInAt(String checkInAt) { this.checkInAt = checkInAt; }
            public void setCheckInBy(String checkInBy) { this.checkInBy = checkInBy; }
            public void setCompanyCode(String companyCode) { this.companyCode = companyCode; }
            public void setContainerCode(String containerCode) { this.containerCode = containerCode; }
            public void setConvertedQtyUm(String convertedQtyUm) { this.convertedQtyUm = convertedQtyUm; }
            public void setCreated(String created) { this.created = created; }
            public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
            public void setExpirationDate(String expirationDate) { this.expirationDate = expirationDate; }
            public void setFromLocation(String fromLocation) { this.fromLocation = fromLocation; }
            /**
             * Overwrites the id with no check, so negative or zero values are accepted as given.
             */
            public void setId(long id) { this.id = id; }
            public void setInventorySts(String inventorySts) { this.inventorySts = inventorySts; }
            public void setIqcRuleCode(String iqcRuleCode) { this.iqcRuleCode = iqcRuleCode; }
            public void setItemCode(String itemCode) { this.itemCode = itemCode; }
            public void setItemIqcStatus(String itemIqcStatus) { this.itemIqcStatus = itemIqcStatus; }
            public void setItemName(String itemName) { this.itemName = itemName; }
            public void setLastUpdated(String lastUpdated) { this.lastUpdated = lastUpdated; }
            public void setLastUpdatedBy(String lastUpdatedBy) { this.lastUpdatedBy = lastUpdatedBy; }
            public void setMainUnitName(String mainUnitName) { this.mainUnitName = mainUnitName; }
            public void setManufactureDate(String manufactureDate) { this.manufactureDate = manufactureDate; }
            public void setPackingCode(String packingCode) { this.packingCode = packingCode; }
            public void setParentLpn(String parentLpn) { this.parentLpn = parentLpn; }
            public void setQtyRatio(long qtyRatio) { this.qtyRatio = qtyRatio; }
            public void setQuantity(long quantity) { this.quantity = quantity; }
            public void setReceiptCode(String receiptCode) { this.receiptCode = receiptCode; }
            public void setReceiptDetailId(long receiptDetailId) { this.receiptDetailId = receiptDetailId; }
            public void setReceiptId(long receiptId) { this.receiptId = receiptId; }
            public void setReceiptType(String receiptType) { this.receiptType = receiptType; }
            public void setShelfLifeSts(String shelfLifeSts) { this.shelfLifeSts = shelfLifeSts; }
            /**
             * Stores the version as given; nothing here compares it with the previous value.
             */
            public void setVersion(int version) { this.version = version; }
            public void setWarehouseCode(String warehouseCode) { this.warehouseCode = warehouseCode; }
        }
    }
}
