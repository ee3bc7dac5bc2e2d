/*
 * Mutable data holder shaped as a response envelope: a text code, a message, error and notify
 * flags, and a list of AllocationItem rows, each a flat record of item, batch, location, shipment,
 * quantity and audit fields. Every member is a plain getter or setter that stores or returns the
 * value as given. Nothing is validated, converted or computed, so any rule about these values
 * lives in the code that fills or reads them. Unset fields keep Java defaults: null for String and
 * List, 0 for numbers, false for booleans.
 */
package unnamed;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used and the fields are filled
 * afterwards through the setters.
 */
public class AllocationResponse {
    /**
     * Kept as a String, so a numeric-looking code must be compared as text; it is null until set.
     */
    private String code;
    /**
     * Holds whatever reference setData received, possibly null, so readers should check it before
     * iterating.
     */
    private List<AllocationItem> data;
    /**
     * Primitive, so an unset flag reads as false, never null; notify behaves the same way.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return this.code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<AllocationItem> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Boolean getters use the is prefix, the JavaBeans form that bean-based mappers expect for
     * primitive booleans.
     */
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
     * Assigns the reference without copying, so later edits to the caller's list are visible here.
     */
    public void setData(List<AllocationItem> data) {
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
     * Static nested, so rows can be created on their own without an enclosing response. Like the
     * outer class it has only a default constructor and plain accessors, so negative quantities,
     * zero ids or empty strings are stored as given.
     */
    public static class AllocationItem {
        /**
         * Date-like values here and in expirationDate, manufactureDate, created and lastUpdated
         * are plain Strings; nothing in this class parses them or checks their format.
         */
        private String agingDate;
        /**
         * Quantities are long, so they hold values past int range. No link between allocatedQty,
         * requestedQty and convertedAllocQty is enforced, so allocatedQty may exceed requestedQty.
         */
        private long allocatedQty;
        private String allocationTarget;
        /**
         * attribute1 to attribute5 are five interchangeable String slots with no meaning given in
         * this class.
         */
        private String attribute1;
        private String attribute2;
        private String attribute3;
        private String attribute4;
        private String attribute5;
        /**
         * int, unlike id and the shipment ids, which are long.
         */
        private int attributeId;
        /**
         * Stored apart from auxiliaryUnitCode; the class never checks that one is set when the
         * other is.
         */
        private long auxiliaryQty;
        private String auxiliaryUnitCode;
        private String batch;
        private String companyCode;
        /**
         * No conversion happens here. The converted quantity, its unit in convertedQtyUm and the
         * ratios qtyRatio, umQtyRatio and unitQtyRatio are stored independently, so any ratio math
         * is the caller's job.
         */
        private long convertedAllocQty;
        private String convertedQtyUm;
        /**
         * The audit fields created, createdBy, lastUpdated and lastUpdatedBy are never filled
         * automatically; they stay null unless a setter is called.
         */
        private String created;
        private String createdBy;
        private String expirationDate;
        private String fromLPN;
        private String fromLoc;
        /**
         * fromTemplateField1 to fromTemplateField5 mirror the attribute slots: five untyped
         * Strings.
         */
        private String fromTemplateField1;
        private String fromTemplateField2;
        private String fromTemplateField3;
        private String fromTemplateField4;
        private String fromTemplateField5;
        private String fromZone;
        /**
         * groupIndex and groupNum are separate ints; nothing checks that the index lies below the
         * number.
         */
        private int groupIndex;
        private int groupNum;
        /**
         * Primitive long, so a row whose id was never set reads as 0 and cannot be told apart from
         * a real id of 0.
         */
        private long id;
        private String inventorySts;
        private String itemCode;
        private String itemName;
        private String lastUpdated;
        private String lastUpdatedBy;
        private String manufactureDate;
        private String packingCode;
        /**
         * Default 0; this class applies no ordering by priority.
         */
        private int priority;
        private long qtyRatio;
        private long requestedQty;
        private String shelfLifeSts;
        /**
         * int rather than boolean, so any value, not only 0 or 1, can be stored.
         */
        private int shipContCreated;
        private String shipmentCode;
        /**
         * shipmentId and shipmentDetailId are independent longs; no check ties a detail to its
         * shipment.
         */
        private long shipmentDetailId;
        private long shipmentId;
        private String shipmentType;
        private long umQtyRatio;
        private long unitQty;
        private long unitQtyRatio;
        private String warehouseCode;
        /**
         * int, so it holds a narrower range than the long id fields.
         */
        private int waveId;

        public String getAgingDate() {
            return this.agingDate;
        }

        public long getAllocatedQty() {
            return this.allocatedQty;
        }

        /**
         * Returned as set; it is null when the row never received a target.
         */
        public String getAllocationTarget() {
            return this.allocationTarget;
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

        public int getAttributeId() {
            return this.attributeId;
        }

        public long getAuxiliaryQty() {
            return this.auxiliaryQty;
        }

        public String getAuxiliaryUnitCode() {
            return this.auxiliaryUnitCode;
        }

        public String getBatch() {
            return this.batch;
        }

        public String getCompanyCode() {
            return this.companyCode;
        }

        public long getConvertedAllocQty() {
            return this.convertedAllocQty;
        }

        public String getConvertedQtyUm() {
            return this.convertedQtyUm;
        }

        public String getCreated() {
            return this.created;
        }

        public String getCreatedBy() {
            return this.createdBy;
        }

        public String getExpirationDate() {
            return this.expirationDate;
        }

        public String getFromLPN() {
            return this.fromLPN;
        }

        public String getFromLoc() {
            return this.fromLoc;
        }

        public String getFromTemplateField1() {
            return this.fromTemplateField1;
        }

        public String getFromTemplateField2() {
            return this.fromTemplateField2;
        }

        public String getFromTemplateField3() {
            return this.fromTemplateField3;
        }

        public String getFromTemplateField4() {
            return this.fromTemplateField4;
        }

        public String getFromTemplateField5() {
            return this.fromTemplateField5;
        }

        public String getFromZone() {
            return this.fromZone;
        }

        public int getGroupIndex() {
            return this.groupIndex;
        }

        public int getGroupNum() {
            return this.groupNum;
        }

        public long getId() {
            return this.id;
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

        public String getLastUpdated() {
            return this.lastUpdated;
        }

        public String getLastUpdatedBy() {
            return this.lastUpdatedBy;
        }

        public String getManufactureDate() {
            return this.manufactureDate;
        }

        public String getPackingCode() {
            return this.packingCode;
        }

        public int getPriority() {
            return this.priority;
        }

        public long getQtyRatio() {
            return this.qtyRatio;
        }

        /**
         * Returned as set; nothing compares it with allocatedQty.
         */
        public long getRequestedQty() {
            return this.requestedQty;
        }

        public String getShelfLifeSts() {
            return this.shelfLifeSts;
        }

        public int getShipContCreated() {
            return this.shipContCreated;
        }

        public String getShipmentCode() {
            return this.shipmentCode;
        }

        public long getShipmentDetailId() {
            return this.shipmentDetailId;
        }

        public long getShipmentId() {
            return this.shipmentId;
        }

        public String getShipmentType() {
            return this.shipmentType;
        }

        public long getUmQtyRatio() {
            return this.umQtyRatio;
        }

        /**
         * unitQty is stored on its own; nothing derives it from a ratio field.
         */
        public long getUnitQty() {
            return this.unitQty;
        }

        public long getUnitQtyRatio() {
            return this.unitQtyRatio;
        }

        public String getWarehouseCode() {
            return this.warehouseCode;
        }

        public int getWaveId() {
            return this.waveId;
        }

        public void setAgingDate(String agingDate) {
            this.agingDate = agingDate;
        }

        /**
         * Accepts any long, including negative values; no bound is applied.
         */
        public void setAllocatedQty(long allocatedQty) {
            this.allocatedQty = allocatedQty;
        }

        public void setAllocationTarget(String allocationTarget) {
            this.allocationTarget = allocationTarget;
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

        public void setConvertedAllocQty(long convertedAllocQty) {
            this.convertedAllocQty = convertedAllocQty;
        }

        public void setConvertedQtyUm(String convertedQtyUm) {
            this.convertedQtyUm = convertedQtyUm;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setFromLPN(String fromLPN) {
            this.fromLPN = fromLPN;
        }

        public void setFromLoc(String fromLoc) {
            this.fromLoc = fromLoc;
        }

        public void setFromTemplateField1(String fromTemplateField1) {
            this.fromTemplateField1 = fromTemplateField1;
        }

        public void setFromTemplateField2(String fromTemplateField2) {
            this.fromTemplateField2 = fromTemplateField2;
        }

        public void setFromTemplateField3(String fromTemplateField3) {
            this.fromTemplateField3 = fromTemplateField3;
        }

        public void setFromTemplateField4(String fromTemplateField4) {
            this.fromTemplateField4 = fromTemplateField4;
        }

        public void setFromTemplateField5(String fromTemplateField5) {
            this.fromTemplateField5 = fromTemplateField5;
        }

        public void setFromZone(String fromZone) {
            this.fromZone = fromZone;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        /**
         * Overwrites the id with no uniqueness check against other rows.
         */
        public void setId(long id) {
            this.id = id;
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

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setQtyRatio(long qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public void setRequestedQty(long requestedQty) {
            this.requestedQty = requestedQty;
        }

        public void setShelfLifeSts(String shelfLifeSts) {
            this.shelfLifeSts = shelfLifeSts;
        }

        /**
         * Any int is accepted; there is no clamp to 0 or 1.
         */
        public void setShipContCreated(int shipContCreated) {
            this.shipContCreated = shipContCreated;
        }

        public void setShipmentCode(String shipmentCode) {
            this.shipmentCode = shipmentCode;
        }

        public void setShipmentDetailId(long shipmentDetailId) {
            this.shipmentDetailId = shipmentDetailId;
        }

        public void setShipmentId(long shipmentId) {
            this.shipmentId = shipmentId;
        }

        public void setShipmentType(String shipmentType) {
            this.shipmentType = shipmentType;
        }

        public void setUmQtyRatio(long umQtyRatio) {
            this.umQtyRatio = umQtyRatio;
        }

        public void setUnitQty(long unitQty) {
            this.unitQty = unitQty;
        }

        public void setUnitQtyRatio(long unitQtyRatio) {
            this.unitQtyRatio = unitQtyRatio;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        /**
         * Like every setter in this class, it only assigns its own field and touches no other
         * state.
         */
        public void setWaveId(int waveId) {
            this.waveId = waveId;
        }
    }
}
