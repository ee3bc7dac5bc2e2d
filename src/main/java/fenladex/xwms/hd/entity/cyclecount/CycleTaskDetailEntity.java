/*
 * Data holder for one counting-task detail response, with no logic apart from picking a main
 * image. The outer object carries a string code, a message and error and notify flags, and wraps a
 * CycleTaskDetailData. That data object groups two separate lists of CycleTaskDetailLine rows
 * (details and addDetails), a barcode list, and a map from string keys to lists of QR-code rules.
 * Each row stores location, item, lot, date, unit and quantity values, eight attribute value and
 * name pairs, and an image list. Apart from getMainImg, which resolves and caches an image
 * position on first use, every accessor stores or returns its field unchanged, with no null
 * checks, copying or validation.
 */
package fenladex.xwms.hd.entity.cyclecount;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fenladex.xwms.hd.entity.BarcodeEntity;
import fenladex.xwms.hd.entity.ItemImgEntity;
import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity;
import fenladex.xwms.hd.entity.Packing.PackingUnit;

import unnamed.BaseEntity;

/**
 * Cloneable is declared here, but no clone override appears in this class, so copying behaviour
 * comes from Object or BaseEntity. Any clone made that way would share the nested data object with
 * the original rather than copying it.
 */
public class CycleTaskDetailEntity extends BaseEntity implements Cloneable{
    /**
     * The code, message and two flags are independent plain values, and the setters never check
     * them against each other. Callers must read error and code themselves to decide whether data
     * is usable.
     */
    private String code;
    /**
     * May be null whenever the setter was never called, so callers should check it before walking
     * the lists.
     */
    private CycleTaskDetailData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public CycleTaskDetailData getData() {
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

    public void setData(CycleTaskDetailData data) {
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
     * Static nested class, so it can be created and filled without an outer instance. Every list
     * and the map start as null, not empty, until a setter assigns them.
     */
    public static class CycleTaskDetailData {
        /**
         * Kept apart from details and never merged with it here, so code that needs every row must
         * read both lists.
         */
        private List<CycleTaskDetailLine> addDetails;
        private List<BarcodeEntity> barcodes;
        private List<CycleTaskDetailLine> details;
        /**
         * The setter stores the caller's map reference as is, so later changes to that map show
         * through this getter.
         */
        private Map<String, List<QrcodeAnalyzeRulesEntity>> qrcodeAnalyzeRuleMap;

        public List<CycleTaskDetailLine> getAddDetails() {
            return addDetails;
        }

        public List<BarcodeEntity> getBarcodes() {
            return barcodes;
        }

        public List<CycleTaskDetailLine> getDetails() {
            return details;
        }

        public Map<String, List<QrcodeAnalyzeRulesEntity>> getQrcodeAnalyzeRuleMap() {
            return qrcodeAnalyzeRuleMap;
        }

        public void setAddDetails(List<CycleTaskDetailLine> addDetails) {
            this.addDetails = addDetails;
        }

        public void setBarcodes(List<BarcodeEntity> barcodes) {
            this.barcodes = barcodes;
        }

        public void setDetails(List<CycleTaskDetailLine> details) {
            this.details = details;
        }

        public void setQrcodeAnalyzeRuleMap(Map<String, List<QrcodeAnalyzeRulesEntity>> qrcodeAnalyzeRuleMap) {
            this.qrcodeAnalyzeRuleMap = qrcodeAnalyzeRuleMap;
        }

        /**
         * One counted row. Numeric counts use int and default to 0 when unset, while countedQty is
         * held as a String, so it stays null until set and any arithmetic on it needs parsing
         * first.
         */
        public static class CycleTaskDetailLine {
            private String agingDate;

            /**
             * The eight value fields and eight name fields are separate strings. Nothing in this
             * class links attributeN to attributeNameN, so keeping each pair in step is up to
             * whoever fills the row.
             */
            private String attribute1;

            private String attribute2;

            private String attribute3;

            private String attribute4;

            private String attribute5;

            private String attribute6;

            private String attribute7;

            private String attribute8;

            private String attributeName1;

            private String attributeName2;

            private String attributeName3;

            private String attributeName4;

            private String attributeName5;

            private String attributeName6;

            private String attributeName7;

            private String attributeName8;

            private String batch;
            private String companyCode;
            private int countId;
            private String countedQty;
            private String expirationDate;
            private int id;
            private String inventorySts;

            /**
             * A LinkedHashMap keeps keys in insertion order, so iterating it returns entries in
             * the order they were put in.
             */
            private LinkedHashMap<String,String> itemAttrs;

            private String itemCode;

            private List<ItemImgEntity> itemImageList;

            private String itemName;

            private String locationCode;

            private String lot;

            private String lpn;

            private String manufactureDate;

            private String parentLPN;

            /**
             * Starts at 0 explicitly, the same as the int default, and keeps that value unless
             * setQtyRatio is called.
             */
            private int qtyRatio = 0;

            private int quantity;

            private int round;

            private int systemQty;

            // 商品主图坐标
            private int mainIndex = -1;

            private String unitCode;
            private String unitDesc;
            /**
             * Stored by reference like the other lists, with no default, so it is null until set.
             */
            private List<PackingUnit> unitList;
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

            public String getBatch() {
                return batch;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public int getCountId() {
                return countId;
            }

            public String getCountedQty() {
                return countedQty;
            }

            public String getExpirationDate() {
                return expirationDate;
            }

            public int getId() {
                return id;
            }

            public String getInventorySts() {
                return inventorySts;
            }

            public LinkedHashMap<String, String> getItemAttrs() {
                return itemAttrs;
            }

            public String getItemCode() {
                return itemCode;
            }

            public List<ItemImgEntity> getItemImageList() {
                return itemImageList;
            }

            public String getItemName() {
                return itemName;
            }

            public String getLocationCode() {
                return locationCode;
            }

            public String getLot() {
                return lot;
            }

            public String getLpn() {
                return lpn;
            }

            /**
             * Returns the main image and remembers where it was found. With a null or empty list
             * it returns null and leaves mainIndex untouched. A cached index other than -1 is used
             * directly. Otherwise it scans for the first image whose getAsMain() equals 1, or else
             * falls back to the last image. Example: flags 0, 1, 0 give index 1; flags 0, 0, 0
             * give index 2.
             */
            public ItemImgEntity getMainImg() {
                if (null == itemImageList || itemImageList.size() == 0) return null;
                // Once mainIndex is set, later calls skip the scan, so the stored index must still
                // fall inside the current list, or List.get throws IndexOutOfBoundsException.
                if (-1 != mainIndex) {
                    return itemImageList.get(mainIndex);
                }
                // Only the first image flagged with 1 counts; any later image flagged the same way
                // is ignored.
                for (int i = 0; i < itemImageList.size(); i++) {
                    if (1 == itemImageList.get(i).getAsMain()) {
                        mainIndex = i;
                        return itemImageList.get(i);
                    }
                }
                // The fallback result is cached too, so a flag set to 1 on an image afterwards is
                // not picked up while mainIndex keeps this value.
                mainIndex = itemImageList.size() - 1;
                return itemImageList.get(itemImageList.size() - 1);
            }

            /**
             * Reads the cached position without resolving it, so it returns -1 if getMainImg has
             * not yet run on a non-empty list.
             */
            public int getMainIndex() {
                return mainIndex;
            }

            public String getManufactureDate() {
                return manufactureDate;
            }

            public String getParentLPN() {
                return parentLPN;
            }

            public int getQtyRatio() {
                return qtyRatio;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getRound() {
                return round;
            }

            public int getSystemQty() {
                return systemQty;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getUnitDesc() {
                return unitDesc;
            }

            public List<PackingUnit> getUnitList() {
                return unitList;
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

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public void setCountId(int countId) {
                this.countId = countId;
            }

            public void setCountedQty(String countedQty) {
                this.countedQty = countedQty;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInventorySts(String inventorySts) {
                this.inventorySts = inventorySts;
            }

            public void setItemAttrs(LinkedHashMap<String, String> itemAttrs) {
                this.itemAttrs = itemAttrs;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            /**
             * Replaces the list but does not reset mainIndex, so a position cached for an earlier
             * list is reused on the new one.
             */
            public void setItemImageList(List<ItemImgEntity> itemImageList) {
                this.itemImageList = itemImageList;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setLocationCode(String locationCode) {
                this.locationCode = locationCode;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public void setLpn(String lpn) {
                this.lpn = lpn;
            }

            public void setManufactureDate(String manufactureDate) {
                this.manufactureDate = manufactureDate;
            }

            public void setParentLPN(String parentLPN) {
                this.parentLPN = parentLPN;
            }

            public void setQtyRatio(int qtyRatio) {
                this.qtyRatio = qtyRatio;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRound(int round) {
                this.round = round;
            }

            public void setSystemQty(int systemQty) {
                this.systemQty = systemQty;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUnitDesc(String unitDesc) {
                this.unitDesc = unitDesc;
            }

            public void setUnitList(List<PackingUnit> unitList) {
                this.unitList = unitList;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }
        }
    }
}
