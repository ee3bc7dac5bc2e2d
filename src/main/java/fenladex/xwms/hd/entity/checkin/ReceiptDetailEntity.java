/*
 * Holds one receipt detail record as a wrapper of status fields (code, error, msg, notify) around
 * a single ReceiptDetailData payload. That payload nests lists of BarcodeInfo, InventoryStatus and
 * PackingItem, and each PackingItem nests a list of PackingUnit. Every member is a private field
 * with a plain getter and setter that store and return values as given, with no validation,
 * conversion or cross-field logic, so no call order is required and the only shared state is the
 * object graph itself. Dates are kept as strings and most flags and quantities as int, so parsing,
 * range checks and consistency between related fields are left to the code that fills and reads
 * these objects.
 */
package fenladex.xwms.hd.entity.checkin;

import java.util.List;

import unnamed.BaseEntity;

/**
 * 收货明细
 */

public class ReceiptDetailEntity extends BaseEntity {

    /**
     * Status string carried next to data; nothing here interprets its value, and it is null until
     * set.
     */
    private String code;
    /**
     * A single payload object rather than a list; it stays null until setData is called, so a
     * reader that goes straight to getData().getItemCode() needs a null check first.
     */
    private ReceiptDetailData data;
    /**
     * Primitive boolean, so an unset value reads as false; nothing here can tell "never set" apart
     * from an explicit false.
     */
    private boolean error;
    /**
     * Message text kept apart from error and code; no method links the three.
     */
    private String msg;
    /**
     * Like error, defaults to false when never assigned.
     */
    private boolean notify;

    public String getCode() {
        return code;
    }

    public ReceiptDetailData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Boolean accessors use the is-prefix (isError, isNotify) while the others use get, so
     * anything that maps properties by accessor name sees these two through is-methods.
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

    /**
     * Keeps the given reference, not a copy, so later changes to that ReceiptDetailData object are
     * visible through getData.
     */
    public void setData(ReceiptDetailData data) {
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
     * Detail payload: item identity, receipt and warehouse codes, quantities, packing and per-unit
     * measures, and for each capturable attribute a value string plus int flags and a pattern
     * string. Fields are grouped by name, such as batch with batchActive, batchPattern and
     * batchReadOnly, but the class never reads one field when setting another, so each member of
     * such a group must be set separately.
     */
    public static class ReceiptDetailData {

        /**
         * active1 to active8 sit alongside attribute1 to 8, attributeName1 to 8, pattern1 to 8 and
         * readOnly1 to 8, giving five parallel sets keyed by the same suffix. The class keeps them
         * as unrelated fields, so code that walks the slots has to match suffixes itself; slot 3,
         * for example, is active3, attribute3, attributeName3, pattern3 and readOnly3.
         */
        private int active1;
        private int active2;
        private int active3;
        private int active4;
        private int active5;
        private int active6;
        private int active7;
        private int active8;
        /**
         * agingDate is a plain string with an int Active flag, a Pattern string and an int
         * ReadOnly flag; nothing here parses it against agingDatePattern, so a value that does not
         * fit the pattern is stored unchanged.
         */
        private String agingDate;
        private int agingDateActive;
        private String agingDatePattern;
        private int agingDateReadOnly;
        /**
         * Eight attribute value slots; unused slots stay null, and an empty string and null are
         * kept as different values.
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
         * Name slots matching attribute1 to 8 by suffix; nothing checks that a named slot has a
         * value, or the reverse.
         */
        private String attributeName1;
        private String attributeName2;
        private String attributeName3;
        private String attributeName4;
        private String attributeName5;
        private String attributeName6;
        private String attributeName7;
        private String attributeName8;
        /**
         * Template code stored as text only; the eight attribute slots are neither filled nor
         * checked from it in this class.
         */
        private String attributeTemplateCode;
        /**
         * Kept by reference and null until set, which callers must tell apart from an empty list
         * when checking for barcodes.
         */
        private List<BarcodeInfo> barcodes;
        /**
         * batch follows the same four-field shape as agingDate, expirationDate, lot and
         * manufactureDate: value, Active flag, Pattern and ReadOnly flag.
         */
        private String batch;
        private int batchActive;
        private String batchPattern;
        private int batchReadOnly;
        /**
         * An int with no link to csQty here; both default to 0 when never set.
         */
        private int collectCsQty;
        private String companyCode;
        /**
         * csDesc is a string paired with csQty by name only; each is set on its own.
         */
        private String csDesc;
        private int csQty;
        /**
         * daysToExpire, monthsToExpire and yearsToExpire are three independent ints; none is
         * derived from expirationDate or from the others, so setting daysToExpire to 30 leaves
         * monthsToExpire at whatever it held before.
         */
        private int daysToExpire;
        /**
         * Same value, flag, pattern and read-only layout as batch; the date stays a string and is
         * never parsed here.
         */
        private String expirationDate;
        private int expirationDateActive;
        private String expirationDatePattern;
        private int expirationDateReadOnly;
        /**
         * An int with no link to the ToExpire fields or to shelfLifeControl in this class.
         */
        private int goodShelfLife;
        /**
         * Numeric id of this detail, separate from receiptId; both are int and read 0 when never
         * set, so a 0 from a getter may simply mean unset.
         */
        private int id;
        /**
         * Held as a string like the other date fields, but with no pattern, Active or ReadOnly
         * companion of its own.
         */
        private String invNewestMFD;
        /**
         * Each InventoryStatus pairs an identifier with a description; the list is stored by
         * reference and may be null.
         */
        private List<InventoryStatus> inventoryStsList;
        /**
         * Status code as an int; its setter accepts any int with no range check.
         */
        private int iqcStatus;
        private String itemCategory1;
        /**
         * itemCode, itemName and itemCategory1 are independent strings; none is looked up from
         * another here.
         */
        private String itemCode;
        private String itemName;
        /**
         * lot uses the same four-field layout as batch.
         */
        private String lot;
        private int lotActive;
        private String lotPattern;
        private int lotReadOnly;
        /**
         * Same layout as batch; manufactureDate and invNewestMFD are separate strings and are not
         * compared here.
         */
        private String manufactureDate;
        private int manufactureDateActive;
        private String manufactureDatePattern;
        private int manufactureDateReadOnly;
        private int monthsToExpire;
        /**
         * Stored apart from totalQty; no subtraction or bound links the two in this class, so
         * openQty can exceed totalQty if set that way.
         */
        private int openQty;
        /**
         * The name packingCode also appears on BarcodeInfo and PackingItem; this class does not
         * check that any of them agree with this one.
         */
        private String packingCode;
        /**
         * Each PackingItem carries its own unitList, so packing data forms a two-level nesting:
         * ReceiptDetailData to PackingItem to PackingUnit.
         */
        private List<PackingItem> packingList;
        /**
         * Pattern strings for the numbered attribute slots, matched by suffix; values in
         * attribute1 to 8 are not checked against them here.
         */
        private String pattern1;
        private String pattern2;
        private String pattern3;
        private String pattern4;
        private String pattern5;
        private String pattern6;
        private String pattern7;
        private String pattern8;
        private String plDesc;
        private int plQty;
        private int preImportSerialNum;
        /**
         * Being an int it cannot hold fractions, and it reads 0 when never set, so code that
         * divides by it must handle zero.
         */
        private int qtyRatio;
        /**
         * readOnly1 to readOnly8 are int flags for the numbered slots, not booleans, so any int
         * can be stored and callers decide which values count as set.
         */
        private int readOnly1;
        private int readOnly2;
        private int readOnly3;
        private int readOnly4;
        private int readOnly5;
        private int readOnly6;
        private int readOnly7;
        private int readOnly8;
        /**
         * receiptCode and receiptId are set separately; nothing keeps the text code and the
         * numeric id consistent.
         */
        private String receiptCode;
        private int receiptId;
        /**
         * An int flag next to the unit size and weight fields; setting it neither requires nor
         * fills any of them.
         */
        private int recordItemSizeWeight;
        private int shelfLifeControl;
        private int showEach;
        /**
         * A stored value, not computed from csQty or plQty: with csQty 2 and plQty 1 it still
         * reads whatever was last set, or 0 if nothing was.
         */
        private int totalQty;
        /**
         * trackLPN, trackQrCode and trackSerialNum are int flags, independent of each other and of
         * preImportSerialNum.
         */
        private int trackLPN;
        private int trackQrCode;
        private int trackSerialNum;
        private String unitDesc;
        /**
         * unitHeight, unitLength, unitWidth, unitVolume and unitWeight are separate ints.
         * unitVolume is not computed from the three sides, so with length 2, width 3 and height 4
         * it still reads its own stored value rather than 24, and as ints none of them can hold
         * fractions.
         */
        private int unitHeight;
        private int unitLength;
        private int unitVolume;
        private int unitWeight;
        private int unitWidth;
        /**
         * warehouseCode and companyCode are free strings with no format or presence checks.
         */
        private String warehouseCode;
        private int yearsToExpire;

        public int getActive1() {
            return active1;
        }

        public int getActive2() {
            return active2;
        }

        public int getActive3() {
            return active3;
        }

        public int getActive4() {
            return active4;
        }

        public int getActive5() {
            return active5;
        }

        public int getActive6() {
            return active6;
        }

        public int getActive7() {
            return active7;
        }

        public int getActive8() {
            return active8;
        }

        public String getAgingDate() {
            return agingDate;
        }

        public int getAgingDateActive() {
            return agingDateActive;
        }

        public String getAgingDatePattern() {
            return agingDatePattern;
        }

        public int getAgingDateReadOnly() {
            return agingDateReadOnly;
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

        public String getAttributeName1() {
            return attributeName1;
        }

        public String getAttributeName2() {
            return attributeName2;
        }

        public String getAttributeName3() {
            return attributeName3;
        }

        public String getAttributeName4() {
            return attributeName4;
        }

        public String getAttributeName5() {
            return attributeName5;
        }

        public String getAttributeName6() {
            return attributeName6;
        }

        public String getAttributeName7() {
            return attributeName7;
        }

        public String getAttributeName8() {
            return attributeName8;
        }

        public String getAttributeTemplateCode() {
            return attributeTemplateCode;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this object;
         * the same holds for getInventoryStsList and getPackingList.
         */
        public List<BarcodeInfo> getBarcodes() {
            return barcodes;
        }

        public String getBatch() {
            return batch;
        }

        public int getBatchActive() {
            return batchActive;
        }

        public String getBatchPattern() {
            return batchPattern;
        }

        public int getBatchReadOnly() {
            return batchReadOnly;
        }

        public int getCollectCsQty() {
            return collectCsQty;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCsDesc() {
            return csDesc;
        }

        public int getCsQty() {
            return csQty;
        }

        public int getDaysToExpire() {
            return daysToExpire;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public int getExpirationDateActive() {
            return expirationDateActive;
        }

        public String getExpirationDatePattern() {
            return expirationDatePattern;
        }

        public int getExpirationDateReadOnly() {
            return expirationDateReadOnly;
        }

        public int getGoodShelfLife() {
            return goodShelfLife;
        }

        public int getId() {
            return id;
        }

        public String getInvNewestMFD() {
            return invNewestMFD;
        }

        public List<InventoryStatus> getInventoryStsList() {
            return inventoryStsList;
        }

        public int getIqcStatus() {
            return iqcStatus;
        }

        public String getItemCategory1() {
            return itemCategory1;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getLot() {
            return lot;
        }

        public int getLotActive() {
            return lotActive;
        }

        public String getLotPattern() {
            return lotPattern;
        }

        public int getLotReadOnly() {
            return lotReadOnly;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public int getManufactureDateActive() {
            return manufactureDateActive;
        }

        public String getManufactureDatePattern() {
            return manufactureDatePattern;
        }

        public int getManufactureDateReadOnly() {
            return manufactureDateReadOnly;
        }

        public int getMonthsToExpire() {
            return monthsToExpire;
        }

        public int getOpenQty() {
            return openQty;
        }

        public String getPackingCode() {
            return packingCode;
        }

        public List<PackingItem> getPackingList() {
            return packingList;
        }

        public String getPattern1() {
            return pattern1;
        }

        public String getPattern2() {
            return pattern2;
        }

        public String getPattern3() {
            return pattern3;
        }

        public String getPattern4() {
            return pattern4;
        }

        public String getPattern5() {
            return pattern5;
        }

        public String getPattern6() {
            return pattern6;
        }

        public String getPattern7() {
            return pattern7;
        }

        public String getPattern8() {
            return pattern8;
        }

        public String getPlDesc() {
            return plDesc;
        }

        public int getPlQty() {
            return plQty;
        }

        public int getPreImportSerialNum() {
            return preImportSerialNum;
        }

        public int getQtyRatio() {
            return qtyRatio;
        }

        public int getReadOnly1() {
            return readOnly1;
        }

        public int getReadOnly2() {
            return readOnly2;
        }

        public int getReadOnly3() {
            return readOnly3;
        }

        public int getReadOnly4() {
            return readOnly4;
        }

        public int getReadOnly5() {
            return readOnly5;
        }

        public int getReadOnly6() {
            return readOnly6;
        }

        public int getReadOnly7() {
            return readOnly7;
        }

        public int getReadOnly8() {
            return readOnly8;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public int getReceiptId() {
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

        public int getTotalQty() {
            return totalQty;
        }

        public int getTrackLPN() {
            return trackLPN;
        }

        public int getTrackQrCode() {
            return trackQrCode;
        }

        public int getTrackSerialNum() {
            return trackSerialNum;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public int getUnitHeight() {
            return unitHeight;
        }

        public int getUnitLength() {
            return unitLength;
        }

        public int getUnitVolume() {
            return unitVolume;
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

        public int getYearsToExpire() {
            return yearsToExpire;
        }

        /**
         * Each setter here assigns the argument directly, with no range, null or format check, and
         * touches no other field.
         */
        public void setActive1(int active1) {
            this.active1 = active1;
        }

        public void setActive2(int active2) {
            this.active2 = active2;
        }

        public void setActive3(int active3) {
            this.active3 = active3;
        }

        public void setActive4(int active4) {
            this.active4 = active4;
        }

        public void setActive5(int active5) {
            this.active5 = active5;
        }

        public void setActive6(int active6) {
            this.active6 = active6;
        }

        public void setActive7(int active7) {
            this.active7 = active7;
        }

        public void setActive8(int active8) {
            this.active8 = active8;
        }

        /**
         * Accepts any string, including one that does not match agingDatePattern.
         */
        public void setAgingDate(String agingDate) {
            this.agingDate = agingDate;
        }

        public void setAgingDateActive(int agingDateActive) {
            this.agingDateActive = agingDateActive;
        }

        public void setAgingDatePattern(String agingDatePattern) {
            this.agingDatePattern = agingDatePattern;
        }

        public void setAgingDateReadOnly(int agingDateReadOnly) {
            this.agingDateReadOnly = agingDateReadOnly;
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

        public void setAttributeName1(String attributeName1) {
            this.attributeName1 = attributeName1;
        }

        public void setAttributeName2(String attributeName2) {
            this.attributeName2 = attributeName2;
        }

        public void setAttributeName3(String attributeName3) {
            this.attributeName3 = attributeName3;
        }

        public void setAttributeName4(String attributeName4) {
            this.attributeName4 = attributeName4;
        }

        public void setAttributeName5(String attributeName5) {
            this.attributeName5 = attributeName5;
        }

        public void setAttributeName6(String attributeName6) {
            this.attributeName6 = attributeName6;
        }

        public void setAttributeName7(String attributeName7) {
            this.attributeName7 = attributeName7;
        }

        public void setAttributeName8(String attributeName8) {
            this.attributeName8 = attributeName8;
        }

        public void setAttributeTemplateCode(String attributeTemplateCode) {
            this.attributeTemplateCode = attributeTemplateCode;
        }

        /**
         * Stores the caller's list reference, so changes the caller later makes to that list show
         * up through getBarcodes.
         */
        public void setBarcodes(List<BarcodeInfo> barcodes) {
            this.barcodes = barcodes;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setBatchActive(int batchActive) {
            this.batchActive = batchActive;
        }

        public void setBatchPattern(String batchPattern) {
            this.batchPattern = batchPattern;
        }

        public void setBatchReadOnly(int batchReadOnly) {
            this.batchReadOnly = batchReadOnly;
        }

        public void setCollectCsQty(int collectCsQty) {
            this.collectCsQty = collectCsQty;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCsDesc(String csDesc) {
            this.csDesc = csDesc;
        }

        public void setCsQty(int csQty) {
            this.csQty = csQty;
        }

        public void setDaysToExpire(int daysToExpire) {
            this.daysToExpire = daysToExpire;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setExpirationDateActive(int expirationDateActive) {
            this.expirationDateActive = expirationDateActive;
        }

        public void setExpirationDatePattern(String expirationDatePattern) {
            this.expirationDatePattern = expirationDatePattern;
        }

        public void setExpirationDateReadOnly(int expirationDateReadOnly) {
            this.expirationDateReadOnly = expirationDateReadOnly;
        }

        public void setGoodShelfLife(int goodShelfLife) {
            this.goodShelfLife = goodShelfLife;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvNewestMFD(String invNewestMFD) {
            this.invNewestMFD = invNewestMFD;
        }

        public void setInventoryStsList(List<InventoryStatus> inventoryStsList) {
            this.inventoryStsList = inventoryStsList;
        }

        public void setIqcStatus(int iqcStatus) {
            this.iqcStatus = iqcStatus;
        }

        public void setItemCategory1(String itemCategory1) {
            this.itemCategory1 = itemCategory1;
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

        public void setLotActive(int lotActive) {
            this.lotActive = lotActive;
        }

        public void setLotPattern(String lotPattern) {
            this.lotPattern = lotPattern;
        }

        public void setLotReadOnly(int lotReadOnly) {
            this.lotReadOnly = lotReadOnly;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public void setManufactureDateActive(int manufactureDateActive) {
            this.manufactureDateActive = manufactureDateActive;
        }

        public void setManufactureDatePattern(String manufactureDatePattern) {
            this.manufactureDatePattern = manufactureDatePattern;
        }

        public void setManufactureDateReadOnly(int manufactureDateReadOnly) {
            this.manufactureDateReadOnly = manufactureDateReadOnly;
        }

        public void setMonthsToExpire(int monthsToExpire) {
            this.monthsToExpire = monthsToExpire;
        }

        public void setOpenQty(int openQty) {
            this.openQty = openQty;
        }

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        public void setPackingList(List<PackingItem> packingList) {
            this.packingList = packingList;
        }

        public void setPattern1(String pattern1) {
            this.pattern1 = pattern1;
        }

        public void setPattern2(String pattern2) {
            this.pattern2 = pattern2;
        }

        public void setPattern3(String pattern3) {
            this.pattern3 = pattern3;
        }

        public void setPattern4(String pattern4) {
            this.pattern4 = pattern4;
        }

        public void setPattern5(String pattern5) {
            this.pattern5 = pattern5;
        }

        public void setPattern6(String pattern6) {
            this.pattern6 = pattern6;
        }

        public void setPattern7(String pattern7) {
            this.pattern7 = pattern7;
        }

        public void setPattern8(String pattern8) {
            this.pattern8 = pattern8;
        }

        public void setPlDesc(String plDesc) {
            this.plDesc = plDesc;
        }

        public void setPlQty(int plQty) {
            this.plQty = plQty;
        }

        public void setPreImportSerialNum(int preImportSerialNum) {
            this.preImportSerialNum = preImportSerialNum;
        }

        public void setQtyRatio(int qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public void setReadOnly1(int readOnly1) {
            this.readOnly1 = readOnly1;
        }

        public void setReadOnly2(int readOnly2) {
            this.readOnly2 = readOnly2;
        }

        public void setReadOnly3(int readOnly3) {
            this.readOnly3 = readOnly3;
        }

        public void setReadOnly4(int readOnly4) {
            this.readOnly4 = readOnly4;
        }

        public void setReadOnly5(int readOnly5) {
            this.readOnly5 = readOnly5;
        }

        public void setReadOnly6(int readOnly6) {
            this.readOnly6 = readOnly6;
        }

        public void setReadOnly7(int readOnly7) {
            this.readOnly7 = readOnly7;
        }

        public void setReadOnly8(int readOnly8) {
            this.readOnly8 = readOnly8;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public void setReceiptId(int receiptId) {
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

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public void setTrackLPN(int trackLPN) {
            this.trackLPN = trackLPN;
        }

        public void setTrackQrCode(int trackQrCode) {
            this.trackQrCode = trackQrCode;
        }

        public void setTrackSerialNum(int trackSerialNum) {
            this.trackSerialNum = trackSerialNum;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public void setUnitHeight(int unitHeight) {
            this.unitHeight = unitHeight;
        }

        public void setUnitLength(int unitLength) {
            this.unitLength = unitLength;
        }

        public void setUnitVolume(int unitVolume) {
            this.unitVolume = unitVolume;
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

        public void setYearsToExpire(int yearsToExpire) {
            this.yearsToExpire = yearsToExpire;
        }

        /**
         * One barcode entry: the barcode text with its packing code, a unit-of-measure string and
         * an int unit quantity, all stored as given.
         */
        public static class BarcodeInfo {

            private String barcode;
            private String packingCode;
            private String quantityUM;
            /**
             * An int count for this barcode, 0 if never set; nothing here ties it to
             * PackingUnit.unitQty.
             */
            private int unitQty;

            public String getBarcode() {
                return barcode;
            }

            public String getPackingCode() {
                return packingCode;
            }

            public String getQuantityUM() {
                return quantityUM;
            }

            public int getUnitQty() {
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

            public void setUnitQty(int unitQty) {
                this.unitQty = unitQty;
            }
        }

        /**
         * Identifier and description pair; nothing enforces unique identifiers within
         * inventoryStsList.
         */
        public static class InventoryStatus {

            private String description;
            private String identifier;

            public String getDescription() {
                return description;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }
        }

        /**
         * A packing option with its code, its name and a list of PackingUnit entries.
         */
        public static class PackingItem {

            private String packingCode;
            private String packingName;
            /**
             * Stored by reference and null until set; its order is whatever the setter was given.
             */
            private List<PackingUnit> unitList;

            public String getPackingCode() {
                return packingCode;
            }

            public String getPackingName() {
                return packingName;
            }

            public List<PackingUnit> getUnitList() {
                return unitList;
            }

            public void setPackingCode(String packingCode) {
                this.packingCode = packingCode;
            }

            public void setPackingName(String packingName) {
                this.packingName = packingName;
            }

            public void setUnitList(List<PackingUnit> unitList) {
                this.unitList = unitList;
            }

            /**
             * One unit inside a packing option: string id, split flag, code, name and int
             * quantity.
             */
            public static class PackingUnit {

                /**
                 * Unlike the int id fields elsewhere in this file, this id is a string, so null
                 * rather than 0 marks it unset.
                 */
                private String id;
                /**
                 * Primitive boolean; reads false when never set.
                 */
                private boolean split;
                private String unitCode;
                private String unitName;
                /**
                 * Same name as BarcodeInfo.unitQty but a separate field; the two are never
                 * compared here.
                 */
                private int unitQty;

                public String getId() {
                    return id;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public String getUnitName() {
                    return unitName;
                }

                public int getUnitQty() {
                    return unitQty;
                }

                /**
                 * An is-prefixed getter for the boolean, matching isError and isNotify on the
                 * outer class.
                 */
                public boolean isSplit() {
                    return split;
                }

                public void setId(String id) {
                    this.id = id;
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

                public void setUnitQty(int unitQty) {
                    this.unitQty = unitQty;
                }
            }
        }
    }
}
