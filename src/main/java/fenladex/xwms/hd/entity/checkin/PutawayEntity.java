/*
 * Holds a mutable object whose data is a PutawayRequest wrapping a single Container, the record
 * that carries almost all the fields. Every getter returns its field unchanged and every setter
 * overwrites it, with no checks, conversions or derived values. Unlike InstockEntity, data here is
 * one object rather than a list. All the Container's numeric fields are int, so an unset one reads
 * 0 rather than null. Fields named with Date, plus created, lastUpdated, totalCases, totalVolume
 * and totalVolWeight, are plain Strings stored as received, with no parsing or format check.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

public class PutawayEntity extends BaseEntity {

    private String code;
    /**
     * Null until setData is called. Reading getData().getContainer() therefore has two levels that
     * may be null: data itself and its container.
     */
    private PutawayRequest data;
    /**
     * error, msg and notify are stored independently, and nothing here requires msg when error is
     * true. Unset, error and notify read false.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public PutawayRequest getData() {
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

    public void setData(PutawayRequest data) {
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
     * A static nested class, so new PutawayEntity.PutawayRequest() needs no outer instance. It
     * holds exactly one Container, not a collection.
     */
    public static class PutawayRequest{

        private Container container;

        public Container getContainer() {
            return container;
        }

        public void setContainer(Container container) {
            this.container = container;
        }

        /**
         * A flat record that declares no constructor, so a fresh Container has null in every
         * String field and 0 in every int field until set.
         */
        public static class Container{
            private String agingDate;
            /**
             * attribute1 through attribute8 are eight separate String fields, not an array or
             * list, so an extra one would need a new field plus its getter and setter. Nothing
             * here gives them a meaning or format.
             */
            private String attribute1;
            private String attribute2;
            private String attribute3;
            private String attribute4;
            private String attribute5;
            private String attribute6;
            private String attribute7;
            private String attribute8;
            /**
             * An int stored independently of attribute1 to attribute8; no code here ties the id to
             * those values.
             */
            private int attributeId;
            private String batch;
            /**
             * buildLPN, crossDockMode, locked, systemLocated and status are ints with no range
             * check. Any int is kept, and an unset one reads 0, the same as an explicit 0.
             */
            private int buildLPN;
            private String checkInBy;
            private String companyCode;
            private String containerCode;
            private String containerType;
            /**
             * Holds only a whole number and is paired with the String convertedQtyUm. Neither is
             * derived from quantity or unitQty here, so whoever changes one must update the
             * others.
             */
            private int convertedQty;
            private String convertedQtyUm;
            /**
             * created and lastUpdated are Strings, not time types. String.compareTo is
             * lexicographic, so "9" sorts after "10" unless both values share one fixed width.
             */
            private String created;
            private int crossDockMode;
            /**
             * An int here but a BigDecimal in InstockEntity.Item, so copying across loses any
             * fraction: BigDecimal.intValue() turns 2.5 into 2.
             */
            private int csQty;
            /**
             * Not derived from manufactureDate, agingDate or any shelf-life figure. Each date
             * field is set on its own.
             */
            private String expirationDate;
            /**
             * fromLocation and toLocation are independent Strings, and nothing here requires them
             * to differ or to be non-null.
             */
            private String fromLocation;
            /**
             * id, receiptId and receiptDetailId are ints. A String id from InstockEntity.Item such
             * as "007" becomes 7 through Integer.parseInt, and text with non-digits throws
             * NumberFormatException.
             */
            private int id;
            private String inventorySts;
            /**
             * inventorySts, iqcStatus and shelfLifeSts are free Strings while status is an int.
             * None of them constrains the others.
             */
            private String iqcStatus;
            private String itemCode;
            private String itemName;
            private String lastUpdated;
            private String lastUpdatedBy;
            /**
             * An int rather than a boolean, so any value can be stored; nothing here defines which
             * values count as locked.
             */
            private int locked;
            private String lot;
            private String manufactureDate;
            private String packingCode;
            /**
             * An int, not a Container reference, so the object holds no link to another Container;
             * an unset value reads 0.
             */
            private int parent;
            private int plQty;
            /**
             * qtyRatio and unitQtyRatio are whole numbers. No multiplication or division with them
             * happens here, so quantity, csQty, plQty and unitQty are not kept consistent with
             * these ratios.
             */
            private int qtyRatio;
            /**
             * An int, so totals above Integer.MAX_VALUE (2147483647) cannot be held. Whatever int
             * the caller passes is kept, including one that overflowed to a negative.
             */
            private int quantity;
            private String receiptCode;
            private int receiptDetailId;
            private int receiptId;
            private String receiptType;
            private String shelfLifeSts;
            private int status;
            private int systemLocated;
            private String toLocation;
            /**
             * totalCases, totalVolume and totalVolWeight are Strings, so they cannot be summed
             * without parsing. They are not computed from csQty or quantity.
             */
            private String totalCases;
            private String totalVolWeight;
            private String totalVolume;
            private String unitDesc;
            private int unitQty;
            private int unitQtyRatio;
            /**
             * Nothing in this class increments or compares version; it changes only through
             * setVersion.
             */
            private int version;
            private String warehouseCode;

            public String getAgingDate() {
                return agingDate;
            }

            public String getAttribute1() {
                return attribute1;
            }

            public String getAttribute2() {
                return attribute2;
            }

            public String getAttribute3() {
                return attribute3;
            }

            public String getAttribute4() {
                return attribute4;
            }

            public String getAttribute5() {
                return attribute5;
            }

            public String getAttribute6() {
                return attribute6;
            }

            public String getAttribute7() {
                return attribute7;
            }

            public String getAttribute8() {
                return attribute8;
            }

            public int getAttributeId() {
                return attributeId;
            }

            public String getBatch() {
                return batch;
            }

            public int getBuildLPN() {
                return buildLPN;
            }

            public String getCheckInBy() {
                return checkInBy;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public String getContainerCode() {
                return containerCode;
            }

            public String getContainerType() {
                return containerType;
            }

            public int getConvertedQty() {
                return convertedQty;
            }

            public String getConvertedQtyUm() {
                return convertedQtyUm;
            }

            public String getCreated() {
                return created;
            }

            public int getCrossDockMode() {
                return crossDockMode;
            }

            public int getCsQty() {
                return csQty;
            }

            public String getExpirationDate() {
                return expirationDate;
            }

            public String getFromLocation() {
                return fromLocation;
            }

            public int getId() {
                return id;
            }

            public String getInventorySts() {
                return inventorySts;
            }

            public String getIqcStatus() {
                return iqcStatus;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            public String getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public int getLocked() {
                return locked;
            }

            public String getLot() {
                return lot;
            }

            public String getManufactureDate() {
                return manufactureDate;
            }

            public String getPackingCode() {
                return packingCode;
            }

            public int getParent() {
                return parent;
            }

            public int getPlQty() {
                return plQty;
            }

            public int getQtyRatio() {
                return qtyRatio;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getReceiptCode() {
                return receiptCode;
            }

            public int getReceiptDetailId() {
                return receiptDetailId;
            }

            public int getReceiptId() {
                return receiptId;
            }

            public String getReceiptType() {
                return receiptType;
            }

            public String getShelfLifeSts() {
                return shelfLifeSts;
            }

            public int getStatus() {
                return status;
            }

            public int getSystemLocated() {
                return systemLocated;
            }

            public String getToLocation() {
                return toLocation;
            }

            public String getTotalCases() {
                return totalCases;
            }

            public String getTotalVolWeight() {
                return totalVolWeight;
            }

            public String getTotalVolume() {
                return totalVolume;
            }

            public String getUnitDesc() {
                return unitDesc;
            }

            public int getUnitQty() {
                return unitQty;
            }

            public int getUnitQtyRatio() {
                return unitQtyRatio;
            }

            public int getVersion() {
                return version;
            }

            public String getWarehouseCode() {
                return warehouseCode;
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

            public void setAttributeId(int attributeId) {
                this.attributeId = attributeId;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setBuildLPN(int buildLPN) {
                this.buildLPN = buildLPN;
            }

            public void setCheckInBy(String checkInBy) {
                this.checkInBy = checkInBy;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public void setContainerCode(String containerCode) {
                this.containerCode = containerCode;
            }

            public void setContainerType(String containerType) {
                this.containerType = containerType;
            }

            public void setConvertedQty(int convertedQty) {
                this.convertedQty = convertedQty;
            }

            public void setConvertedQtyUm(String convertedQtyUm) {
                this.convertedQtyUm = convertedQtyUm;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setCrossDockMode(int crossDockMode) {
                this.crossDockMode = crossDockMode;
            }

            public void setCsQty(int csQty) {
                this.csQty = csQty;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public void setFromLocation(String fromLocation) {
                this.fromLocation = fromLocation;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInventorySts(String inventorySts) {
                this.inventorySts = inventorySts;
            }

            public void setIqcStatus(String iqcStatus) {
                this.iqcStatus = iqcStatus;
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

            /**
             * Any int is stored as given, with no mapping of particular values to locked or
             * unlocked.
             */
            public void setLocked(int locked) {
                this.locked = locked;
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
             * Accepts any int, including this Container's own id; nothing here prevents a
             * self-reference or checks that the parent exists.
             */
            public void setParent(int parent) {
                this.parent = parent;
            }

            public void setPlQty(int plQty) {
                this.plQty = plQty;
            }

            public void setQtyRatio(int qtyRatio) {
                this.qtyRatio = qtyRatio;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setReceiptCode(String receiptCode) {
                this.receiptCode = receiptCode;
            }

            public void setReceiptDetailId(int receiptDetailId) {
                this.receiptDetailId = receiptDetailId;
            }

            public void setReceiptId(int receiptId) {
                this.receiptId = receiptId;
            }

            public void setReceiptType(String receiptType) {
                this.receiptType = receiptType;
            }

            public void setShelfLifeSts(String shelfLifeSts) {
                this.shelfLifeSts = shelfLifeSts;
            }

            /**
             * Overwrites status with no look at the current value, so any status may follow any
             * other.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setSystemLocated(int systemLocated) {
                this.systemLocated = systemLocated;
            }

            public void setToLocation(String toLocation) {
                this.toLocation = toLocation;
            }

            public void setTotalCases(String totalCases) {
                this.totalCases = totalCases;
            }

            public void setTotalVolWeight(String totalVolWeight) {
                this.totalVolWeight = totalVolWeight;
            }

            public void setTotalVolume(String totalVolume) {
                this.totalVolume = totalVolume;
            }

            public void setUnitDesc(String unitDesc) {
                this.unitDesc = unitDesc;
            }

            public void setUnitQty(int unitQty) {
                this.unitQty = unitQty;
            }

            public void setUnitQtyRatio(int unitQtyRatio) {
                this.unitQtyRatio = unitQtyRatio;
            }

            /**
             * Sets version directly, so a lower number than the current one is accepted as well.
             */
            public void setVersion(int version) {
                this.version = version;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }
        }
    }
}
