/*
 * Holds a mutable object tree: the outer object carries code, msg, error and notify alongside a
 * list of Item records in data, each Item holds lists of Barcode and Packing, and each Packing
 * holds a list of Unit. No logic goes beyond field storage. Every getter returns its field as
 * stored and every setter overwrites it, so lists passed in are kept by reference and later edits
 * to them show through the getters. Quantities and ratios are BigDecimal, which reads null when
 * unset, while the many int fields such as trackLPN or unitWeight read 0 when unset.
 */
package fenladex.xwms.hd.entity.checkin;

import java.math.BigDecimal;
import java.util.List;

import unnamed.BaseEntity;

public class InstockEntity extends BaseEntity {
    /**
     * PutawayEntity, QuickCheckEntity and ReceiptCodeCreatResultEntity also declare code, data,
     * error, msg and notify with the same types. Only the type of data differs, so code that reads
     * one of these objects can read the others the same way.
     */
    private String code;
    /**
     * Null until setData runs. The list is stored as passed, not copied, so a caller that keeps
     * its own reference and edits it changes what getData returns. An empty list and null stay
     * distinct.
     */
    private List<Item> data;
    /**
     * A primitive flag, so when never set it reads false and cannot be told apart from an explicit
     * false. error and msg are stored independently, and nothing here requires msg to be set when
     * error is true.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    /**
     * Returns the live list, not a copy: adding or removing through it edits this entity's data.
     * Callers must handle null when setData was never called.
     */
    public List<Item> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so under JavaBeans naming the
     * property is error, not isError; the same holds for isNotify.
     */
    public boolean isError() {
        return error;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<Item> data) {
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
     * A static nested class, so it can be built as new InstockEntity.Item() without an outer
     * instance. It declares no constructor, so every field starts at null, 0 or false until its
     * setter runs.
     */
    public static class Item{
        private String attributeTemplateCode;
        private List<Barcode> barcodes;
        /**
         * collectCsQty is an int while csQty beside it is a BigDecimal. The two are stored
         * independently, and nothing keeps them equal or in any ratio.
         */
        private int collectCsQty;
        private String companyCode;
        /**
         * csQty, openQty, plQty, qtyRatio and totalQty may be null when unset and can hold
         * fractions. With BigDecimal, equals treats 2.0 and 2.00 as different values while
         * compareTo returns 0 for them.
         */
        private BigDecimal csQty;
        private int daysToExpire;
        private int goodShelfLife;
        /**
         * id and receiptId are Strings here, next to the String receiptCode. Nothing here links
         * receiptId to receiptCode, and each is set on its own.
         */
        private String id;
        private String itemCode;
        private String itemName;
        private BigDecimal openQty;
        private String packingCode;
        /**
         * Kept by reference like barcodes and in the order received. No method here checks that
         * packingCode names one of these Packing entries.
         */
        private List<Packing> packingList;
        private BigDecimal plQty;
        private int preImportSerialNum;
        /**
         * qtyRatio is a BigDecimal here but an int in PutawayEntity.Container. Values moved
         * between the two classes need an explicit conversion.
         */
        private BigDecimal qtyRatio;
        private String receiptCode;
        private String receiptId;
        private int recordItemSizeWeight;
        private int shelfLifeControl;
        private int showEach;
        private BigDecimal totalQty;
        /**
         * trackLPN, trackSerialNum, shelfLifeControl, showEach and recordItemSizeWeight are plain
         * ints with no range check. Any value, including a negative one, is kept, and an unset one
         * reads 0.
         */
        private int trackLPN;
        private int trackSerialNum;
        private int unitHeight;
        private int unitLength;
        private int unitWeight;
        /**
         * unitHeight, unitLength, unitWeight and unitWidth are ints, so any fractional measure has
         * to be rounded before it can be stored here.
         */
        private int unitWidth;
        private String warehouseCode;

        public String getAttributeTemplateCode() {
            return attributeTemplateCode;
        }

        public List<Barcode> getBarcodes() {
            return barcodes;
        }

        public int getCollectCsQty() {
            return collectCsQty;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public BigDecimal getCsQty() {
            return csQty;
        }

        public int getDaysToExpire() {
            return daysToExpire;
        }

        public int getGoodShelfLife() {
            return goodShelfLife;
        }

        public String getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public BigDecimal getOpenQty() {
            return openQty;
        }

        public String getPackingCode() {
            return packingCode;
        }

        /**
         * Returns the stored list itself, or null when setPackingList was never called.
         */
        public List<Packing> getPackingList() {
            return packingList;
        }

        public BigDecimal getPlQty() {
            return plQty;
        }

        public int getPreImportSerialNum() {
            return preImportSerialNum;
        }

        public BigDecimal getQtyRatio() {
            return qtyRatio;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public int getRecordItemSizeWeight() {
            return recordItemSizeWeight;
        }

        public int getShelfLifeControl() {
            return shelfLifeControl;
        }

        public int getShowEach() {
            return showEach;
        }

        public BigDecimal getTotalQty() {
            return totalQty;
        }

        public int getTrackLPN() {
            return trackLPN;
        }

        public int getTrackSerialNum() {
            return trackSerialNum;
        }

        public int getUnitHeight() {
            return unitHeight;
        }

        public int getUnitLength() {
            return unitLength;
        }

        public int getUnitWeight() {
            return unitWeight;
        }

        public int getUnitWidth() {
            return unitWidth;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setAttributeTemplateCode(String attributeTemplateCode) {
            this.attributeTemplateCode = attributeTemplateCode;
        }

        public void setBarcodes(List<Barcode> barcodes) {
            this.barcodes = barcodes;
        }

        public void setCollectCsQty(int collectCsQty) {
            this.collectCsQty = collectCsQty;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCsQty(BigDecimal csQty) {
            this.csQty = csQty;
        }

        public void setDaysToExpire(int daysToExpire) {
            this.daysToExpire = daysToExpire;
        }

        public void setGoodShelfLife(int goodShelfLife) {
            this.goodShelfLife = goodShelfLife;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setOpenQty(BigDecimal openQty) {
            this.openQty = openQty;
        }

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        public void setPackingList(List<Packing> packingList) {
            this.packingList = packingList;
        }

        public void setPlQty(BigDecimal plQty) {
            this.plQty = plQty;
        }

        public void setPreImportSerialNum(int preImportSerialNum) {
            this.preImportSerialNum = preImportSerialNum;
        }

        public void setQtyRatio(BigDecimal qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public void setRecordItemSizeWeight(int recordItemSizeWeight) {
            this.recordItemSizeWeight = recordItemSizeWeight;
        }

        public void setShelfLifeControl(int shelfLifeControl) {
            this.shelfLifeControl = shelfLifeControl;
        }

        public void setShowEach(int showEach) {
            this.showEach = showEach;
        }

        public void setTotalQty(BigDecimal totalQty) {
            this.totalQty = totalQty;
        }

        public void setTrackLPN(int trackLPN) {
            this.trackLPN = trackLPN;
        }

        public void setTrackSerialNum(int trackSerialNum) {
            this.trackSerialNum = trackSerialNum;
        }

        public void setUnitHeight(int unitHeight) {
            this.unitHeight = unitHeight;
        }

        public void setUnitLength(int unitLength) {
            this.unitLength = unitLength;
        }

        public void setUnitWeight(int unitWeight) {
            this.unitWeight = unitWeight;
        }

        public void setUnitWidth(int unitWidth) {
            this.unitWidth = unitWidth;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        /**
         * Barcode entries are independent objects. Their packingCode and unitQty are not checked
         * against the enclosing Item or its Packing list, and because a List allows duplicates,
         * one Item may hold several entries with the same barcode text.
         */
        public static class Barcode{
            private String barcode;
            private String packingCode;
            private String quantityUM;
            /**
             * May be null when unset. No unit is attached to it beyond the quantityUM string,
             * which is stored as given.
             */
            private BigDecimal unitQty;

            public String getBarcode() {
                return barcode;
            }

            public String getPackingCode() {
                return packingCode;
            }

            public String getQuantityUM() {
                return quantityUM;
            }

            public BigDecimal getUnitQty() {
                return unitQty;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setPackingCode(String packingCode) {
                this.packingCode = packingCode;
            }

            public void setQuantityUM(String quantityUM) {
                this.quantityUM = quantityUM;
            }

            public void setUnitQty(BigDecimal unitQty) {
                this.unitQty = unitQty;
            }
        }

        /**
         * Pairs a packingCode and packingName with a Unit list. The list is kept by reference, in
         * whatever order the setter received it.
         */
        public static class Packing{
            private String packingCode;
            private String packingName;
            private List<Unit> unitList;

            public String getPackingCode() {
                return packingCode;
            }

            public String getPackingName() {
                return packingName;
            }

            public List<Unit> getUnitList() {
                return unitList;
            }

            public void setPackingCode(String packingCode) {
                this.packingCode = packingCode;
            }

            public void setPackingName(String packingName) {
                this.packingName = packingName;
            }

            public void setUnitList(List<Unit> unitList) {
                this.unitList = unitList;
            }

            /**
             * Nested two levels deep, so outside code names it InstockEntity.Item.Packing.Unit.
             */
            public static class Unit{
                /**
                 * A primitive boolean read through isSplit; unset means false.
                 */
                private boolean split;
                private String unitCode;
                private String unitName;
                /**
                 * Has the same type as Barcode.unitQty, but no code here links a Barcode to a
                 * Unit.
                 */
                private BigDecimal unitQty;

                public String getUnitCode() {
                    return unitCode;
                }

                public String getUnitName() {
                    return unitName;
                }

                public BigDecimal getUnitQty() {
                    return unitQty;
                }

                public boolean isSplit() {
                    return split;
                }

                public void setSplit(boolean split) {
                    this.split = split;
                }

                public void setUnitCode(String unitCode) {
                    this.unitCode = unitCode;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                public void setUnitQty(BigDecimal unitQty) {
                    this.unitQty = unitQty;
                }
            }
        }
    }
}
