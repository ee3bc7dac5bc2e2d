/*
 * Holds one stock-in detail line: quantities with their unit texts, receipt and container
 * identifiers, item size and weight, barcodes, packings and images. It also holds the settings for
 * eight numbered attribute slots and for the lot, batch, manufacture, expiration and aging date
 * inputs, each with its own active, read-only and pattern values. Almost every member is a plain
 * accessor that stores or returns a field as given, with no checks. Only getCollections,
 * getImageIds and getThumbImageId have logic: the first two create an empty list on first use, and
 * the third picks one image's thumbnail. The nested InventoryStatus type supplies the entries of
 * inventoryStsList.
 */
package fenladex.xwms.hd.entity.checkin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import fenladex.xwms.hd.entity.BarcodeEntity;
import fenladex.xwms.hd.entity.ItemImgEntity;
import fenladex.xwms.hd.entity.Packing;

import unnamed.BaseEntity;

/**
 * Every field except collections has a public setter, so an instance is filled field by field and
 * nothing checks that the fields agree with each other. Until a setter runs, int fields read 0 and
 * String, Integer, BigDecimal and List fields read null.
 */
public class InStockDetailEntity extends BaseEntity {
    /**
     * No setter here recomputes another field. Setting unitQty, csQty, plQty or qtyRatio leaves
     * totalQty, quantity and convertedQty unchanged, and no value is checked for sign or range.
     */
    private int convertedQty;
    private String convertedQtyUm;
    private String csDesc;
    private int csQty;
    private int goodShelfLife;
    private String itemCode;
    private String locatingRule;
    private String lpnSplitUm;
    private String packingCode;
    private String plDesc;
    private int plQty;
    /**
     * This class stores qtyRatio as a plain int and never multiplies or divides by it. Any unit
     * conversion that uses it is done by the caller, which also sees whatever value was last set,
     * including 0.
     */
    private int qtyRatio;
    private int quantity;
    private String receiptCode;
    private int totalQty;
    private String unitDesc;
    private int unitQty;

    private int preImportSerialNum;//可扫描序列号个数
    private int openQty;//未上架数量
    private int collectCsQty;//收货明细的箱数
    /**
     * Each element is an Integer[] whose length and contents this class does not fix. The field
     * starts null and has no setter, so getCollections is the only way to read or fill it.
     */
    private ArrayList<Integer[]> collections;//可收货箱数集合

    public int getPreImportSerialNum() {
        return preImportSerialNum;
    }

    public void setPreImportSerialNum(int preImportSerialNum) {
        this.preImportSerialNum = preImportSerialNum;
    }

    public int getOpenQty() {
        return openQty;
    }

    public void setOpenQty(int openQty) {
        this.openQty = openQty;
    }

    public int getCollectCsQty() {
        return collectCsQty;
    }

    public void setCollectCsQty(int collectCsQty) {
        this.collectCsQty = collectCsQty;
    }

    public ArrayList<Integer[]> getCollections() {
        // On the first call the null field is replaced by an empty list, and that same list is
        // returned on every later call. Items a caller adds therefore stay in this entity, and
        // repeated calls never allocate again.
        if (this.collections == null) {
            this.collections = new ArrayList<>();
        }
        return collections;
    }

    //是否计算称重体积
    private int recordItemSizeWeight;

    public int getRecordItemSizeWeight() {
        return recordItemSizeWeight;
    }

    public void setRecordItemSizeWeight(int recordItemSizeWeight) {
        this.recordItemSizeWeight = recordItemSizeWeight;
    }

    //##########扫码入库
    //属性模板
    private String attributeTemplateCode;

    /**
     * acceptanceMethod and printCount are stored as given. This class defines no set of allowed
     * values and never reads them itself.
     */
    private int acceptanceMethod;

    private int printCount;

    /**
     * buildLPN, trackLPN and trackSerialNum are int values kept as set. Nothing here links them to
     * containerCode, serialNumPattern or preImportSerialNum.
     */
    private int buildLPN;
    private int trackLPN;
    private int trackSerialNum;
    /**
     * batch is the value that batchActive, batchReadOnly and batchPattern, declared further down,
     * describe. The class stores the four of them separately and never relates them.
     */
    private String batch;
    /**
     * Slot n is spread over five fields: attributeN, activeN, readOnlyN, attributeNameN and
     * patternN. For example, slot 3 uses attribute3, active3, readOnly3, attributeName3 and
     * pattern3. They are separate fields rather than arrays, so adding a ninth slot means adding
     * five fields and ten accessors.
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
     * The activeN and readOnlyN flags are plain ints that default to 0. This class never combines
     * them or checks one against the other.
     */
    private int active1;
    private int active2;
    private int active3;
    private int active4;
    private int active5;
    private int active6;
    private int active7;
    private int active8;
    private int readOnly1;
    private int readOnly2;
    private int readOnly3;
    private int readOnly4;
    private int readOnly5;
    private int readOnly6;
    private int readOnly7;
    private int readOnly8;

    /**
     * attributeNameN holds the display text for slot N. It stays null until set, independent of
     * whether attributeN has a value.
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
     * patternN is only stored; attributeN is never matched against it here. Any format check
     * against the pattern is done by code that reads both fields.
     */
    private String pattern1;
    private String pattern2;
    private String pattern3;
    private String pattern4;
    private String pattern5;
    private String pattern6;
    private String pattern7;
    private String pattern8;

    private String companyCode;//货主编码
    private String containerCode;
    /**
     * id is a boxed Integer, so it reads null until set, unlike the primitive receiptId, which
     * reads 0.
     */
    private Integer id;
    private String inventorySts;//库存状态

    //库存状态选项
    public static class InventoryStatus {
        private String description;//库存状态显示名
        private String identifier;//库存对照码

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
     * No empty list is created for this field. It stays null until setInventoryStsList runs, and
     * the list passed in is kept by reference.
     */
    private List<InventoryStatus> inventoryStsList;
    private String itemName;
    private String lot;
    /**
     * The manufacture and expiration dates are kept as Strings and never parsed here. Each has its
     * own Active, Pattern and ReadOnly field; the pattern is not applied to the date by this
     * class.
     */
    private String expirationDate;
    private int expirationDateActive;
    private String expirationDatePattern;
    private int expirationDateReadOnly;
    private String manufactureDate;
    private int manufactureDateActive;
    private String manufactureDatePattern;
    private int manufactureDateReadOnly;
    private String receiptType;
    /**
     * receiptId is a primitive int and defaults to 0, while receiptContainerId and receiptDetailId
     * are Integer and default to null. Callers must tell an unset receipt id apart from 0 by other
     * means.
     */
    private int receiptId;
    private Integer receiptContainerId;
    private Integer receiptDetailId;
    private int lotActive;
    private int batchActive;
    private int lotReadOnly;
    private int batchReadOnly;
    private int shelfLifeControl;//是否启用有效期控制
    /**
     * agingDate follows the same four-field shape as the manufacture and expiration dates: a
     * String value plus Active, Pattern and ReadOnly fields. All of them are stored unchecked.
     */
    private String agingDate;   //码龄
    private int agingDateActive;      //是否显示码龄
    private String agingDatePattern;
    private int agingDateReadOnly;
    /**
     * Stored as text only; no serial number is checked against it in this class.
     */
    private String serialNumPattern;
    private String shelfLifeSts;//保质期状态

    /**
     * The accessor appears before the field it reads, which Java allows because field declarations
     * are class-wide. The field itself is declared just below the accessor.
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    private String warehouseCode;//仓库编码

    public String getShelfLifeSts() {
        return shelfLifeSts;
    }

    public void setShelfLifeSts(String shelfLifeSts) {
        this.shelfLifeSts = shelfLifeSts;
    }

    public void setSerialNumPattern(String serialNumPattern) {
        this.serialNumPattern = serialNumPattern;
    }

    public String getSerialNumPattern() {
        return serialNumPattern;
    }

    public String getManufactureDate() {
        return this.manufactureDate;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public int getExpirationDateActive() {
        return this.expirationDateActive;
    }

    public String getExpirationDatePattern() {
        return this.expirationDatePattern;
    }

    public int getExpirationDateReadOnly() {
        return this.expirationDateReadOnly;
    }

    public int getManufactureDateActive() {
        return this.manufactureDateActive;
    }

    public String getManufactureDatePattern() {
        return this.manufactureDatePattern;
    }

    public int getManufactureDateReadOnly() {
        return this.manufactureDateReadOnly;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setAgingDate(String agingDate) {
        this.agingDate = agingDate;
    }

    public String getAgingDate() {
        return this.agingDate;
    }

    public void setAgingDateActive(int agingDateActive) {
        this.agingDateActive = agingDateActive;
    }

    public int getAgingDateActive() {
        return this.agingDateActive;
    }

    public void setAgingDatePattern(String agingDatePattern) {
        this.agingDatePattern = agingDatePattern;
    }

    public String getAgingDatePattern() {
        return this.agingDatePattern;
    }

    public int getAgingDateReadOnly() {
        return this.agingDateReadOnly;
    }

    public void setAgingDateReadOnly(int agingDateReadOnly) {
        this.agingDateReadOnly = agingDateReadOnly;
    }

    public String getInventorySts() {
        return inventorySts;
    }

    /**
     * Returns null until setInventoryStsList has been called, because this getter does not create
     * an empty list the way getImageIds does.
     */
    public List<InventoryStatus> getInventoryStsList() {
        return inventoryStsList;
    }

    public void setInventorySts(String inventorySts) {
        this.inventorySts = inventorySts;
    }

    /**
     * The int field is boxed on return, so this getter never returns null; an unset id comes back
     * as 0. Because the setter takes a primitive int, a caller passing a null Integer gets a
     * NullPointerException during unboxing, before the setter runs.
     */
    public Integer getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(int receiptId) {
        this.receiptId = receiptId;
    }

    /**
     * Can return null, because this field is an Integer with no default, unlike getReceiptId.
     */
    public Integer getReceiptContainerId() {
        return receiptContainerId;
    }

    public void setReceiptContainerId(Integer receiptContainerId) {
        this.receiptContainerId = receiptContainerId;
    }

    public Integer getReceiptDetailId() {
        return receiptDetailId;
    }

    public void setReceiptDetailId(Integer receiptDetailId) {
        this.receiptDetailId = receiptDetailId;
    }

    public int getShelfLifeControl() {
        return this.shelfLifeControl;
    }

    public void setShelfLifeControl(int shelfLifeControl) {
        this.shelfLifeControl = shelfLifeControl;
    }

    public int getLotActive() {
        return this.lotActive;
    }

    public int getLotReadOnly() {
        return lotReadOnly;
    }

    public int getBatchReadOnly() {
        return batchReadOnly;
    }

    public int getBatchActive() {
        return this.batchActive;
    }

    public String getReceiptType() {
        return this.receiptType;
    }


    public void setLotActive(int lotActive) {
        this.lotActive = lotActive;
    }

    public void setBatchActive(int batchActive) {
        this.batchActive = batchActive;
    }

    public void setLotReadOnly(int lotReadOnly) {
        this.lotReadOnly = lotReadOnly;
    }

    public void setBatchReadOnly(int batchReadOnly) {
        this.batchReadOnly = batchReadOnly;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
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

    /**
     * The parameter name differs from the field name, but the value goes into
     * expirationDateReadOnly like the other ReadOnly setters.
     */
    public void setExpirationDateReadOnly(int expirationReadOnly) {
        this.expirationDateReadOnly = expirationReadOnly;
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

    public int getTrackSerialNum() {
        return trackSerialNum;
    }

    public void setTrackSerialNum(int trackSerialNum) {
        this.trackSerialNum = trackSerialNum;
    }


    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    /**
     * The given list is kept by reference, so later changes the caller makes to it show up through
     * getInventoryStsList.
     */
    public void setInventoryStsList(List<InventoryStatus> inventoryStsList) {
        this.inventoryStsList = inventoryStsList;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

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

    public int getAcceptanceMethod() {
        return acceptanceMethod;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setAcceptanceMethod(int acceptanceMethod) {
        this.acceptanceMethod = acceptanceMethod;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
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

    /**
     * The attributeName setters are not kept in slot order (slot 8 comes first), but each one
     * writes only the field with its own number.
     */
    public void setAttributeName8(String attributeName8) {
        this.attributeName8 = attributeName8;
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

    public String getAttributeName8() {
        return attributeName8;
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

    public void setBuildLPN(int buildLPN) {
        this.buildLPN = buildLPN;
    }

    public void setTrackLPN(int trackLPN) {
        this.trackLPN = trackLPN;
    }

    public int getBuildLPN() {
        return buildLPN;
    }

    public int getTrackLPN() {
        return trackLPN;
    }


    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public String getAttributeTemplateCode() {
        return attributeTemplateCode;
    }

    public void setAttributeTemplateCode(String attributeTemplateCode) {
        this.attributeTemplateCode = attributeTemplateCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Returns null until setBarcodes runs; unlike getImageIds, this getter does not create an
     * empty list.
     */
    public List<BarcodeEntity> getBarcodes() {
        return barcodes;
    }

    public String getLotPattern() {
        return lotPattern;
    }

    public String getBatchPattern() {
        return batchPattern;
    }

    public void setLotPattern(String lotPattern) {
        this.lotPattern = lotPattern;
    }

    public void setBatchPattern(String batchPattern) {
        this.batchPattern = batchPattern;
    }

    /**
     * The size and weight values are BigDecimal and read null until set. unitVolume is stored on
     * its own and is never computed from the other three sizes. With length 2, width 3 and height
     * 4 set, unitVolume stays null unless it is set separately.
     */
    private BigDecimal unitLength;
    private BigDecimal unitWidth;//单件宽度

    private BigDecimal unitVolume;
    private BigDecimal unitHeight;
    private BigDecimal unitWeight;
    private List<BarcodeEntity> barcodes;
    private String shipFromCode;
    private int parent;
    private String lotPattern;
    private String batchPattern;

    /**
     * packingList and barcodes are kept exactly as passed to their setters, including null.
     */
    private List<Packing> packingList;
    private List<ItemImgEntity> imageIds;

    public List<ItemImgEntity> getImageIds() {
        // Creates and stores an empty list on first use, so callers can add images straight into
        // the returned list. getThumbImageId reads the field directly and so never triggers this
        // creation.
        if (this.imageIds == null) {
            this.imageIds = new ArrayList<>();
        }
        return imageIds;
    }

    //优先取主图的缩略图，没有主图时取最后一张
    public String getThumbImageId() {
        // A null or empty image list gives null without touching any element.
        if (this.imageIds == null || this.imageIds.size() == 0) {
            return null;
        }
        // The list is scanned in order, and the first image whose getAsMain() equals 1 decides the
        // result. If the second and third of three images both return 1, the second one's
        // thumbnail is returned.
        for (ItemImgEntity det : this.imageIds) {
            if (det.getAsMain() == 1) {
                return det.getThumbImageId();
            }
        }
        // Reached only when no image returned 1. With three such images, index 2 is used, which is
        // size() minus 1. The result can still be null if that image has no thumbnail id.
        return this.imageIds.get(this.imageIds.size() - 1).getThumbImageId();
    }

    /**
     * Passing null here makes getThumbImageId return null, and makes the next getImageIds call
     * create and keep a new empty list.
     */
    public void setImageIds(List<ItemImgEntity> imageIds) {
        this.imageIds = imageIds;
    }

    /**
     * Returns null when no packing list has been set; there is no lazy creation here.
     */
    public List<Packing> getPackingList() {
        return packingList;
    }

    public void setPackingList(List<Packing> packingList) {
        this.packingList = packingList;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getShipFromCode() {
        return shipFromCode;
    }

    public void setShipFromCode(String shipFromCode) {
        this.shipFromCode = shipFromCode;
    }

    /**
     * The explicit 0 matches the int default. This value is never derived from expirationDate or
     * goodShelfLife; it only changes through setDaysToExpire.
     */
    private int daysToExpire = 0;

    public int getDaysToExpire() {
        return daysToExpire;
    }

    public void setDaysToExpire(int daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public String getPackingCode() {
        return packingCode;
    }

    public String getCsDesc() {
        return csDesc;
    }

    public int getCsQty() {
        return csQty;
    }

    /**
     * goodShelfLife is returned as stored. shelfLifeControl, daysToExpire and shelfLifeSts do not
     * affect it in this class.
     */
    public int getGoodShelfLife() {
        return goodShelfLife;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getLocatingRule() {
        return locatingRule;
    }

    public String getLpnSplitUm() {
        return lpnSplitUm;
    }

    public String getPlDesc() {
        return plDesc;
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

    public int getTotalQty() {
        return totalQty;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public int getUnitQty() {
        return unitQty;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
    }

    public void setCsDesc(String csDesc) {
        this.csDesc = csDesc;
    }

    public void setCsQty(int csQty) {
        this.csQty = csQty;
    }

    public void setGoodShelfLife(int goodShelfLife) {
        this.goodShelfLife = goodShelfLife;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setLocatingRule(String locatingRule) {
        this.locatingRule = locatingRule;
    }

    public void setLpnSplitUm(String lpnSplitUm) {
        this.lpnSplitUm = lpnSplitUm;
    }

    public void setPlDesc(String plDesc) {
        this.plDesc = plDesc;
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

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }

    /**
     * convertedQty and convertedQtyUm are returned as last set; neither is computed from quantity,
     * qtyRatio or the unit descriptions.
     */
    public int getConvertedQty() {
        return convertedQty;
    }

    public String getConvertedQtyUm() {
        return convertedQtyUm;
    }

    public void setConvertedQty(int convertedQty) {
        this.convertedQty = convertedQty;
    }

    public void setConvertedQtyUm(String convertedQtyUm) {
        this.convertedQtyUm = convertedQtyUm;
    }

    public BigDecimal getUnitLength() {
        return unitLength;
    }

    public BigDecimal getUnitWidth() {
        return unitWidth;
    }

    public void setUnitLength(BigDecimal unitLength) {
        this.unitLength = unitLength;
    }

    public void setUnitWidth(BigDecimal unitWidth) {
        this.unitWidth = unitWidth;
    }

    public BigDecimal getUnitVolume() {
        return unitVolume;
    }

    public BigDecimal getUnitHeight() {
        return unitHeight;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitVolume(BigDecimal unitVolume) {
        this.unitVolume = unitVolume;
    }

    public void setUnitHeight(BigDecimal unitHeight) {
        this.unitHeight = unitHeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list change what getBarcodes
     * returns.
     */
    public void setBarcodes(List<BarcodeEntity> barcodes) {
        this.barcodes = barcodes;
    }


}
