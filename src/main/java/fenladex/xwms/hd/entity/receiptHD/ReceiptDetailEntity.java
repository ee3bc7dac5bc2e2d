/*
 * Data holder for receipt detail lines: an outer object carries a code, an error flag, two message
 * fields and a notify flag beside a payload holding two lists of detail lines. Each detail line
 * has quantity, shelf-life, tracking and size fields plus a list of packing options, and each
 * option lists its units. Unlike the other payload holders here, the payload and its two lists are
 * created up front, so a fresh instance yields empty lists rather than null. Every other member is
 * a plain getter or setter with no checks or derived values.
 */
package fenladex.xwms.hd.entity.receiptHD;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseEntity;

public class ReceiptDetailEntity extends BaseEntity {
    private String code;
    /**
     * Created eagerly, so getData() returns a usable object unless setData(null) was called, and
     * callers can add detail lines without creating the payload first.
     */
    private ReceiptDetailData data = new ReceiptDetailData();
    private boolean error;
    /**
     * Two separate text fields, message and msg, are kept; setting one never fills the other, so
     * readers must check the one they expect.
     */
    private String message;
    private String msg;
    private boolean notify;

    public String getCode() { return code; }
    public ReceiptDetailData getData() { return data; }
    public String getMessage() { return message; }
    public String getMsg() { return msg; }
    public boolean isError() { return error; }
    public boolean isNotify() { return notify; }

    public void setCode(String code) { this.code = code; }
    public void setData(ReceiptDetailData data) { this.data = data; }
    public void setError(boolean error) { this.error = error; }
    public void setMessage(String message) { this.message = message; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setNotify(boolean notify) { this.notify = notify; }

    // data 内部类
    public static class ReceiptDetailData {
        /**
         * Both lists start empty, so iterating over them on a fresh instance loops zero times
         * instead of throwing NullPointerException.
         */
        private List<ReceiptDetail> details = new ArrayList<>();
        /**
         * Held separately from details; adding a line to one list does not add it to the other.
         */
        private List<ReceiptDetail> detailList = new ArrayList<>();

        public List<ReceiptDetail> getDetailList() { return detailList; }
        public List<ReceiptDetail> getDetails() { return details; }

        /**
         * Replaces the list reference; passing null undoes the empty default and brings back null
         * checks for readers.
         */
        public void setDetailList(List<ReceiptDetail> detailList) { this.detailList = detailList; }
        public void setDetails(List<ReceiptDetail> details) { this.details = details; }

        // ReceiptDetail 内部类
        public static class ReceiptDetail {
            private String attribute1;
            private String attributeTemplateCode;
            /**
             * Stored as String here, so any numeric use needs parsing by the caller.
             */
            private String auxiliaryQty;
            private long basicQty;
            private int collectCsQty;
            private String companyCode;
            private long csQty;
            private int daysToExpire;
            /**
             * fulfillQty, sumFulfillQty and sumQty are boxed Long and may be null, while openQty,
             * plQty, tempQty and totalQty are primitive long and read 0 when unset; for example,
             * long q = getSumQty() throws NullPointerException if sumQty was never set.
             */
            private Long fulfillQty;
            private int goodShelfLife;
            private long id;
            private String imageId;
            private String itemCode;
            private String itemName;
            private long openQty;
            private String packingCode;
            /**
             * Unlike the outer lists, this one starts as null, so callers must null-check
             * getPackingList() before iterating.
             */
            private List<PackingInfo> packingList;
            private long plQty;
            private int preImportSerialNum;
            private long qtyRatio;
            private String receiptCode;
            private long receiptId;
            private int recordItemSizeWeight;
            /**
             * BigDecimal keeps an exact decimal value and is null until set; it is a public field,
             * so it can also be read or written directly, skipping the accessors.
             */
            public java.math.BigDecimal sapRemainingQty;
            private int shelfLifeControl;
            private Long sumFulfillQty;
            private Long sumQty;
            private long tempQty;
            private String thumbImageId;
            private long totalQty;
            /**
             * trackLPN, trackSerialNum, shelfLifeControl, recordItemSizeWeight and
             * preImportSerialNum are plain ints defaulting to 0; nothing here limits which values
             * they may hold.
             */
            private int trackLPN;
            private int trackSerialNum;
            /**
             * The size and weight fields are independent ints; unitVolume is stored, not computed
             * from length, width and height.
             */
            private int unitHeight;
            private int unitLength;
            private int unitVolume;
            private int unitWeight;
            private int unitWidth;
            private String warehouseCode;

            // Getter 和 Setter
            public String getAttribute1() { return attribute1; }
            public String getAttributeTemplateCode() { return attributeTemplateCode; }
            public String getAuxiliaryQty() { return auxiliaryQty; }
            public long getBasicQty() { return basicQty; }
            public int getCollectCsQty() { return collectCsQty; }
            public String getCompanyCode() { return companyCode; }
            public long getCsQty() { return csQty; }
            public int getDaysToExpire() { return daysToExpire; }
            public Long getFulfillQty() { return fulfillQty; }
            public int getGoodShelfLife() { return goodShelfLife; }
            public long getId() { return id; }
            public String getImageId() { return imageId; }
            public String getItemCode() { return itemCode; }
            public String getItemName() { return itemName; }
            public long getOpenQty() { return openQty; }
            public String getPackingCode() { return packingCode; }
            public List<PackingInfo> getPackingList() { return packingList; }
            public long getPlQty() { return plQty; }
            public int getPreImportSerialNum() { return preImportSerialNum; }
            public long getQtyRatio() { return qtyRatio; }
            public String getReceiptCode() { return receiptCode; }
            public long getReceiptId() { return receiptId; }
            public int getRecordItemSizeWeight() { return recordItemSizeWeight; }
            public java.math.BigDecimal getSapRemainingQty() { return sapRemainingQty; }
            public int getShelfLifeControl() { return shelfLifeControl; }
            public Long getSumFulfillQty() { return sumFulfillQty; }
            public Long getSumQty() { return sumQty; }
            public long getTempQty() { return tempQty; }
            public String getThumbImageId() { return thumbImageId; }
            public long getTotalQty() { return totalQty; }
            public int getTrackLPN() { return trackLPN; }
            public int getTrackSerialNum() { return trackSerialNum; }
            public int getUnitHeight() { return unitHeight; }
            public int getUnitLength() { return unitLength; }
            public int getUnitVolume() { return unitVolume; }
            public int getUnitWeight() { return unitWeight; }
            public int getUnitWidth() { return unitWidth; }
            public String getWarehouseCode() { return warehouseCode; }

            public void setAttribute1(String attribute1) { this.attribute1 = attribute1; }
            public void setAttributeTemplateCode(String attributeTemplateCode) { this.attributeTemplateCode = attributeTemplateCode; }
            public void setAuxiliaryQty(String auxiliaryQty) { this.auxiliaryQty = auxiliaryQty; }
            public void setBasicQty(long basicQty) { this.basicQty = basicQty; }
            public void setCollectCsQty(int collectCsQty) { this.collectCsQty = collectCsQty; }
            public void setCompanyCode(String companyCode) { this.companyCode = companyCode; }
            public void setCsQty(long csQty) { this.csQty = csQty; }
            public void setDaysToExpire(int daysToExpire) { this.daysToExpire = daysToExpire; }
            /**
             * Accepts null, which clears the value; the primitive quantity setters cannot store
             * null.
             */
            public void setFulfillQty(Long fulfillQty) { this.fulfillQty = fulfillQty; }
            public void setGoodShelfLife(int goodShelfLife) { this.goodShelfLife = goodShelfLife; }
            public void setId(long id) { this.id = id; }
            public void setImageId(String imageId) { this.imageId = imageId; }
            public void setItemCode(String itemCode) { this.itemCode = itemCode; }
            public void setItemName(String itemName) { this.itemName = itemName; }
            public void setOpenQty(long openQty) { this.openQty = openQty; }
            public void setPackingCode(String packingCode) { this.packingCode = packingCode; }
            public void setPackingList(List<PackingInfo> packingList) { this.packingList = packingList; }
            public void setPlQty(long plQty) { this.plQty = plQty; }
            public void setPreImportSerialNum(int preImportSerialNum) { this.preImportSerialNum = preImportSerialNum; }
            public void setQtyRatio(long qtyRatio) { this.qtyRatio = qtyRatio; }
            public void setReceiptCode(String receiptCode) { this.receiptCode = receiptCode; }
            public void setReceiptId(long receiptId) { this.receiptId = receiptId; }
            public void setRecordItemSizeWeight(int recordItemSizeWeight) { this.recordItemSizeWeight = recordItemSizeWeight; }
            /**
             * Stores the given BigDecimal reference; scale and rounding stay as the caller set
             * them.
             */
            public void setSapRemainingQty(java.math.BigDecimal sapRemainingQty) { this.sapRemainingQty = sapRemainingQty; }
            public void setShelfLifeControl(int shelfLifeControl) { this.shelfLifeControl = shelfLifeControl; }
            public void setSumFulfillQty(Long sumFulfillQty) { this.sumFulfillQty = sumFulfillQty; }
            public void setSumQty(Long sumQty) { this.sumQty = sumQty; }
            public void setTempQty(long tempQty) { this.tempQty = tempQty; }
            public void setThumbImageId(String thumbImageId) { this.thumbImageId = thumbImageId; }
            public void setTotalQty(long totalQty) { this.totalQty = totalQty; }
            /**
             * Stores any int without checking it against the other tracking fields.
             */
            public void setTrackLPN(int trackLPN) { this.trackLPN = trackLPN; }
            public void setTrackSerialNum(int trackSerialNum) { this.trackSerialNum = trackSerialNum; }
            public void setUnitHeight(int unitHeight) { this.unitHeight = unitHeight; }
            public void setUnitLength(int unitLength) { this.unitLength = unitLength; }
            public void setUnitVolume(int unitVolume) { this.unitVolume = unitVolume; }
            public void setUnitWeight(int unitWeight) { this.unitWeight = unitWeight; }
            public void setUnitWidth(int unitWidth) { this.unitWidth = unitWidth; }
            public void setWarehouseCode(String warehouseCode) { this.warehouseCode = warehouseCode; }

            // PackingInfo 内部类
            public static class PackingInfo {
                private String packingCode;
                private String packingName;
                /**
                 * Null until setUnitList is called, so readers must null-check before looping.
                 */
                private List<UnitInfo> unitList;

                public String getPackingCode() { return packingCode; }
                public String getPackingName() { return packingName; }
                public List<UnitInfo> getUnitList() { return unitList; }

                public void setPackingCode(String packingCode) { this.packingCode = packingCode; }
                public void setPackingName(String packingName) { this.packingName = packingName; }
                public void setUnitList(List<UnitInfo> unitList) { this.unitList = unitList; }

                // UnitInfo 内部类
                public static class UnitInfo {
                    private String unitCode;
                    private String unitName;
                    /**
                     * Primitive long defaulting to 0; nothing here relates it to the detail line's
                     * quantities.
                     */
                    private long unitQty;
                    /**
                     * Defaults to false; the accessor follows the boolean isSplit/setSplit naming
                     * pattern.
                     */
                    private boolean split;

                    public String getUnitCode() { return unitCode; }
                    public String getUnitName() { return unitName; }
                    public long getUnitQty() { return unitQty; }
                    public boolean isSplit() { return split; }

                    public void setUnitCode(String unitCode) { this.unitCode = unitCode; }
                    public void setUnitName(String unitName) { this.unitName = unitName; }
                    public void setUnitQty(long unitQty) { this.unitQty = unitQty; }
                    /**
                     * Stores the flag exactly as passed, with no effect on unitQty or any other
                     * field.
                     */
                    public void setSplit(boolean split) { this.split = split; }
                }
            }
        }
    }
}
