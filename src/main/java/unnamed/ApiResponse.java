/*
 * Holds one decoded server reply: a status code string, an error flag, a message, a notify flag
 * and a single InventoryItem as payload. InventoryItem carries ids, a code string and an on-hand
 * count, and nests one ShipmentDetail that holds every field of the related delivery-order line.
 * All three classes are mutable holders whose setters store the argument and whose getters return
 * it, with no checks, copies or derived values. Unset numbers read as 0, unset booleans as false,
 * and unset strings and objects as null, so callers must test data and shipmentDetail for null
 * before reading through them.
 */
package unnamed;

public class ApiResponse {

    /**
     * Status code kept as text, so it is compared with equals rather than as a number; null until
     * set.
     */
    private String code;
    /**
     * Only one InventoryItem fits; it is null when the reply carried none or setData was never
     * called.
     */
    private InventoryItem data;
    /**
     * Set independently of code and msg; nothing here keeps the flag and the code consistent, so a
     * caller that checks only one of them may miss what the other says.
     */
    private boolean error;
    /**
     * Message text stored as given, possibly null or empty.
     */
    private String msg;
    /**
     * Defaults to false; no code in this class reads it.
     */
    private boolean notify;

    public String getCode() {
        return code;
    }

    /**
     * Returns the live payload object, so changes made through it are seen by every holder of this
     * reply.
     */
    public InventoryItem getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Boolean properties use the is prefix, so bean-style tools see the properties as error and
     * notify.
     */
    public boolean isError() {
        return error;
    }

    public boolean isNotify() {
        return notify;
    }

    /**
     * Accepts any string, including null, without trimming or validation.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setData(InventoryItem data) {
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
     * Static nested, so it can be built on its own with new ApiResponse.InventoryItem() and then
     * attached through setData.
     */
    public static class InventoryItem {
        /**
         * 库存ID
         */
        private long invId;

        /**
         * 库存小Id
         */
        private long invsId;

        /**
         * 板码
         */
        private String lpn;

        /**
         * 在库数量
         */
        private long onHandQty;

        /**
         * 配送单信息
         */
        private ShipmentDetail shipmentDetail;

        /**
         * 送货单id
         */
        private long shipmentId;

        public long getInvId() {
            return invId;
        }

        public long getInvsId() {
            return invsId;
        }

        public String getLpn() {
            return lpn;
        }

        /**
         * Returns the stored count as is; negative values are possible because setOnHandQty does
         * no range check.
         */
        public long getOnHandQty() {
            return onHandQty;
        }

        /**
         * Returns null if setShipmentDetail was never called; callers reading nested fields must
         * check first.
         */
        public ShipmentDetail getShipmentDetail() {
            return shipmentDetail;
        }

        /**
         * Separate from the shipmentId inside ShipmentDetail; the two are never synchronized, so
         * setting one leaves the other unchanged.
         */
        public long getShipmentId() {
            return shipmentId;
        }

        public void setInvId(long invId) {
            this.invId = invId;
        }

        public void setInvsId(long invsId) {
            this.invsId = invsId;
        }

        public void setLpn(String lpn) {
            this.lpn = lpn;
        }

        public void setOnHandQty(long onHandQty) {
            this.onHandQty = onHandQty;
        }

        public void setShipmentDetail(ShipmentDetail shipmentDetail) {
            this.shipmentDetail = shipmentDetail;
        }

        public void setShipmentId(long shipmentId) {
            this.shipmentId = shipmentId;
        }

        /**
         * Flat record of one delivery-order line with codes, quantities in several units, ratios,
         * totals, prices, audit strings and ids. Every field is a long, a String or, in one case,
         * a double, and no method links them, so totals, shortages and conversions must already be
         * worked out by whoever fills the object.
         */
        public static class ShipmentDetail {
            /**
             * Under the JavaBeans naming rule the accessors getAItem and setAItem give the
             * property name AItem, which differs from this field name, so mapping by property and
             * mapping by field see different keys.
             */
            private long aItem;

            /**
             * 辅助属性3
             */
            private String attribute3;

            /**
             * 辅助属性4
             */
            private String attribute4;

            /**
             * 辅助数量
             */
            private long auxiliaryQty;

            /**
             * 辅助单位
             */
            private String auxiliaryUnitCode;

            /**
             * A numeric line number, whereas saleLineNum is kept as a String.
             */
            private long backOrderLineNum;

            /**
             * Unit code as text; nothing here converts between it and auxiliaryUnitCode,
             * originalUnitCode or quantityUm.
             */
            private String basicUnitCode;

            /**
             * 已取消数量
             */
            private long canceledQty;

            /**
             * Company code as plain text, null until set.
             */
            private String companyCode;

            /**
             * Kept as raw text; no parsing or format check happens, so any string is accepted.
             */
            private String created;

            /**
             * Text stored beside created; lastUpdatedBy is held the same way.
             */
            private String createdBy;

            /**
             * 箱数
             */
            private long csQty;

            /**
             * Delivery code string, held apart from shipmentCode with no code tying the two.
             */
            private String deliveryCode;

            /**
             * 原始订单编码
             */
            private String erpOrderCode;

            /**
             * 原始订单id
             */
            private long erpOrderId;

            /**
             * Own id of this line, distinct from shipmentId, erpOrderId and
             * warehouseTransferDtlId; 0 when unset, which looks the same as an explicit 0.
             */
            private long id;

            /**
             * 赠品
             */
            private long isGift;

            /**
             * Flag held as a long like isGift, so its getter is getIsVirtualBom and it can carry
             * values other than 0 and 1.
             */
            private long isVirtualBom;

            /**
             * Item code text; itemName sits beside it with no lookup between them.
             */
            private String itemCode;

            /**
             * List price as a long, so only whole values fit; 12.5 cannot be stored.
             */
            private long itemListPrice;

            private String itemName;

            /**
             * Net price as a long; nothing computes it from itemListPrice or checks it against
             * that price.
             */
            private long itemNetPrice;

            /**
             * Kept as raw text, handled like created.
             */
            private String lastUpdated;

            private String lastUpdatedBy;

            /**
             * Stored as a long with no bounds enforced; 0 when unset.
             */
            private long limitNum;

            /**
             * Stored as a long; no code here reads it or limits anything by it.
             */
            private long maxBatches;

            /**
             * 原始订单行
             */
            private long originalOrderLineNum;

            /**
             * 原始箱数
             */
            private double originalRequestCaseQty;

            /**
             * 原始需求数量value
             */
            private long originalRequestQty;

            /**
             * Unit code kept beside originalRequestQty and originalRequestCaseQty; nothing
             * converts those amounts into the other unit fields.
             */
            private String originalUnitCode;

            /**
             * Stored as a long as named; 0 when unset.
             */
            private long overyield;

            /**
             * Packing code as text, null until set.
             */
            private String packingCode;

            /**
             * Stored as a long as named; no relation to the other quantities is enforced.
             */
            private long plQty;

            /**
             * Process type kept as free text, not an enum, so any string is accepted.
             */
            private String processType;

            private String productionCode;

            /**
             * qtyRatio, umQtyRatio and unitQtyRatio are all longs, so a ratio such as 2.5 cannot
             * be held; no conversion in this class uses any of them.
             */
            private long qtyRatio;

            /**
             * General quantity, whose unit is kept separately in quantityUm.
             */
            private long quantity;

            private String quantityUm;

            /**
             * Requested cancel amount, kept apart from canceledQty; nothing moves a value from one
             * to the other.
             */
            private long requestCancelQty;

            /**
             * Current requested amount; no check ties it to originalRequestQty, shipQty or the
             * short quantities, so requestQty 10 with shipQty 12 is stored as given.
             */
            private long requestQty;

            /**
             * Sale code as text, paired with saleLineNum.
             */
            private String saleCode;

            /**
             * Sale line number held as a String, so sorting it as text puts "10" before "9".
             */
            private String saleLineNum;

            /**
             * Shipped amount as stored; it is not derived from requestQty minus any short
             * quantity.
             */
            private long shipQty;

            /**
             * Shipment code text; the numeric shipmentId below is a separate field.
             */
            private String shipmentCode;

            /**
             * Same name as InventoryItem.shipmentId but a separate value in a separate object.
             */
            private long shipmentId;

            /**
             * 分配短缺数量
             */
            private long shortAllocQty;

            /**
             * Short amounts for allocation, picking and packing are three independent longs, and
             * no sum of them is kept.
             */
            private long shortPackingQty;

            private long shortPickQty;

            /**
             * Status as a bare long with no named constants in this class, so callers compare raw
             * numbers.
             */
            private long status;

            /**
             * 体积
             */
            private long totalConvVolume;

            /**
             * 重量
             */
            private long totalConvWeight;

            /**
             * Totals are stored, not summed from anything: totalStdCases, totalValue,
             * totalVolWeight and totalVolume hold whatever the sender supplied.
             */
            private long totalStdCases;

            private long totalValue;

            private long totalVolWeight;

            private long totalVolume;

            /**
             * 总重量
             */
            private long totalWeight;

            /**
             * Long ratio with the same whole-number limit as qtyRatio.
             */
            private long umQtyRatio;

            /**
             * 单件数量
             */
            private long unitQty;

            private long unitQtyRatio;

            /**
             * Free user-defined text, null until set; userDef2 works the same way.
             */
            private String userDef1;

            private String userDef2;

            /**
             * Warehouse code text for this line.
             */
            private String warehouseCode;

            /**
             * Id of a related warehouse-transfer detail line as a long; 0 when unset.
             */
            private long warehouseTransferDtlId;

            /**
             * Wave id as a long, 0 when unset.
             */
            private long waveId;

            public long getAItem() {
                return aItem;
            }

            public String getAttribute3() {
                return attribute3;
            }

            public String getAttribute4() {
                return attribute4;
            }

            public long getAuxiliaryQty() {
                return auxiliaryQty;
            }

            public String getAuxiliaryUnitCode() {
                return auxiliaryUnitCode;
            }

            public long getBackOrderLineNum() {
                return backOrderLineNum;
            }

            public String getBasicUnitCode() {
                return basicUnitCode;
            }

            public long getCanceledQty() {
                return canceledQty;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public String getCreated() {
                return created;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public long getCsQty() {
                return csQty;
            }

            public String getDeliveryCode() {
                return deliveryCode;
            }

            public String getErpOrderCode() {
                return erpOrderCode;
            }

            public long getErpOrderId() {
                return erpOrderId;
            }

            public long getId() {
                return id;
            }

            /**
             * Returns the raw long flag, so callers compare it to a number rather than treating it
             * as a boolean.
             */
            public long getIsGift() {
                return isGift;
            }

            public long getIsVirtualBom() {
                return isVirtualBom;
            }

            public String getItemCode() {
                return itemCode;
            }

            public long getItemListPrice() {
                return itemListPrice;
            }

            public String getItemName() {
                return itemName;
            }

            public long getItemNetPrice() {
                return itemNetPrice;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            public String getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public long getLimitNum() {
                return limitNum;
            }

            public long getMaxBatches() {
                return maxBatches;
            }

            public long getOriginalOrderLineNum() {
                return originalOrderLineNum;
            }

            /**
             * The only double field in the class, so a fractional case count such as 1.5 fits
             * here, unlike the long csQty.
             */
            public double getOriginalRequestCaseQty() {
                return originalRequestCaseQty;
            }

            public long getOriginalRequestQty() {
                return originalRequestQty;
            }

            public String getOriginalUnitCode() {
                return originalUnitCode;
            }

            public long getOveryield() {
                return overyield;
            }

            public String getPackingCode() {
                return packingCode;
            }

            public long getPlQty() {
                return plQty;
            }

            public String getProcessType() {
                return processType;
            }

            public String getProductionCode() {
                return productionCode;
            }

            public long getQtyRatio() {
                return qtyRatio;
            }

            public long getQuantity() {
                return quantity;
            }

            public String getQuantityUm() {
                return quantityUm;
            }

            public long getRequestCancelQty() {
                return requestCancelQty;
            }

            public long getRequestQty() {
                return requestQty;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public String getSaleLineNum() {
                return saleLineNum;
            }

            public long getShipQty() {
                return shipQty;
            }

            public String getShipmentCode() {
                return shipmentCode;
            }

            public long getShipmentId() {
                return shipmentId;
            }

            public long getShortAllocQty() {
                return shortAllocQty;
            }

            public long getShortPackingQty() {
                return shortPackingQty;
            }

            public long getShortPickQty() {
                return shortPickQty;
            }

            public long getStatus() {
                return status;
            }

            public long getTotalConvVolume() {
                return totalConvVolume;
            }

            public long getTotalConvWeight() {
                return totalConvWeight;
            }

            public long getTotalStdCases() {
                return totalStdCases;
            }

            public long getTotalValue() {
                return totalValue;
            }

            public long getTotalVolWeight() {
                return totalVolWeight;
            }

            public long getTotalVolume() {
                return totalVolume;
            }

            public long getTotalWeight() {
                return totalWeight;
            }

            public long getUmQtyRatio() {
                return umQtyRatio;
            }

            public long getUnitQty() {
                return unitQty;
            }

            public long getUnitQtyRatio() {
                return unitQtyRatio;
            }

            public String getUserDef1() {
                return userDef1;
            }

            public String getUserDef2() {
                return userDef2;
            }

            public String getWarehouseCode() {
                return warehouseCode;
            }

            public long getWarehouseTransferDtlId() {
                return warehouseTransferDtlId;
            }

            public long getWaveId() {
                return waveId;
            }

            /**
             * Pairs with getAItem; both use the capitalized AItem spelling noted on the field.
             */
            public void setAItem(long aItem) {
                this.aItem = aItem;
            }

            public void setAttribute3(String attribute3) {
                this.attribute3 = attribute3;
            }

            public void setAttribute4(String attribute4) {
                this.attribute4 = attribute4;
            }

            public void setAuxiliaryQty(long auxiliaryQty) {
                this.auxiliaryQty = auxiliaryQty;
            }

            public void setAuxiliaryUnitCode(String auxiliaryUnitCode) {
                this.auxiliaryUnitCode = auxiliaryUnitCode;
            }

            public void setBackOrderLineNum(long backOrderLineNum) {
                this.backOrderLineNum = backOrderLineNum;
            }

            public void setBasicUnitCode(String basicUnitCode) {
                this.basicUnitCode = basicUnitCode;
            }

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

            public void setErpOrderId(long erpOrderId) {
                this.erpOrderId = erpOrderId;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsGift(long isGift) {
                this.isGift = isGift;
            }

            public void setIsVirtualBom(long isVirtualBom) {
                this.isVirtualBom = isVirtualBom;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemListPrice(long itemListPrice) {
                this.itemListPrice = itemListPrice;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemNetPrice(long itemNetPrice) {
                this.itemNetPrice = itemNetPrice;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public void setLimitNum(long limitNum) {
                this.limitNum = limitNum;
            }

            public void setMaxBatches(long maxBatches) {
                this.maxBatches = maxBatches;
            }

            public void setOriginalOrderLineNum(long originalOrderLineNum) {
                this.originalOrderLineNum = originalOrderLineNum;
            }

            /**
             * Accepts fractional values such as 2.5 without rounding.
             */
            public void setOriginalRequestCaseQty(double originalRequestCaseQty) {
                this.originalRequestCaseQty = originalRequestCaseQty;
            }

            public void setOriginalRequestQty(long originalRequestQty) {
                this.originalRequestQty = originalRequestQty;
            }

            public void setOriginalUnitCode(String originalUnitCode) {
                this.originalUnitCode = originalUnitCode;
            }

            public void setOveryield(long overyield) {
                this.overyield = overyield;
            }

            public void setPackingCode(String packingCode) {
                this.packingCode = packingCode;
            }

            public void setPlQty(long plQty) {
                this.plQty = plQty;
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

            public void setQuantity(long quantity) {
                this.quantity = quantity;
            }

            public void setQuantityUm(String quantityUm) {
                this.quantityUm = quantityUm;
            }

            public void setRequestCancelQty(long requestCancelQty) {
                this.requestCancelQty = requestCancelQty;
            }

            public void setRequestQty(long requestQty) {
                this.requestQty = requestQty;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public void setSaleLineNum(String saleLineNum) {
                this.saleLineNum = saleLineNum;
            }

            public void setShipQty(long shipQty) {
                this.shipQty = shipQty;
            }

            public void setShipmentCode(String shipmentCode) {
                this.shipmentCode = shipmentCode;
            }

            public void setShipmentId(long shipmentId) {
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

            /**
             * Stores any status number without validation.
             */
            public void setStatus(long status) {
                this.status = status;
            }

            public void setTotalConvVolume(long totalConvVolume) {
                this.totalConvVolume = totalConvVolume;
            }

            public void setTotalConvWeight(long totalConvWeight) {
                this.totalConvWeight = totalConvWeight;
            }

            public void setTotalStdCases(long totalStdCases) {
                this.totalStdCases = totalStdCases;
            }

            public void setTotalValue(long totalValue) {
                this.totalValue = totalValue;
            }

            public void setTotalVolWeight(long totalVolWeight) {
                this.totalVolWeight = totalVolWeight;
            }

            public void setTotalVolume(long totalVolume) {
                this.totalVolume = totalVolume;
            }

            public void setTotalWeight(long totalWeight) {
                this.totalWeight = totalWeight;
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

            public void setUserDef1(String userDef1) {
                this.userDef1 = userDef1;
            }

            public void setUserDef2(String userDef2) {
                this.userDef2 = userDef2;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }

            public void setWarehouseTransferDtlId(long warehouseTransferDtlId) {
                this.warehouseTransferDtlId = warehouseTransferDtlId;
            }

            public void setWaveId(long waveId) {
                this.waveId = waveId;
            }
        }
    }
}
