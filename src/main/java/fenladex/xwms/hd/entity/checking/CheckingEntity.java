/*
 * Models a checking result: the same code, msg, error and notify fields as CheckCodeEntity, with
 * one CheckingData as the payload. CheckingData bundles a ContainerHeader, a list of
 * ContainerDetail lines, BarcodeEntity lists grouped under string keys, container type codes, a
 * default container type and QR code analysis rules. Each ContainerDetail points at the top-level
 * PackingCode, whose HeaderUnit entries carry a name and an int quantity. All classes are plain
 * field holders; the only logic is getItemCode turning a null item code into an empty string.
 */
package fenladex.xwms.hd.entity.checking;

import java.util.List;
import java.util.Map;

import fenladex.xwms.hd.entity.BarcodeEntity;
import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity;
import fenladex.xwms.hd.entity.Serial;

import unnamed.BaseEntity;

public class CheckingEntity extends BaseEntity {
    private String code;
    /**
     * The payload is a single CheckingData, not a list, and stays null until setData is called, so
     * reaching into the header or details first needs a null check.
     */
    private CheckingData data;
    private boolean error;
    private String msg;
    private boolean notify;
    public String getCode() {
        return code;
    }
    public CheckingData getData() {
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

    public void setCode(String code){
        this.code = code;
    }

    public void setData(CheckingData data){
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
     * Static nested, so instances exist without an enclosing CheckingEntity;
     * CheckingEntity1.OqcData also holds one in its pkds field.
     */
    public static class CheckingData{

        /**
         * Each string key maps to its own list of BarcodeEntity; a missing key gives null from
         * Map.get rather than an empty list, and this class fills in no keys itself.
         */
        private Map<String,List<BarcodeEntity>> barcodes;
        /**
         * List order is whatever the setter was given; nothing here sorts it or removes
         * duplicates.
         */
        private List<ContainerDetail> containerDetails;
        private ContainerHeader containerHeader;
        private List<String> containerTypeCodes;
        /**
         * Stored apart from containerTypeCodes; nothing checks that this default appears in that
         * list.
         */
        private String defaultContainerType;

        /**
         * Rules are kept exactly as given; this class neither applies nor orders them.
         */
        private List<QrcodeAnalyzeRulesEntity> qrcodeAnalyzeRules;


        /**
         * Returns the stored map itself, so a caller that edits it changes this object's state;
         * the setter likewise keeps the caller's map without copying.
         */
        public Map<String,List<BarcodeEntity>> getBarcodes() {
            return barcodes;
        }

        public List<ContainerDetail> getContainerDetails() {
            return containerDetails;
        }

        public ContainerHeader getContainerHeader() {
            return containerHeader;
        }

        public List<String> getContainerTypeCodes() {
            return containerTypeCodes;
        }

        public String getDefaultContainerType() {
            return defaultContainerType;
        }

        public List<QrcodeAnalyzeRulesEntity> getQrcodeAnalyzeRules() {
            return qrcodeAnalyzeRules;
        }

        public void setBarcodes(Map<String,List<BarcodeEntity>> barcodes){
            this.barcodes = barcodes;
        }

        public void setContainerDetails(List<ContainerDetail> containerDetails){
            this.containerDetails = containerDetails;
        }

        public void setContainerHeader(ContainerHeader containerHeader){
            this.containerHeader = containerHeader;
        }

        public void setContainerTypeCodes(List<String> containerTypeCodes){
            this.containerTypeCodes = containerTypeCodes;
        }

        public void setDefaultContainerType(String defaultContainerType) {
            this.defaultContainerType = defaultContainerType;
        }

        public void setQrcodeAnalyzeRules(List<QrcodeAnalyzeRulesEntity> qrcodeAnalyzeRules) {
            this.qrcodeAnalyzeRules = qrcodeAnalyzeRules;
        }

        /**
         * Header of one container: carrier, container, shipment and waybill check codes, ship-to
         * names, a delivery note and a scannedSerialNum list of Serial.
         */
        public static class ContainerHeader{
            private String carrierCode;
            private String containerCode;
            /**
             * containerId, groupIndex, isCase and shipmentId are primitive ints, so a header that
             * was never filled reports 0 for each rather than null.
             */
            private int containerId;
            private String deliveryNote;
            private int groupIndex;
            /**
             * Held as an int, not a boolean; the class gives no meaning to particular values and
             * accepts any int.
             */
            private int isCase;
            /**
             * Null until set; the getter and setter pass the same list reference both ways.
             */
            private List<Serial> scannedSerialNum;
            private String shipToAttentionTo;
            private String shipToName;
            private String shipmentCode;
            private int shipmentId;
            private String wayBillCheckCode;
            public String getCarrierCode() {
                return carrierCode;
            }

            public String getContainerCode() {
                return containerCode;
            }

            public int getContainerId() {
                return containerId;
            }

            public String getDeliveryNote() {
                return deliveryNote;
            }

            public int getGroupIndex() {
                return groupIndex;
            }

            public int getIsCase() {
                return isCase;
            }

            public List<Serial> getScannedSerialNum() {
                return scannedSerialNum;
            }

            public String getShipToAttentionTo() {
                return shipToAttentionTo;
            }

            public String getShipToName() {
                return shipToName;
            }

            public String getShipmentCode() {
                return shipmentCode;
            }

            public int getShipmentId() {
                return shipmentId;
            }

            public String getWayBillCheckCode() {
                return wayBillCheckCode;
            }

            public void setCarrierCode(String carrierCode){
                this.carrierCode = carrierCode;
            }

            public void setContainerCode(String containerCode){
                this.containerCode = containerCode;
            }

            public void setContainerId(int containerId) {
                this.containerId = containerId;
            }

            public void setDeliveryNote(String deliveryNote){
                this.deliveryNote = deliveryNote;
            }

            public void setGroupIndex(int groupIndex){
                this.groupIndex = groupIndex;
            }

            public void setIsCase(int isCase) {
                this.isCase = isCase;
            }

            public void setScannedSerialNum(List<Serial> scannedSerialNum) {
                this.scannedSerialNum = scannedSerialNum;
            }

            public void setShipToAttentionTo(String shipToAttentionTo){
                this.shipToAttentionTo = shipToAttentionTo;
            }

            public void setShipToName(String shipToName){
                this.shipToName = shipToName;
            }

            public void setShipmentCode(String shipmentCode){
                this.shipmentCode = shipmentCode;
            }

            public void setShipmentId(int shipmentId) {
                this.shipmentId = shipmentId;
            }

            public void setWayBillCheckCode(String wayBillCheckCode){
                this.wayBillCheckCode = wayBillCheckCode;
            }

        }
        /**
         * One line of a container: item identity, batch, lot and date strings, eight free
         * attribute slots, quantities, serial-number settings and the packing code used for it.
         */
        public static class ContainerDetail{
            /**
             * agingDate, expirationDate and manufactureDate are raw strings; no format is parsed
             * or checked here.
             */
            private String agingDate;
            private String attribute1;
            private String attribute2;
            private String attribute3;
            private String attribute4;
            private String attribute5;
            private String attribute6;
            private String attribute7;
            private String attribute8;
            private String batch;
            /**
             * checkingMethod, isGift, preImportSerialNum, serialNumType and trackSerialNum are
             * ints with no value checks here; each defaults to 0 when never set.
             */
            private int checkingMethod;
            private String companyCode;
            private String expirationDate;
            private int id;
            private String inventorySts;
            private int isGift;
            private String itemCode;
            private String itemName;
            private String lot;
            private String lpn;
            private String manufactureDate;
            private String originalPickLoc;
            /**
             * Refers to the PackingCode nested directly in CheckingEntity, a sibling of
             * CheckingData rather than one of its members.
             */
            private CheckingEntity.PackingCode packingCode;
            private int preImportSerialNum;
            /**
             * qtyRatio, quantity and scannedQty are stored independently; the class never
             * multiplies by the ratio or compares scannedQty with quantity, so any combination of
             * values can be set.
             */
            private int qtyRatio;
            private int quantity;
            private int scannedQty;
            /**
             * Stored as given; nothing in this class compiles or matches the pattern.
             */
            private String serialNumPattern;
            private int serialNumType;
            private int trackSerialNum;
            private String unitDesc;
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

            public String getBatch() {
                return batch;
            }

            public int getCheckingMethod() {
                return checkingMethod;
            }

            public String getCompanyCode() {
                return companyCode;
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

            public int getIsGift() {
                return isGift;
            }

            /**
             * Substitutes an empty string for a null itemCode so callers can call equals or
             * isEmpty without a null check; for example after setItemCode(null) this returns ""
             * while the field itself stays null.
             */
            public String getItemCode() {
                return itemCode==null?"":itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getLot() {
                return lot;
            }

            public String getLpn() {
                return lpn;
            }

            public String getManufactureDate() {
                return manufactureDate;
            }

            public String getOriginalPickLoc() {
                return originalPickLoc;
            }

            public CheckingEntity.PackingCode getPackingCode() {
                return packingCode;
            }

            public int getPreImportSerialNum() {
                return preImportSerialNum;
            }

            public int getQtyRatio() {
                return qtyRatio;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getScannedQty() {
                return scannedQty;
            }

            public String getSerialNumPattern() {
                return serialNumPattern;
            }

            public int getSerialNumType() {
                return serialNumType;
            }

            public int getTrackSerialNum() {
                return trackSerialNum;
            }

            public String getUnitDesc() {
                return unitDesc;
            }

            public void setAgingDate(String agingDate){
                this.agingDate = agingDate;
            }

            public void setAttribute1(String attribute1){
                this.attribute1 = attribute1;
            }

            public void setAttribute2(String attribute2){
                this.attribute2 = attribute2;
            }

            public void setAttribute3(String attribute3){
                this.attribute3 = attribute3;
            }

            public void setAttribute4(String attribute4){
                this.attribute4 = attribute4;
            }

            public void setAttribute5(String attribute5){
                this.attribute5 = attribute5;
            }

            public void setAttribute6(String attribute6){
                this.attribute6 = attribute6;
            }

            public void setAttribute7(String attribute7){
                this.attribute7 = attribute7;
            }

            public void setAttribute8(String attribute8){
                this.attribute8 = attribute8;
            }

            public void setBatch(String batch){
                this.batch = batch;
            }

            public void setCheckingMethod(int checkingMethod) {
                this.checkingMethod = checkingMethod;
            }

            public void setCompanyCode(String companyCode){
                this.companyCode = companyCode;
            }

            public void setExpirationDate(String expirationDate){
                this.expirationDate = expirationDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInventorySts(String inventorySts){
                this.inventorySts = inventorySts;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            /**
             * Stores null as given; only the getter maps it to "", so the field still holds null.
             */
            public void setItemCode(String itemCode){
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName){
                this.itemName = itemName;
            }

            public void setLot(String lot){
                this.lot = lot;
            }

            public void setLpn(String lpn){
                this.lpn = lpn;
            }

            public void setManufactureDate(String manufactureDate){
                this.manufactureDate = manufactureDate;
            }

            public void setOriginalPickLoc(String originalPickLoc){
                this.originalPickLoc = originalPickLoc;
            }

            public void setPackingCode(CheckingEntity.PackingCode packingCode) {
                this.packingCode = packingCode;
            }

            public void setPreImportSerialNum(int preImportSerialNum) {
                this.preImportSerialNum = preImportSerialNum;
            }

            public void setQtyRatio(int qtyRatio) {
                this.qtyRatio = qtyRatio;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setScannedQty(int scannedQty) {
                this.scannedQty = scannedQty;
            }

            public void setSerialNumPattern(String serialNumPattern){
                this.serialNumPattern = serialNumPattern;
            }

            public void setSerialNumType(int serialNumType) {
                this.serialNumType = serialNumType;
            }

            public void setTrackSerialNum(int trackSerialNum) {
                this.trackSerialNum = trackSerialNum;
            }

            public void setUnitDesc(String unitDesc){
                this.unitDesc = unitDesc;
            }

        }
    }

    /**
     * Names a packing code by string id and label and lists its HeaderUnit entries; its ids are
     * strings, unlike the int ids of ContainerDetail and ContainerHeader.
     */
    public static class PackingCode{

        private String id;
        private String label;

        /**
         * Order is kept as given; nothing sorts the units by unitQty or checks for repeats.
         */
        private List<HeaderUnit> units;


        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public List<HeaderUnit> getUnits() {
            return units;
        }

        public void setId(String id){
            this.id = id;
        }

        public void setLabel(String label){
            this.label = label;
        }

        public void setUnits(List<HeaderUnit> units) {
            this.units = units;
        }

        /**
         * One unit with a string id, a name and an int quantity.
         */
        public static class HeaderUnit{

            private String id;
            private String unitName;

            /**
             * Primitive, so an unset unitQty reads as 0; no range check stops zero or negative
             * values.
             */
            private int unitQty;


            public String getId() {
                return id;
            }

            public String getUnitName() {
                return unitName;
            }

            public int getUnitQty() {
                return unitQty;
            }

            public void setId(String id){
                this.id = id;
            }

            public void setUnitName(String unitName){
                this.unitName = unitName;
            }

            public void setUnitQty(int unitQty) {
                this.unitQty = unitQty;
            }

        }
    }
}
