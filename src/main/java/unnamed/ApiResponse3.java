/*
 * Holds a response envelope made of a status code string, a message, a notify flag and one
 * DispatchSheet payload. That sheet in turn nests one OrderHeader, a list of OrderLine records and
 * two plain string fields. Every type is a mutable bean with an implicit no-argument constructor
 * and get/set pairs over private fields, with no validation or copying. Values go in through the
 * setters and come out through the getters unchanged, because nothing here computes or derives
 * anything. Fields never set keep Java defaults: null for objects, 0 for numbers and false for the
 * boolean.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level envelope whose payload is a single DispatchSheet rather than a list, so one response
 * carries at most one sheet. There is no synchronization anywhere in it, so a thread that reads
 * while another calls setters may see a partly updated object. It overrides neither equals nor
 * hashCode, so two responses holding identical values still compare unequal unless they are the
 * same object.
 */
public class ApiResponse3 {
    /**
     * Held as text rather than a number, so values such as "0" and "00" stay distinct and leading
     * zeros survive. Comparing codes needs equals rather than ==, because == on two separately
     * built Strings checks identity. The field is null until setCode runs.
     */
    private String code;
    /**
     * Null until setData is called. Any reader that goes on to the header or the details must
     * check this first, or it gets a NullPointerException.
     */
    private DispatchSheet data;
    /**
     * Free text with no length or content check. It stays null until setMsg runs.
     */
    private String msg;
    /**
     * A primitive boolean, so it starts as false. An envelope that never had setNotify called
     * cannot be told apart from one that was explicitly set to false.
     */
    private boolean notify;

    /**
     * Returns the stored reference as it is. It may be null, and it is never trimmed or
     * normalized.
     */
    public String getCode() {
        return code;
    }

    /**
     * Hands back the same DispatchSheet object held here, not a copy. A header or detail list
     * changed through the result is therefore changed for every holder of this response.
     */
    public DispatchSheet getData() {
        return data;
    }

    /**
     * Returns exactly what setMsg last stored, including null.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean, which matches the JavaBeans
     * rule for boolean properties.
     */
    public boolean isNotify() {
        return notify;
    }

    /**
     * Accepts null, empty and any other text without checks, and overwrites the previous code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's reference. Replacing it only detaches the old sheet from this envelope;
     * any other variable pointing at the old sheet still sees it unchanged.
     */
    public void setData(DispatchSheet data) {
        this.data = data;
    }

    /**
     * Overwrites the message with no trimming. Passing null clears it.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Plain overwrite of the flag. Calling it twice leaves only the last value.
     */
    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    /**
     * A static nested class, so it can be built as new ApiResponse3.DispatchSheet() with no
     * enclosing response. It groups one header with the lines that belong to it. Nothing links the
     * header and the lines beyond sitting in the same object, so matching order codes between them
     * is not enforced.
     */
    public static class DispatchSheet {
        /**
         * Null until setDetails runs, which is different from an empty list. Code that walks the
         * lines has to handle both a null list and a list of size 0.
         */
        private List<OrderLine> details;
        /**
         * A plain string with no format rule in this code. It is null until set.
         */
        private String dockDoor;
        /**
         * The single header for this sheet. It is null until setHeader runs, and it is independent
         * of the details list.
         */
        private OrderHeader header;
        /**
         * Kept as a String, so no date parsing or validation happens here. The text is exactly
         * what the setter received, in whatever format that was.
         */
        private String today;

        /**
         * Returns the live list object. Adding, removing or replacing elements through the result
         * edits this sheet directly, since no defensive copy is made.
         */
        public List<OrderLine> getDetails() {
            return this.details;
        }

        /**
         * Returns the stored text, which is null if setDockDoor was never called.
         */
        public String getDockDoor() {
            return this.dockDoor;
        }

        /**
         * Returns the same OrderHeader instance that is held here. Setter calls made on the result
         * change this sheet's header.
         */
        public OrderHeader getHeader() {
            return this.header;
        }

        /**
         * Returns the raw string. A caller that needs a date must parse it, and must handle the
         * parse failing.
         */
        public String getToday() {
            return this.today;
        }

        /**
         * Keeps the caller's list object itself, so later edits to that list show up here. If an
         * unmodifiable list such as one from List.of is passed in, later add or remove calls
         * through getDetails throw UnsupportedOperationException.
         */
        public void setDetails(List<OrderLine> details) {
            this.details = details;
        }

        /**
         * Overwrites the value with no check. Null or empty text is accepted.
         */
        public void setDockDoor(String dockDoor) {
            this.dockDoor = dockDoor;
        }

        /**
         * Stores the reference. Passing null removes the header, and later readers of getHeader
         * then see null.
         */
        public void setHeader(OrderHeader header) {
            this.header = header;
        }

        /**
         * Stores the text unchanged. No check ties this value to any timestamp held in the header
         * or the lines.
         */
        public void setToday(String today) {
            this.today = today;
        }

        /**
         * One order-level record. Its field types are mixed: totalQty and originalTotalQty are
         * long, totalDiscount is BigDecimal, and most other totals such as totalCases and
         * totalValue are String. Any arithmetic on a String total needs parsing first, and parsing
         * fails on text that is not a number.
         */
        public static class OrderHeader {
            /**
             * An int rather than a boolean, so any integer is accepted. It defaults to 0 when
             * never set.
             */
            private int allocateComplete;
            /**
             * Kept as a String, so no value set is enforced. Comparing it needs equals.
             */
            private String allowConsolidate;
            private String auditOpinion;
            /**
             * The String form here is separate from the int newAuditStatus. Setting one never
             * updates the other.
             */
            private String auditStatus;
            private String auditedBy;
            /**
             * Held as text, unlike the numeric id. Any link between the two values is not checked
             * here.
             */
            private String backOrderId;
            /**
             * An int that defaults to 0, so an unset value reads the same as 0.
             */
            private int cacheId;
            private String carrierCode;
            private String carrierService;
            /**
             * An int flag with no range limit; negative numbers are accepted as well.
             */
            private int checkBusinessScope;
            private String codRequired;
            /**
             * Stored as text, so a value like "12.50" keeps its exact written form. Arithmetic on
             * it needs new BigDecimal(codValue), which throws NumberFormatException on text that
             * is not a number.
             */
            private String codValue;
            private String code;
            private String companyCode;
            private String consolidated;
            /**
             * A timestamp kept as a String, so ordering two records by this field compares text
             * rather than time, and only matches time order when every value uses the same
             * fixed-width format.
             */
            private String created;
            private String createdBy;
            private String deliveryNote;
            /**
             * One String field that may hold several codes. Any splitting into separate codes is
             * left to callers.
             */
            private String disabledCarrierCodes;
            private String ePod;
            /**
             * An int, so the largest value it can hold is 2147483647. It defaults to 0 when never
             * set.
             */
            private int entityId;
            private String erpOrderCode;
            /**
             * An int id kept beside the String erpOrderCode. The two fields are set independently
             * and neither is derived from the other.
             */
            private int erpOrderId;
            private String forwardDc;
            /**
             * A String, although the name suggests a number. Sorting these as text puts "10"
             * before "9".
             */
            private String groupIndex;
            private String groupNum;
            /**
             * A long, so it reaches 9223372036854775807, while the int ids in this class stop at
             * 2147483647. Its default of 0 cannot be told apart from a real id 0.
             */
            private long id;
            private String insureRequired;
            private String invoiceContent;
            private String invoiceHeader;
            private String invoiceRequired;
            private String lastUpdated;
            private String lastUpdatedBy;
            private String lastWaveId;
            /**
             * An int status that defaults to 0. Together with trailingSts it forms a pair that
             * this class never checks against each other.
             */
            private int leadingSts;
            /**
             * A long id beside the int originalLoadId. Copying this value into that field needs an
             * (int) cast, which wraps any value above int range: 2147483648L becomes -2147483648.
             */
            private long loadId;
            /**
             * A numeric status that lives beside the String auditStatus. Callers must pick which
             * of the two they read.
             */
            private int newAuditStatus;
            private int originalLoadId;
            private String originalOrderId;
            /**
             * Kept as text while originalTotalQty is a long. Reading it as a number needs parsing
             * first.
             */
            private String originalTotalCases;
            /**
             * A long that defaults to 0. Nothing here compares it with totalQty.
             */
            private long originalTotalQty;
            private String packageCenterCode;
            private String packageCenterName;
            private String payStatus;
            private String picUrl;
            private String pickUpAddress;
            private String primaryWaybillCode;
            /**
             * An int with no range check, so negative values are accepted and 0 is also the unset
             * default.
             */
            private int priority;
            private String processType;
            /**
             * A long, so it holds whole numbers only; a ratio such as 1.5 cannot be stored in it.
             */
            private long qtyRatio;
            private String rejectionNote;
            private String route;
            private String routeCode;
            /**
             * A single String that may hold several codes, whereas primaryWaybillCode holds one.
             * Any splitting is done by callers.
             */
            private String secondWaybillCodes;
            private String shipObjType;
            /**
             * A String separate from the shipToName and shipToAddress fields below. No code here
             * keeps them consistent.
             */
            private String shipTo;
            /**
             * Two address lines are kept in separate fields; joining them for display is left to
             * callers.
             */
            private String shipToAddress1;
            private String shipToAddress2;
            private String shipToAttentionTo;
            private String shipToCity;
            /**
             * Each location level has both a name field and a code field, such as shipToCity and
             * shipToCityCode. Setting one does not update the other.
             */
            private String shipToCityCode;
            private String shipToCountry;
            private String shipToCountryCode;
            private String shipToDistrict;
            private String shipToDistrictCode;
            private String shipToEmailAddress;
            private String shipToFaxNum;
            private String shipToMobile;
            private String shipToName;
            private String shipToPhoneNum;
            private String shipToPostalCode;
            private String shipToState;
            private String shipToStateCode;
            /**
             * Eight independent slots numbered 1 to 8 rather than an array or list. Adding a ninth
             * would need a new field plus its getter and setter.
             */
            private String shipmentCategory1;
            private String shipmentCategory2;
            private String shipmentCategory3;
            private String shipmentCategory4;
            private String shipmentCategory5;
            private String shipmentCategory6;
            private String shipmentCategory7;
            private String shipmentCategory8;
            private String shipmentNote;
            private String shipmentSubType;
            private String shipmentType;
            private String shippingType;
            /**
             * One of six String fields whose names begin with "short". None of them is computed
             * from the line-level short quantities.
             */
            private String shortAddress;
            private String shortAlloc;
            private String shortCalc;
            private String shortPacking;
            private String shortPick;
            private String shortType;
            private String signValue;
            /**
             * An int rather than a boolean, so any integer is accepted. It defaults to 0.
             */
            private int splitted;
            private String stageLoc;
            private String statusFlow;
            /**
             * A String, although the name suggests a number. Ordering by it is text ordering, so
             * "10" sorts before "2".
             */
            private String stopSeq;
            private String storeCode;
            private String tempLevel;
            /**
             * Text here but a long for totalQty. Comparing the two needs a parse.
             */
            private String totalCases;
            private String totalContainers;
            /**
             * A String at header level, while OrderLine keeps totalConvVolume as BigDecimal.
             * Moving a value between the two needs a conversion such as new BigDecimal("2.50") one
             * way and toPlainString() the other.
             */
            private String totalConvVolume;
            private String totalConvWeight;
            /**
             * The one BigDecimal in the header. Compare values with compareTo rather than equals,
             * because equals treats 1.0 and 1.00 as different, since their scales are 1 and 2.
             */
            private BigDecimal totalDiscount;
            private String totalGroupConts;
            private String totalLines;
            /**
             * A long that defaults to 0. Nothing here sums the lines into it, so it holds only
             * whatever was set.
             */
            private long totalQty;
            private String totalStdCases;
            /**
             * Text here, unlike the BigDecimal totalValue in OrderLine, so arithmetic needs
             * parsing first.
             */
            private String totalValue;
            private String totalVolWeight;
            private String trackingType;
            /**
             * The int partner of leadingSts; the same default of 0 applies.
             */
            private int trailingSts;
            private int twoVoteSystem;
            /**
             * An int, so it is limited to 2147483647 and defaults to 0.
             */
            private int unifiedCustomerId;
            private String uploadBatch;
            private String uploadRequired;
            /**
             * A plain int counter. Nothing here increments it; it changes only when setVersion is
             * called.
             */
            private int version;
            private String vipshopCode;
            private String warehouseCode;
            private String warehouseTransferCode;
            private String warehouseTransferId;
            /**
             * An int here, while OrderLine.waveId is a long and lastWaveId is a String. Matching a
             * line to its header by wave therefore needs a type conversion.
             */
            private int waveId;

            /**
             * Returns the int as stored, and 0 when it was never set.
             */
            public int getAllocateComplete() {
                return this.allocateComplete;
            }

            public String getAllowConsolidate() {
                return this.allowConsolidate;
            }

            public String getAuditOpinion() {
                return this.auditOpinion;
            }

            /**
             * Returns the String status, which may be null. It is not the int from
             * getNewAuditStatus.
             */
            public String getAuditStatus() {
                return this.auditStatus;
            }

            public String getAuditedBy() {
                return this.auditedBy;
            }

            public String getBackOrderId() {
                return this.backOrderId;
            }

            public int getCacheId() {
                return this.cacheId;
            }

            public String getCarrierCode() {
                return this.carrierCode;
            }

            public String getCarrierService() {
                return this.carrierService;
            }

            public int getCheckBusinessScope() {
                return this.checkBusinessScope;
            }

            public String getCodRequired() {
                return this.codRequired;
            }

            public String getCodValue() {
                return this.codValue;
            }

            /**
             * Returns the header's own code, which is separate from ApiResponse3.getCode even
             * though both have the same name.
             */
            public String getCode() {
                return this.code;
            }

            public String getCompanyCode() {
                return this.companyCode;
            }

            public String getConsolidated() {
                return this.consolidated;
            }

            public String getCreated() {
                return this.created;
            }

            public String getCreatedBy() {
                return this.createdBy;
            }

            public String getDeliveryNote() {
                return this.deliveryNote;
            }

            public String getDisabledCarrierCodes() {
                return this.disabledCarrierCodes;
            }

            /**
             * Follows the field name ePod with its first letter upper-cased for the get prefix.
             */
            public String getEPod() {
                return this.ePod;
            }

            public int getEntityId() {
                return this.entityId;
            }

            public String getErpOrderCode() {
                return this.erpOrderCode;
            }

            public int getErpOrderId() {
                return this.erpOrderId;
            }

            public String getForwardDc() {
                return this.forwardDc;
            }

            public String getGroupIndex() {
                return this.groupIndex;
            }

            public String getGroupNum() {
                return this.groupNum;
            }

            /**
             * Returns the long id; the value 0 is also what an unset header yields.
             */
            public long getId() {
                return this.id;
            }

            public String getInsureRequired() {
                return this.insureRequired;
            }

            public String getInvoiceContent() {
                return this.invoiceContent;
            }

            public String getInvoiceHeader() {
                return this.invoiceHeader;
            }

            public String getInvoiceRequired() {
                return this.invoiceRequired;
            }

            public String getLastUpdated() {
                return this.lastUpdated;
            }

            public String getLastUpdatedBy() {
                return this.lastUpdatedBy;
            }

            public String getLastWaveId() {
                return this.lastWaveId;
            }

            public int getLeadingSts() {
                return this.leadingSts;
            }

            /**
             * Returns the long value. Callers that store it in an int need an explicit cast and
             * risk wrap-around above 2147483647.
             */
            public long getLoadId() {
                return this.loadId;
            }

            public int getNewAuditStatus() {
                return this.newAuditStatus;
            }

            public int getOriginalLoadId() {
                return this.originalLoadId;
            }

            public String getOriginalOrderId() {
                return this.originalOrderId;
            }

            public String getOriginalTotalCases() {
                return this.originalTotalCases;
            }

            /**
             * Returns the long quantity, with 0 for both "unset" and "zero".
             */
            public long getOriginalTotalQty() {
                return this.originalTotalQty;
            }

            public String getPackageCenterCode() {
                return this.packageCenterCode;
            }

            public String getPackageCenterName() {
                return this.packageCenterName;
            }

            public String getPayStatus() {
                return this.payStatus;
            }

            public String getPicUrl() {
                return this.picUrl;
            }

            public String getPickUpAddress() {
                return this.pickUpAddress;
            }

            public String getPrimaryWaybillCode() {
                return this.primaryWaybillCode;
            }

            public int getPriority() {
                return this.priority;
            }

            public String getProcessType() {
                return this.processType;
            }

            /**
             * Returns the whole-number ratio; 0 means it was never set or was set to 0.
             */
            public long getQtyRatio() {
                return this.qtyRatio;
            }

            public String getRejectionNote() {
                return this.rejectionNote;
            }

            public String getRoute() {
                return this.route;
            }

            public String getRouteCode() {
                return this.routeCode;
            }

            public String getSecondWaybillCodes() {
                return this.secondWaybillCodes;
            }

            public String getShipObjType() {
                return this.shipObjType;
            }

            public String getShipTo() {
                return this.shipTo;
            }

            public String getShipToAddress1() {
                return this.shipToAddress1;
            }

            public String getShipToAddress2() {
                return this.shipToAddress2;
            }

            public String getShipToAttentionTo() {
                return this.shipToAttentionTo;
            }

            public String getShipToCity() {
                return this.shipToCity;
            }

            public String getShipToCityCode() {
                return this.shipToCityCode;
            }

            public String getShipToCountry() {
                return this.shipToCountry;
            }

            public String getShipToCountryCode() {
                return this.shipToCountryCode;
            }

            public String getShipToDistrict() {
                return this.shipToDistrict;
            }

            public String getShipToDistrictCode() {
                return this.shipToDistrictCode;
            }

            public String getShipToEmailAddress() {
                return this.shipToEmailAddress;
            }

            public String getShipToFaxNum() {
                return this.shipToFaxNum;
            }

            public String getShipToMobile() {
                return this.shipToMobile;
            }

            public String getShipToName() {
                return this.shipToName;
            }

            public String getShipToPhoneNum() {
                return this.shipToPhoneNum;
            }

            public String getShipToPostalCode() {
                return this.shipToPostalCode;
            }

            public String getShipToState() {
                return this.shipToState;
            }

            public String getShipToStateCode() {
                return this.shipToStateCode;
            }

            public String getShipmentCategory1() {
                return this.shipmentCategory1;
            }

            public String getShipmentCategory2() {
                return this.shipmentCategory2;
            }

            public String getShipmentCategory3() {
                return this.shipmentCategory3;
            }

            public String getShipmentCategory4() {
                return this.shipmentCategory4;
            }

            public String getShipmentCategory5() {
                return this.shipmentCategory5;
            }

            public String getShipmentCategory6() {
                return this.shipmentCategory6;
            }

            public String getShipmentCategory7() {
                return this.shipmentCategory7;
            }

            public String getShipmentCategory8() {
                return this.shipmentCategory8;
            }

            public String getShipmentNote() {
                return this.shipmentNote;
            }

            public String getShipmentSubType() {
                return this.shipmentSubType;
            }

            public String getShipmentType() {
                return this.shipmentType;
            }

            public String getShippingType() {
                return this.shippingType;
            }

            public String getShortAddress() {
                return this.shortAddress;
            }

            public String getShortAlloc() {
                return this.shortAlloc;
            }

            public String getShortCalc() {
                return this.shortCalc;
            }

            public String getShortPacking() {
                return this.shortPacking;
            }

            public String getShortPick() {
                return this.shortPick;
            }

            public String getShortType() {
                return this.shortType;
            }

            public String getSignValue() {
                return this.signValue;
            }

            public int getSplitted() {
                return this.splitted;
            }

            public String getStageLoc() {
                return this.stageLoc;
            }

            public String getStatusFlow() {
                return this.statusFlow;
            }

            public String getStopSeq() {
                return this.stopSeq;
            }

            public String getStoreCode() {
                return this.storeCode;
            }

            public String getTempLevel() {
                return this.tempLevel;
            }

            public String getTotalCases() {
                return this.totalCases;
            }

            public String getTotalContainers() {
                return this.totalContainers;
            }

            public String getTotalConvVolume() {
                return this.totalConvVolume;
            }

            public String getTotalConvWeight() {
                return this.totalConvWeight;
            }

            /**
             * Returns the shared BigDecimal reference. BigDecimal is immutable, so a holder of
             * this reference cannot change the stored value, but the result may be null.
             */
            public BigDecimal getTotalDiscount() {
                return this.totalDiscount;
            }

            public String getTotalGroupConts() {
                return this.totalGroupConts;
            }

            public String getTotalLines() {
                return this.totalLines;
            }

            /**
             * Returns the long total as last set. It is not recomputed from the lines.
             */
            public long getTotalQty() {
                return this.totalQty;
            }

            public String getTotalStdCases() {
                return this.totalStdCases;
            }

            public String getTotalValue() {
                return this.totalValue;
            }

            public String getTotalVolWeight() {
                return this.totalVolWeight;
            }

            public String getTrackingType() {
                return this.trackingType;
            }

            public int getTrailingSts() {
                return this.trailingSts;
            }

            public int getTwoVoteSystem() {
                return this.twoVoteSystem;
            }

            public int getUnifiedCustomerId() {
                return this.unifiedCustomerId;
            }

            public String getUploadBatch() {
                return this.uploadBatch;
            }

            public String getUploadRequired() {
                return this.uploadRequired;
            }

            /**
             * Returns the int counter exactly as stored.
             */
            public int getVersion() {
                return this.version;
            }

            public String getVipshopCode() {
                return this.vipshopCode;
            }

            public String getWarehouseCode() {
                return this.warehouseCode;
            }

            public String getWarehouseTransferCode() {
                return this.warehouseTransferCode;
            }

            public String getWarehouseTransferId() {
                return this.warehouseTransferId;
            }

            /**
             * Returns the int wave id. Comparing it with OrderLine.getWaveId widens this value to
             * long.
             */
            public int getWaveId() {
                return this.waveId;
            }

            /**
             * Stores any int, including negatives, with no check.
             */
            public void setAllocateComplete(int allocateComplete) {
                this.allocateComplete = allocateComplete;
            }

            public void setAllowConsolidate(String allowConsolidate) {
                this.allowConsolidate = allowConsolidate;
            }

            public void setAuditOpinion(String auditOpinion) {
                this.auditOpinion = auditOpinion;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setAuditedBy(String auditedBy) {
                this.auditedBy = auditedBy;
            }

            public void setBackOrderId(String backOrderId) {
                this.backOrderId = backOrderId;
            }

            public void setCacheId(int cacheId) {
                this.cacheId = cacheId;
            }

            public void setCarrierCode(String carrierCode) {
                this.carrierCode = carrierCode;
            }

            public void setCarrierService(String carrierService) {
                this.carrierService = carrierService;
            }

            public void setCheckBusinessScope(int checkBusinessScope) {
                this.checkBusinessScope = checkBusinessScope;
            }

            public void setCodRequired(String codRequired) {
                this.codRequired = codRequired;
            }

            public void setCodValue(String codValue) {
                this.codValue = codValue;
            }

            /**
             * Overwrites the header code only; the envelope code and the line codes are untouched.
             */
            public void setCode(String code) {
                this.code = code;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public void setConsolidated(String consolidated) {
                this.consolidated = consolidated;
            }

            /**
             * Accepts any text; no date format is enforced.
             */
            public void setCreated(String created) {
                this.created = created;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public void setDeliveryNote(String deliveryNote) {
                this.deliveryNote = deliveryNote;
            }

            public void setDisabledCarrierCodes(String disabledCarrierCodes) {
                this.disabledCarrierCodes = disabledCarrierCodes;
            }

            public void setEPod(String ePod) {
                this.ePod = ePod;
            }

            public void setEntityId(int entityId) {
                this.entityId = entityId;
            }

            public void setErpOrderCode(String erpOrderCode) {
                this.erpOrderCode = erpOrderCode;
            }

            public void setErpOrderId(int erpOrderId) {
                this.erpOrderId = erpOrderId;
            }

            public void setForwardDc(String forwardDc) {
                this.forwardDc = forwardDc;
            }

            public void setGroupIndex(String groupIndex) {
                this.groupIndex = groupIndex;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
            }

            /**
             * Accepts any long, including 0 and negatives; no uniqueness is checked.
             */
            public void setId(long id) {
                this.id = id;
            }

            public void setInsureRequired(String insureRequired) {
                this.insureRequired = insureRequired;
            }

            public void setInvoiceContent(String invoiceContent) {
                this.invoiceContent = invoiceContent;
            }

            public void setInvoiceHeader(String invoiceHeader) {
                this.invoiceHeader = invoiceHeader;
            }

            public void setInvoiceRequired(String invoiceRequired) {
                this.invoiceRequired = invoiceRequired;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public void setLastWaveId(String lastWaveId) {
                this.lastWaveId = lastWaveId;
            }

            public void setLeadingSts(int leadingSts) {
                this.leadingSts = leadingSts;
            }

            /**
             * Stores the long. originalLoadId is left unchanged by this call.
             */
            public void setLoadId(long loadId) {
                this.loadId = loadId;
            }

            /**
             * Updates the int status only; auditStatus keeps its old String value.
             */
            public void setNewAuditStatus(int newAuditStatus) {
                this.newAuditStatus = newAuditStatus;
            }

            public void setOriginalLoadId(int originalLoadId) {
                this.originalLoadId = originalLoadId;
            }

            public void setOriginalOrderId(String originalOrderId) {
                this.originalOrderId = originalOrderId;
            }

            public void setOriginalTotalCases(String originalTotalCases) {
                this.originalTotalCases = originalTotalCases;
            }

            /**
             * Stores the long quantity with no relation enforced to totalQty.
             */
            public void setOriginalTotalQty(long originalTotalQty) {
                this.originalTotalQty = originalTotalQty;
            }

            public void setPackageCenterCode(String packageCenterCode) {
                this.packageCenterCode = packageCenterCode;
            }

            public void setPackageCenterName(String packageCenterName) {
                this.packageCenterName = packageCenterName;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPickUpAddress(String pickUpAddress) {
                this.pickUpAddress = pickUpAddress;
            }

            public void setPrimaryWaybillCode(String primaryWaybillCode) {
                this.primaryWaybillCode = primaryWaybillCode;
            }

            /**
             * Accepts any int; equal priorities are not rejected.
             */
            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public void setQtyRatio(long qtyRatio) {
                this.qtyRatio = qtyRatio;
            }

            public void setRejectionNote(String rejectionNote) {
                this.rejectionNote = rejectionNote;
            }

            public void setRoute(String route) {
                this.route = route;
            }

            public void setRouteCode(String routeCode) {
                this.routeCode = routeCode;
            }

            public void setSecondWaybillCodes(String secondWaybillCodes) {
                this.secondWaybillCodes = secondWaybillCodes;
            }

            public void setShipObjType(String shipObjType) {
                this.shipObjType = shipObjType;
            }

            public void setShipTo(String shipTo) {
                this.shipTo = shipTo;
            }

            public void setShipToAddress1(String shipToAddress1) {
                this.shipToAddress1 = shipToAddress1;
            }

            public void setShipToAddress2(String shipToAddress2) {
                this.shipToAddress2 = shipToAddress2;
            }

            public void setShipToAttentionTo(String shipToAttentionTo) {
                this.shipToAttentionTo = shipToAttentionTo;
            }

            public void setShipToCity(String shipToCity) {
                this.shipToCity = shipToCity;
            }

            public void setShipToCityCode(String shipToCityCode) {
                this.shipToCityCode = shipToCityCode;
            }

            public void setShipToCountry(String shipToCountry) {
                this.shipToCountry = shipToCountry;
            }

            public void setShipToCountryCode(String shipToCountryCode) {
                this.shipToCountryCode = shipToCountryCode;
            }

            public void setShipToDistrict(String shipToDistrict) {
                this.shipToDistrict = shipToDistrict;
            }

            public void setShipToDistrictCode(String shipToDistrictCode) {
                this.shipToDistrictCode = shipToDistrictCode;
            }

            public void setShipToEmailAddress(String shipToEmailAddress) {
                this.shipToEmailAddress = shipToEmailAddress;
            }

            public void setShipToFaxNum(String shipToFaxNum) {
                this.shipToFaxNum = shipToFaxNum;
            }

            public void setShipToMobile(String shipToMobile) {
                this.shipToMobile = shipToMobile;
            }

            public void setShipToName(String shipToName) {
                this.shipToName = shipToName;
            }

            public void setShipToPhoneNum(String shipToPhoneNum) {
                this.shipToPhoneNum = shipToPhoneNum;
            }

            public void setShipToPostalCode(String shipToPostalCode) {
                this.shipToPostalCode = shipToPostalCode;
            }

            public void setShipToState(String shipToState) {
                this.shipToState = shipToState;
            }

            public void setShipToStateCode(String shipToStateCode) {
                this.shipToStateCode = shipToStateCode;
            }

            public void setShipmentCategory1(String shipmentCategory1) {
                this.shipmentCategory1 = shipmentCategory1;
            }

            public void setShipmentCategory2(String shipmentCategory2) {
                this.shipmentCategory2 = shipmentCategory2;
            }

            public void setShipmentCategory3(String shipmentCategory3) {
                this.shipmentCategory3 = shipmentCategory3;
            }

            public void setShipmentCategory4(String shipmentCategory4) {
                this.shipmentCategory4 = shipmentCategory4;
            }

            public void setShipmentCategory5(String shipmentCategory5) {
                this.shipmentCategory5 = shipmentCategory5;
            }

            public void setShipmentCategory6(String shipmentCategory6) {
                this.shipmentCategory6 = shipmentCategory6;
            }

            public void setShipmentCategory7(String shipmentCategory7) {
                this.shipmentCategory7 = shipmentCategory7;
            }

            public void setShipmentCategory8(String shipmentCategory8) {
                this.shipmentCategory8 = shipmentCategory8;
            }

            public void setShipmentNote(String shipmentNote) {
                this.shipmentNote = shipmentNote;
            }

            public void setShipmentSubType(String shipmentSubType) {
                this.shipmentSubType = shipmentSubType;
            }

            public void setShipmentType(String shipmentType) {
                this.shipmentType = shipmentType;
            }

            public void setShippingType(String shippingType) {
                this.shippingType = shippingType;
            }

            public void setShortAddress(String shortAddress) {
                this.shortAddress = shortAddress;
            }

            public void setShortAlloc(String shortAlloc) {
                this.shortAlloc = shortAlloc;
            }

            public void setShortCalc(String shortCalc) {
                this.shortCalc = shortCalc;
            }

            public void setShortPacking(String shortPacking) {
                this.shortPacking = shortPacking;
            }

            public void setShortPick(String shortPick) {
                this.shortPick = shortPick;
            }

            public void setShortType(String shortType) {
                this.shortType = shortType;
            }

            public void setSignValue(String signValue) {
                this.signValue = signValue;
            }

            public void setSplitted(int splitted) {
                this.splitted = splitted;
            }

            public void setStageLoc(String stageLoc) {
                this.stageLoc = stageLoc;
            }

            public void setStatusFlow(String statusFlow) {
                this.statusFlow = statusFlow;
            }

            public void setStopSeq(String stopSeq) {
                this.stopSeq = stopSeq;
            }

            public void setStoreCode(String storeCode) {
                this.storeCode = storeCode;
            }

            public void setTempLevel(String tempLevel) {
                this.tempLevel = tempLevel;
            }

            public void setTotalCases(String totalCases) {
                this.totalCases = totalCases;
            }

            public void setTotalContainers(String totalContainers) {
                this.totalContainers = totalContainers;
            }

            public void setTotalConvVolume(String totalConvVolume) {
                this.totalConvVolume = totalConvVolume;
            }

            public void setTotalConvWeight(String totalConvWeight) {
                this.totalConvWeight = totalConvWeight;
            }

            /**
             * Stores the reference as given, and null is accepted. Because BigDecimal is
             * immutable, the caller's variable cannot later change the value stored here.
             */
            public void setTotalDiscount(BigDecimal totalDiscount) {
                this.totalDiscount = totalDiscount;
            }

            public void setTotalGroupConts(String totalGroupConts) {
                this.totalGroupConts = totalGroupConts;
            }

            public void setTotalLines(String totalLines) {
                this.totalLines = totalLines;
            }

            /**
             * Overwrites the total without checking it against the quantities held in the lines.
             */
            public void setTotalQty(long totalQty) {
                this.totalQty = totalQty;
            }

            public void setTotalStdCases(String totalStdCases) {
                this.totalStdCases = totalStdCases;
            }

            public void setTotalValue(String totalValue) {
                this.totalValue = totalValue;
            }

            public void setTotalVolWeight(String totalVolWeight) {
                this.totalVolWeight = totalVolWeight;
            }

            public void setTrackingType(String trackingType) {
                this.trackingType = trackingType;
            }

            public void setTrailingSts(int trailingSts) {
                this.trailingSts = trailingSts;
            }

            public void setTwoVoteSystem(int twoVoteSystem) {
                this.twoVoteSystem = twoVoteSystem;
            }

            public void setUnifiedCustomerId(int unifiedCustomerId) {
                this.unifiedCustomerId = unifiedCustomerId;
            }

            public void setUploadBatch(String uploadBatch) {
                this.uploadBatch = uploadBatch;
            }

            public void setUploadRequired(String uploadRequired) {
                this.uploadRequired = uploadRequired;
            }

            /**
             * Overwrites the counter; nothing here compares the old and new values.
             */
            public void setVersion(int version) {
                this.version = version;
            }

            public void setVipshopCode(String vipshopCode) {
                this.vipshopCode = vipshopCode;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }

            public void setWarehouseTransferCode(String warehouseTransferCode) {
                this.warehouseTransferCode = warehouseTransferCode;
            }

            public void setWarehouseTransferId(String warehouseTransferId) {
                this.warehouseTransferId = warehouseTransferId;
            }

            /**
             * Takes an int, matching the header field type, unlike the long setter in OrderLine.
             */
            public void setWaveId(int waveId) {
                this.waveId = waveId;
            }
        }

        /**
         * One line of a dispatch sheet. It carries its own copies of erpOrderCode, companyCode,
         * warehouseCode, processType, qtyRatio, version and waveId, which are separate fields from
         * the header's and are not kept in step with them by this code. Its quantities are mostly
         * long, and several totals are BigDecimal.
         */
        public static class OrderLine {
            /**
             * An int that defaults to 0. Its getter and setter use the names getAItem and
             * setAItem.
             */
            private int aItem;
            /**
             * One of several quantity fields on this line, including requestQty, allocatedQty,
             * shipQty, canceledQty and the short quantities. No rule ties them together, so a
             * shipQty of 12 against a requestQty of 10 is stored without complaint.
             */
            private long allocatedQty;
            private String allocationRule;
            /**
             * Eight free-form String slots, attribute1 to attribute8, with no meaning assigned in
             * this code. Each one is null until set.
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
             * A long quantity paired with the String auxiliaryUnitCode. Nothing here converts
             * between this quantity and any other unit.
             */
            private long auxiliaryQty;
            private String auxiliaryUnitCode;
            /**
             * An int that defaults to 0, like originalOrderLineNum, so line number 0 cannot be
             * told apart from unset.
             */
            private int backOrderLineNum;
            private String basicUnitCode;
            private String batch;
            /**
             * A long that defaults to 0. It is separate from requestCancelQty, and neither updates
             * the other.
             */
            private long canceledQty;
            private String companyCode;
            private String created;
            private String createdBy;
            /**
             * A long quantity with no link to the String totalCases or the BigDecimal
             * totalStdCases.
             */
            private long csQty;
            private String deliveryCode;
            private String erpOrderCode;
            /**
             * An int id, like the header's erpOrderId. A line and a header can hold different
             * values, because nothing checks them against each other.
             */
            private int erpOrderId;
            /**
             * A long line id that defaults to 0. It is independent of the header id.
             */
            private long id;
            private String inventorySts;
            /**
             * An int, not a boolean, so values other than 0 and 1 are accepted. It defaults to 0.
             */
            private int isGift;
            /**
             * The same int-as-flag pattern as isGift: the default is 0 and any integer is
             * accepted.
             */
            private int isVirtualBom;
            private String itemCode;
            /**
             * An int, so it holds whole numbers only; a price of 12.5 cannot be represented. The
             * same applies to itemNetPrice.
             */
            private int itemListPrice;
            private String itemName;
            private int itemNetPrice;
            private String lastUpdated;
            private String lastUpdatedBy;
            /**
             * An int that defaults to 0. Nothing here enforces it against any quantity.
             */
            private int limitNum;
            private String lot;
            /**
             * An int that defaults to 0. No field counts batches, so nothing compares against it.
             */
            private int maxBatches;
            private String mesBeizhu;
            private String mesDengji;
            /**
             * An int line number that defaults to 0.
             */
            private int originalOrderLineNum;
            private String originalRequestCaseQty;
            /**
             * Text, while requestQty is a long. Reading it as a number needs parsing, for example
             * Long.parseLong("10") gives 10, while "10.5" or an empty string throws
             * NumberFormatException.
             */
            private String originalRequestQty;
            private String originalUnitCode;
            /**
             * An int that defaults to 0, with no range limit.
             */
            private int overyield;
            private String packingCode;
            /**
             * A single String that may list several locations. Splitting it, if needed, is left to
             * callers.
             */
            private String pickLocs;
            private long plQty;
            private long postingQty;
            private String processType;
            private String productionCode;
            /**
             * The line's own ratio, separate from the header qtyRatio. Like umQtyRatio and
             * unitQtyRatio it holds whole numbers only.
             */
            private long qtyRatio;
            /**
             * A long that defaults to 0. It is stored separately from requestQty and unitQty, and
             * none of the three is derived from another.
             */
            private long quantity;
            private String quantityUm;
            private String replenishmentRule;
            private long requestCancelQty;
            private long requestQty;
            private String saleCode;
            private String shelfLifeSts;
            private long shipQty;
            private String shipmentCode;
            private long shipmentId;
            private long shortAllocQty;
            private long shortPackingQty;
            private long shortPickQty;
            /**
             * A plain int status that defaults to 0. No transitions between values are enforced.
             */
            private int status;
            /**
             * Text, while totalStdCases is a BigDecimal. The two are not converted into each other
             * here.
             */
            private String totalCases;
            /**
             * A BigDecimal here but a String in OrderHeader, so a value copied between the two
             * levels needs new BigDecimal(text) or toPlainString().
             */
            private BigDecimal totalConvVolume;
            private BigDecimal totalConvWeight;
            private BigDecimal totalStdCases;
            /**
             * A BigDecimal, so values keep exact decimal digits. Use compareTo for equality,
             * because new BigDecimal("5.0").equals(new BigDecimal("5.00")) is false.
             */
            private BigDecimal totalValue;
            private String totalVolWeight;
            /**
             * One of three long ratios on the line, alongside qtyRatio and unitQtyRatio. None is
             * computed from the others.
             */
            private long umQtyRatio;
            private long unitQty;
            private long unitQtyRatio;
            private String userDef1;
            private String userDef2;
            /**
             * The line's own int counter, independent of the header version.
             */
            private int version;
            private String warehouseCode;
            private int warehouseTransferDtlId;
            /**
             * A long here but an int in OrderHeader. A header value widens to long without loss,
             * but casting this value down to int wraps anything above 2147483647.
             */
            private long waveId;
            /**
             * An int that defaults to 0. It is not used in any calculation in this class.
             */
            private int weightFactor;

            /**
             * Returns the int, which is 0 when the value was never set.
             */
            public int getAItem() {
                return this.aItem;
            }

            /**
             * Returns the stored long unchanged; it is not recomputed from other quantities.
             */
            public long getAllocatedQty() {
                return this.allocatedQty;
            }

            public String getAllocationRule() {
                return this.allocationRule;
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

            public String getAttribute6() {
                return this.attribute6;
            }

            public String getAttribute7() {
                return this.attribute7;
            }

            public String getAttribute8() {
                return this.attribute8;
            }

            public long getAuxiliaryQty() {
                return this.auxiliaryQty;
            }

            public String getAuxiliaryUnitCode() {
                return this.auxiliaryUnitCode;
            }

            public int getBackOrderLineNum() {
                return this.backOrderLineNum;
            }

            public String getBasicUnitCode() {
                return this.basicUnitCode;
            }

            public String getBatch() {
                return this.batch;
            }

            /**
             * Returns the long quantity, with 0 both when unset and when truly zero.
             */
            public long getCanceledQty() {
                return this.canceledQty;
            }

            public String getCompanyCode() {
                return this.companyCode;
            }

            public String getCreated() {
                return this.created;
            }

            public String getCreatedBy() {
                return this.createdBy;
            }

            public long getCsQty() {
                return this.csQty;
            }

            public String getDeliveryCode() {
                return this.deliveryCode;
            }

            public String getErpOrderCode() {
                return this.erpOrderCode;
            }

            public int getErpOrderId() {
                return this.erpOrderId;
            }

            public long getId() {
                return this.id;
            }

            public String getInventorySts() {
                return this.inventorySts;
            }

            /**
             * Returns the raw int. Callers treating it as true or false must decide how to handle
             * values other than 0 and 1.
             */
            public int getIsGift() {
                return this.isGift;
            }

            public int getIsVirtualBom() {
                return this.isVirtualBom;
            }

            public String getItemCode() {
                return this.itemCode;
            }

            /**
             * Returns a whole number; any fractional part of a price cannot be held in this field.
             */
            public int getItemListPrice() {
                return this.itemListPrice;
            }

            public String getItemName() {
                return this.itemName;
            }

            public int getItemNetPrice() {
                return this.itemNetPrice;
            }

            public String getLastUpdated() {
                return this.lastUpdated;
            }

            public String getLastUpdatedBy() {
                return this.lastUpdatedBy;
            }

            public int getLimitNum() {
                return this.limitNum;
            }

            public String getLot() {
                return this.lot;
            }

            public int getMaxBatches() {
                return this.maxBatches;
            }

            public String getMesBeizhu() {
                return this.mesBeizhu;
            }

            public String getMesDengji() {
                return this.mesDengji;
            }

            public int getOriginalOrderLineNum() {
                return this.originalOrderLineNum;
            }

            public String getOriginalRequestCaseQty() {
                return this.originalRequestCaseQty;
            }

            /**
             * Returns the text form, which may be null, empty or not a number.
             */
            public String getOriginalRequestQty() {
                return this.originalRequestQty;
            }

            public String getOriginalUnitCode() {
                return this.originalUnitCode;
            }

            public int getOveryield() {
                return this.overyield;
            }

            public String getPackingCode() {
                return this.packingCode;
            }

            public String getPickLocs() {
                return this.pickLocs;
            }

            public long getPlQty() {
                return this.plQty;
            }

            public long getPostingQty() {
                return this.postingQty;
            }

            public String getProcessType() {
                return this.processType;
            }

            public String getProductionCode() {
                return this.productionCode;
            }

            public long getQtyRatio() {
                return this.qtyRatio;
            }

            /**
             * Returns the long exactly as stored.
             */
            public long getQuantity() {
                return this.quantity;
            }

            public String getQuantityUm() {
                return this.quantityUm;
            }

            public String getReplenishmentRule() {
                return this.replenishmentRule;
            }

            public long getRequestCancelQty() {
                return this.requestCancelQty;
            }

            public long getRequestQty() {
                return this.requestQty;
            }

            public String getSaleCode() {
                return this.saleCode;
            }

            public String getShelfLifeSts() {
                return this.shelfLifeSts;
            }

            public long getShipQty() {
                return this.shipQty;
            }

            public String getShipmentCode() {
                return this.shipmentCode;
            }

            /**
             * Returns the long field as stored.
             */
            public long getShipmentId() {
                return this.shipmentId;
            }

            public long getShortAllocQty() {
                return this.shortAllocQty;
            }

            public long getShortPackingQty() {
                return this.shortPackingQty;
            }

            public long getShortPickQty() {
                return this.shortPickQty;
            }

            public int getStatus() {
                return this.status;
            }

            public String getTotalCases() {
                return this.totalCases;
            }

            /**
             * Returns the shared immutable BigDecimal, or null if it was never set.
             */
            public BigDecimal getTotalConvVolume() {
                return this.totalConvVolume;
            }

            public BigDecimal getTotalConvWeight() {
                return this.totalConvWeight;
            }

            public BigDecimal getTotalStdCases() {
                return this.totalStdCases;
            }

            /**
             * Returns the BigDecimal reference. Arithmetic on it creates new objects and leaves
             * this field unchanged.
             */
            public BigDecimal getTotalValue() {
                return this.totalValue;
            }

            public String getTotalVolWeight() {
                return this.totalVolWeight;
            }

            public long getUmQtyRatio() {
                return this.umQtyRatio;
            }

            public long getUnitQty() {
                return this.unitQty;
            }

            public long getUnitQtyRatio() {
                return this.unitQtyRatio;
            }

            public String getUserDef1() {
                return this.userDef1;
            }

            public String getUserDef2() {
                return this.userDef2;
            }

            public int getVersion() {
                return this.version;
            }

            public String getWarehouseCode() {
                return this.warehouseCode;
            }

            public int getWarehouseTransferDtlId() {
                return this.warehouseTransferDtlId;
            }

            /**
             * Returns a long. Callers comparing it with OrderHeader.getWaveId get an automatic
             * widening of the header's int.
             */
            public long getWaveId() {
                return this.waveId;
            }

            public int getWeightFactor() {
                return this.weightFactor;
            }

            /**
             * Stores any int into aItem without checks.
             */
            public void setAItem(int aItem) {
                this.aItem = aItem;
            }

            /**
             * Overwrites the quantity with no comparison against requestQty or shipQty.
             */
            public void setAllocatedQty(long allocatedQty) {
                this.allocatedQty = allocatedQty;
            }

            public void setAllocationRule(String allocationRule) {
                this.allocationRule = allocationRule;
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

            public void setAuxiliaryQty(long auxiliaryQty) {
                this.auxiliaryQty = auxiliaryQty;
            }

            public void setAuxiliaryUnitCode(String auxiliaryUnitCode) {
                this.auxiliaryUnitCode = auxiliaryUnitCode;
            }

            public void setBackOrderLineNum(int backOrderLineNum) {
                this.backOrderLineNum = backOrderLineNum;
            }

            public void setBasicUnitCode(String basicUnitCode) {
                this.basicUnitCode = basicUnitCode;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            /**
             * Stores the long without touching requestCancelQty.
             */
            public void setCanceledQty(long canceledQty) {
                this.canceledQty = canceledQty;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public void setCsQty(long csQty) {
                this.csQty = csQty;
            }

            public void setDeliveryCode(String deliveryCode) {
                this.deliveryCode = deliveryCode;
            }

            public void setErpOrderCode(String erpOrderCode) {
                this.erpOrderCode = erpOrderCode;
            }

            public void setErpOrderId(int erpOrderId) {
                this.erpOrderId = erpOrderId;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setInventorySts(String inventorySts) {
                this.inventorySts = inventorySts;
            }

            /**
             * Accepts any int, not only 0 and 1.
             */
            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public void setIsVirtualBom(int isVirtualBom) {
                this.isVirtualBom = isVirtualBom;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            /**
             * Takes an int, so callers holding a decimal price must round or truncate before
             * calling.
             */
            public void setItemListPrice(int itemListPrice) {
                this.itemListPrice = itemListPrice;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemNetPrice(int itemNetPrice) {
                this.itemNetPrice = itemNetPrice;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public void setLimitNum(int limitNum) {
                this.limitNum = limitNum;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public void setMaxBatches(int maxBatches) {
                this.maxBatches = maxBatches;
            }

            public void setMesBeizhu(String mesBeizhu) {
                this.mesBeizhu = mesBeizhu;
            }

            public void setMesDengji(String mesDengji) {
                this.mesDengji = mesDengji;
            }

            public void setOriginalOrderLineNum(int originalOrderLineNum) {
                this.originalOrderLineNum = originalOrderLineNum;
            }

            public void setOriginalRequestCaseQty(String originalRequestCaseQty) {
                this.originalRequestCaseQty = originalRequestCaseQty;
            }

            /**
             * Stores the text as given. requestQty is not updated from it.
             */
            public void setOriginalRequestQty(String originalRequestQty) {
                this.originalRequestQty = originalRequestQty;
            }

            public void setOriginalUnitCode(String originalUnitCode) {
                this.originalUnitCode = originalUnitCode;
            }

            public void setOveryield(int overyield) {
                this.overyield = overyield;
            }

            public void setPackingCode(String packingCode) {
                this.packingCode = packingCode;
            }

            public void setPickLocs(String pickLocs) {
                this.pickLocs = pickLocs;
            }

            public void setPlQty(long plQty) {
                this.plQty = plQty;
            }

            public void setPostingQty(long postingQty) {
                this.postingQty = postingQty;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public void setProductionCode(String productionCode) {
                this.productionCode = productionCode;
            }

            public void setQtyRatio(long qtyRatio) {
                this.qtyRatio = qtyRatio;
            }

            /**
             * Stores the long; no other quantity changes as a result.
             */
            public void setQuantity(long quantity) {
                this.quantity = quantity;
            }

            public void setQuantityUm(String quantityUm) {
                this.quantityUm = quantityUm;
            }

            public void setReplenishmentRule(String replenishmentRule) {
                this.replenishmentRule = replenishmentRule;
            }

            public void setRequestCancelQty(long requestCancelQty) {
                this.requestCancelQty = requestCancelQty;
            }

            /**
             * Overwrites the requested quantity only. The short and allocated quantities are left
             * as they were.
             */
            public void setRequestQty(long requestQty) {
                this.requestQty = requestQty;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public void setShelfLifeSts(String shelfLifeSts) {
                this.shelfLifeSts = shelfLifeSts;
            }

            /**
             * Stores the long even if it exceeds requestQty, since no bound is checked.
             */
            public void setShipQty(long shipQty) {
                this.shipQty = shipQty;
            }

            public void setShipmentCode(String shipmentCode) {
                this.shipmentCode = shipmentCode;
            }

            public void setShipmentId(int shipmentId) {
                this.shipmentId = shipmentId;
            }

            public void setShortAllocQty(long shortAllocQty) {
                this.shortAllocQty = shortAllocQty;
            }

            public void setShortPackingQty(long shortPackingQty) {
                this.shortPackingQty = shortPackingQty;
            }

            public void setShortPickQty(long shortPickQty) {
                this.shortPickQty = shortPickQty;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotalCases(String totalCases) {
                this.totalCases = totalCases;
            }

            /**
             * Stores the reference, and null is accepted. The header's String total is not
             * updated.
             */
            public void setTotalConvVolume(BigDecimal totalConvVolume) {
                this.totalConvVolume = totalConvVolume;
            }

            public void setTotalConvWeight(BigDecimal totalConvWeight) {
                this.totalConvWeight = totalConvWeight;
            }

            public void setTotalStdCases(BigDecimal totalStdCases) {
                this.totalStdCases = totalStdCases;
            }

            /**
             * Stores the BigDecimal as given, keeping whatever scale the caller supplied; 5.0 and
             * 5.00 stay distinct.
             */
            public void setTotalValue(BigDecimal totalValue) {
                this.totalValue = totalValue;
            }

            public void setTotalVolWeight(String totalVolWeight) {
                this.totalVolWeight = totalVolWeight;
            }

            /**
             * Stores the ratio with no check against qtyRatio or unitQtyRatio.
             */
            public void setUmQtyRatio(long umQtyRatio) {
                this.umQtyRatio = umQtyRatio;
            }

            public void setUnitQty(long unitQty) {
                this.unitQty = unitQty;
            }

            public void setUnitQtyRatio(long unitQtyRatio) {
                this.unitQtyRatio = unitQtyRatio;
            }

            public void setUserDef1(String userDef1) {
                this.userDef1 = userDef1;
            }

            public void setUserDef2(String userDef2) {
                this.userDef2 = userDef2;
            }

            /**
             * Overwrites the line counter; the header version is untouched.
             */
            public void setVersion(int version) {
                this.version = version;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }

            public void setWarehouseTransferDtlId(int warehouseTransferDtlId) {
                this.warehouseTransferDtlId = warehouseTransferDtlId;
            }

            /**
             * Takes a long, matching this class's field, unlike the int setter on OrderHeader.
             */
            public void setWaveId(long waveId) {
                this.waveId = waveId;
            }

            /**
             * Accepts any int, including 0 and negatives, and stores it with no check.
             */
            public void setWeightFactor(int weightFactor) {
                this.weightFactor = weightFactor;
            }
        }
    }
}
