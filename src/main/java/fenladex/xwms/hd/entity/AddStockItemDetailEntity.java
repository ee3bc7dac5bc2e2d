/*
 * Holds a result envelope (a code, a message, two boolean flags and a list of per-item records),
 * and the nested record type carries each item's identifiers, date and batch fields, eight
 * numbered attribute slots, and lists of barcodes and packings. Neither class has logic beyond
 * field access: every setter assigns its argument directly with no checks, and every getter
 * returns the stored value as is. Data flows in by setters, or by any tool that fills beans
 * through their accessor names, and out by getters. Nothing is computed, validated or defaulted
 * here, apart from the Java field defaults and one explicit zero.
 */
package fenladex.xwms.hd.entity;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Adds the envelope fields on top of BaseEntity; whatever BaseEntity declares is inherited
 * unchanged, and nothing here overrides it.
 */
public class AddStockItemDetailEntity extends BaseEntity {

    /**
     * The code and msg strings start as null and stay null until their setters are called, since
     * no constructor or initializer assigns them.
     */
    private String code;
    private String msg;
    /**
     * error and notify are primitive booleans, so they read false before any setter runs and can
     * never be null.
     */
    private boolean error;
    private boolean notify;
    /**
     * This is a list of item records; it is null until setData is called, so callers must check
     * for null before iterating.
     */
    private List<StockItemInfo> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Boolean properties use the "is" prefix rather than "get", following the bean naming rule;
     * renaming either accessor changes the property name that convention-driven tools would see.
     */
    public boolean isError() {
        return error;
    }

    public boolean isNotify() {
        return notify;
    }

    /**
     * Returns the very list instance passed to setData, not a copy, so changes made through this
     * reference show up in the entity.
     */
    public List<StockItemInfo> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    /**
     * Stores the caller's list reference directly; later changes the caller makes to that list are
     * visible through getData, and passing null clears the data.
     */
    public void setData(List<StockItemInfo> data) {
        this.data = data;
    }

    /**
     * Being static, this nested record can be created without an enclosing entity instance, which
     * lets it be built or filled on its own and then placed in the data list.
     */
    public static class StockItemInfo {

        /**
         * active1 to active8 pair with attribute1 to attribute8 by number. They are ints, not
         * booleans, and no range is enforced, so any int value is stored and returned unchanged.
         * They default to 0.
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
         * agingDate, batch, expirationDate, lot and manufactureDate each come with three companion
         * fields named after them: an int ...Active, a String ...Pattern and an int ...ReadOnly.
         * Changing one of the five means keeping its companions in step.
         */
        private String agingDate;
        private int agingDateActive;
        private String agingDatePattern;
        private int agingDateReadOnly;
        /**
         * attribute1 to attribute8 hold the eight numbered attribute values; slot n lines up with
         * activen, attributeNamen, patternn and readOnlyn.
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
         * attributeName1 to attributeName8 are independent String fields; nothing ties a name to
         * its value, so filling them consistently is up to the caller.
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
         * batch has the same four-field shape as the other named fields: a value, an int Active, a
         * String Pattern and an int ReadOnly.
         */
        private String batch;
        private int batchActive;
        private String batchPattern;
        private int batchReadOnly;
        private String companyCode;
        /**
         * daysToExpire is a primitive int, so 0 is both its default and a legitimate stored value;
         * an unset field cannot be told apart from a zero.
         */
        private int daysToExpire;
        /**
         * expirationDate is unrelated in code to daysToExpire or manufactureDate; no field is
         * derived from another, so each must be set on its own.
         */
        private String expirationDate;
        private int expirationDateActive;
        private String expirationDatePattern;
        private int expirationDateReadOnly;
        /**
         * itemCode and itemName are plain Strings that stay null until set.
         */
        private String itemCode;
        private String itemName;
        /**
         * lot follows the same value, Active, Pattern, ReadOnly layout as batch.
         */
        private String lot;
        private int lotActive;
        private String lotPattern;
        private int lotReadOnly;
        private String manufactureDate;
        private int manufactureDateActive;
        private String manufactureDatePattern;
        private int manufactureDateReadOnly;
        /**
         * packingCode is a single String, separate from the packingList collection below; nothing
         * here keeps the two consistent.
         */
        private String packingCode;
        /**
         * pattern1 to pattern8 are the pattern strings for the eight numbered slots. They are
         * stored as given, and no matching against attributeN is performed in this class.
         */
        private String pattern1;
        private String pattern2;
        private String pattern3;
        private String pattern4;
        private String pattern5;
        private String pattern6;
        private String pattern7;
        private String pattern8;
        /**
         * The explicit 0 equals the default an int field would get anyway, so a fresh record
         * reports qtyRatio 0 either way. Any code that divides or multiplies by it must handle
         * that zero.
         */
        private int qtyRatio = 0;
        /**
         * readOnly1 to readOnly8 are ints, like the activeN fields, and are stored without any
         * range check.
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
         * trackLPN is an int rather than a boolean, so values other than 0 and 1 are kept as
         * given.
         */
        private int trackLPN;

        /**
         * The barcodes list is null until setBarcodes is called; the reference is stored, not
         * copied.
         */
        private List<BarcodeEntity> barcodes;

        /**
         * packingList is null until set, and the caller's list instance is kept as is, so outside
         * changes to it are visible here.
         */
        private List<Packing> packingList;
        private String warehouseCode;

        /**
         * Each numbered getter returns its own field only; there is no indexed accessor, so
         * looping over slots 1 to 8 means calling each getter by name.
         */
        public int getActive1() {
            return active1;
        }

        /**
         * Like every setter in this record, this one overwrites the field with no validation and
         * returns nothing.
         */
        public void setActive1(int active1) {
            this.active1 = active1;
        }

        public int getActive2() {
            return active2;
        }

        public void setActive2(int active2) {
            this.active2 = active2;
        }

        public int getActive3() {
            return active3;
        }

        public void setActive3(int active3) {
            this.active3 = active3;
        }

        public int getActive4() {
            return active4;
        }

        public void setActive4(int active4) {
            this.active4 = active4;
        }

        public int getActive5() {
            return active5;
        }

        public void setActive5(int active5) {
            this.active5 = active5;
        }

        public int getActive6() {
            return active6;
        }

        public void setActive6(int active6) {
            this.active6 = active6;
        }

        public int getActive7() {
            return active7;
        }

        public void setActive7(int active7) {
            this.active7 = active7;
        }

        public int getActive8() {
            return active8;
        }

        public void setActive8(int active8) {
            this.active8 = active8;
        }

        public String getAgingDate() {
            return agingDate;
        }

        /**
         * Any String is accepted, including null, which resets the field to its unset state.
         */
        public void setAgingDate(String agingDate) {
            this.agingDate = agingDate;
        }

        public int getAgingDateActive() {
            return agingDateActive;
        }

        public void setAgingDateActive(int agingDateActive) {
            this.agingDateActive = agingDateActive;
        }

        public String getAgingDatePattern() {
            return agingDatePattern;
        }

        public void setAgingDatePattern(String agingDatePattern) {
            this.agingDatePattern = agingDatePattern;
        }

        public int getAgingDateReadOnly() {
            return agingDateReadOnly;
        }

        public void setAgingDateReadOnly(int agingDateReadOnly) {
            this.agingDateReadOnly = agingDateReadOnly;
        }

        /**
         * Returns null if attribute1 was never set.
         */
        public String getAttribute1() {
            return attribute1;
        }

        public void setAttribute1(String attribute1) {
            this.attribute1 = attribute1;
        }

        public String getAttribute2() {
            return attribute2;
        }

        public void setAttribute2(String attribute2) {
            this.attribute2 = attribute2;
        }

        public String getAttribute3() {
            return attribute3;
        }

        public void setAttribute3(String attribute3) {
            this.attribute3 = attribute3;
        }

        public String getAttribute4() {
            return attribute4;
        }

        public void setAttribute4(String attribute4) {
            this.attribute4 = attribute4;
        }

        public String getAttribute5() {
            return attribute5;
        }

        public void setAttribute5(String attribute5) {
            this.attribute5 = attribute5;
        }

        public String getAttribute6() {
            return attribute6;
        }

        public void setAttribute6(String attribute6) {
            this.attribute6 = attribute6;
        }

        public String getAttribute7() {
            return attribute7;
        }

        public void setAttribute7(String attribute7) {
            this.attribute7 = attribute7;
        }

        public String getAttribute8() {
            return attribute8;
        }

        public void setAttribute8(String attribute8) {
            this.attribute8 = attribute8;
        }

        public String getAttributeName1() {
            return attributeName1;
        }

        public void setAttributeName1(String attributeName1) {
            this.attributeName1 = attributeName1;
        }

        public String getAttributeName2() {
            return attributeName2;
        }

        public void setAttributeName2(String attributeName2) {
            this.attributeName2 = attributeName2;
        }

        public String getAttributeName3() {
            return attributeName3;
        }

        public void setAttributeName3(String attributeName3) {
            this.attributeName3 = attributeName3;
        }

        public String getAttributeName4() {
            return attributeName4;
        }

        public void setAttributeName4(String attributeName4) {
            this.attributeName4 = attributeName4;
        }

        public String getAttributeName5() {
            return attributeName5;
        }

        public void setAttributeName5(String attributeName5) {
            this.attributeName5 = attributeName5;
        }

        public String getAttributeName6() {
            return attributeName6;
        }

        public void setAttributeName6(String attributeName6) {
            this.attributeName6 = attributeName6;
        }

        public String getAttributeName7() {
            return attributeName7;
        }

        public void setAttributeName7(String attributeName7) {
            this.attributeName7 = attributeName7;
        }

        public String getAttributeName8() {
            return attributeName8;
        }

        public void setAttributeName8(String attributeName8) {
            this.attributeName8 = attributeName8;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public int getBatchActive() {
            return batchActive;
        }

        public void setBatchActive(int batchActive) {
            this.batchActive = batchActive;
        }

        public String getBatchPattern() {
            return batchPattern;
        }

        public void setBatchPattern(String batchPattern) {
            this.batchPattern = batchPattern;
        }

        public int getBatchReadOnly() {
            return batchReadOnly;
        }

        public void setBatchReadOnly(int batchReadOnly) {
            this.batchReadOnly = batchReadOnly;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public int getDaysToExpire() {
            return daysToExpire;
        }

        public void setDaysToExpire(int daysToExpire) {
            this.daysToExpire = daysToExpire;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public int getExpirationDateActive() {
            return expirationDateActive;
        }

        public void setExpirationDateActive(int expirationDateActive) {
            this.expirationDateActive = expirationDateActive;
        }

        public String getExpirationDatePattern() {
            return expirationDatePattern;
        }

        public void setExpirationDatePattern(String expirationDatePattern) {
            this.expirationDatePattern = expirationDatePattern;
        }

        public int getExpirationDateReadOnly() {
            return expirationDateReadOnly;
        }

        public void setExpirationDateReadOnly(int expirationDateReadOnly) {
            this.expirationDateReadOnly = expirationDateReadOnly;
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

        public String getLot() {
            return lot;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public int getLotActive() {
            return lotActive;
        }

        public void setLotActive(int lotActive) {
            this.lotActive = lotActive;
        }

        public String getLotPattern() {
            return lotPattern;
        }

        public void setLotPattern(String lotPattern) {
            this.lotPattern = lotPattern;
        }

        public int getLotReadOnly() {
            return lotReadOnly;
        }

        public void setLotReadOnly(int lotReadOnly) {
            this.lotReadOnly = lotReadOnly;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public int getManufactureDateActive() {
            return manufactureDateActive;
        }

        public void setManufactureDateActive(int manufactureDateActive) {
            this.manufactureDateActive = manufactureDateActive;
        }

        public String getManufactureDatePattern() {
            return manufactureDatePattern;
        }

        public void setManufactureDatePattern(String manufactureDatePattern) {
            this.manufactureDatePattern = manufactureDatePattern;
        }

        public int getManufactureDateReadOnly() {
            return manufactureDateReadOnly;
        }

        public void setManufactureDateReadOnly(int manufactureDateReadOnly) {
            this.manufactureDateReadOnly = manufactureDateReadOnly;
        }

        public String getPackingCode() {
            return packingCode;
        }

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        public String getPattern1() {
            return pattern1;
        }

        public void setPattern1(String pattern1) {
            this.pattern1 = pattern1;
        }

        public String getPattern2() {
            return pattern2;
        }

        public void setPattern2(String pattern2) {
            this.pattern2 = pattern2;
        }

        public String getPattern3() {
            return pattern3;
        }

        public void setPattern3(String pattern3) {
            this.pattern3 = pattern3;
        }

        public String getPattern4() {
            return pattern4;
        }

        public void setPattern4(String pattern4) {
            this.pattern4 = pattern4;
        }

        public String getPattern5() {
            return pattern5;
        }

        public void setPattern5(String pattern5) {
            this.pattern5 = pattern5;
        }

        public String getPattern6() {
            return pattern6;
        }

        public void setPattern6(String pattern6) {
            this.pattern6 = pattern6;
        }

        public String getPattern7() {
            return pattern7;
        }

        public void setPattern7(String pattern7) {
            this.pattern7 = pattern7;
        }

        public String getPattern8() {
            return pattern8;
        }

        public void setPattern8(String pattern8) {
            this.pattern8 = pattern8;
        }

        /**
         * Reads 0 until setQtyRatio is called, because of the field's initializer.
         */
        public int getQtyRatio() {
            return qtyRatio;
        }

        /**
         * Negative values and zero are stored as given; no lower bound is applied.
         */
        public void setQtyRatio(int qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public int getReadOnly1() {
            return readOnly1;
        }

        public void setReadOnly1(int readOnly1) {
            this.readOnly1 = readOnly1;
        }

        public int getReadOnly2() {
            return readOnly2;
        }

        public void setReadOnly2(int readOnly2) {
            this.readOnly2 = readOnly2;
        }

        public int getReadOnly3() {
            return readOnly3;
        }

        public void setReadOnly3(int readOnly3) {
            this.readOnly3 = readOnly3;
        }

        public int getReadOnly4() {
            return readOnly4;
        }

        public void setReadOnly4(int readOnly4) {
            this.readOnly4 = readOnly4;
        }

        public int getReadOnly5() {
            return readOnly5;
        }

        public void setReadOnly5(int readOnly5) {
            this.readOnly5 = readOnly5;
        }

        public int getReadOnly6() {
            return readOnly6;
        }

        public void setReadOnly6(int readOnly6) {
            this.readOnly6 = readOnly6;
        }

        public int getReadOnly7() {
            return readOnly7;
        }

        public void setReadOnly7(int readOnly7) {
            this.readOnly7 = readOnly7;
        }

        public int getReadOnly8() {
            return readOnly8;
        }

        public void setReadOnly8(int readOnly8) {
            this.readOnly8 = readOnly8;
        }

        /**
         * Returns the raw int, so callers decide how to interpret nonzero values.
         */
        public int getTrackLPN() {
            return trackLPN;
        }

        public void setTrackLPN(int trackLPN) {
            this.trackLPN = trackLPN;
        }

        /**
         * Returns the stored list reference, or null if none was set.
         */
        public List<BarcodeEntity> getBarcodes() {
            return barcodes;
        }

        /**
         * Keeps the caller's list instance; later changes to that list are reflected here.
         */
        public void setBarcodes(List<BarcodeEntity> barcodes) {
            this.barcodes = barcodes;
        }

        /**
         * Returns the same list instance that was set, not a defensive copy.
         */
        public List<Packing> getPackingList() {
            return packingList;
        }

        /**
         * Passing null clears the packing list back to its initial state.
         */
        public void setPackingList(List<Packing> packingList) {
            this.packingList = packingList;
        }

        /**
         * warehouseCode is null until set; like companyCode, it is a free-form String with no
         * format check.
         */
        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
