/*
 * Holds a reply envelope whose single payload object groups a task code and id with three
 * collections. These are item lines, a map from string keys to barcode lists, and a list of
 * id/label pairs. Each item line can own its own list of unit rows, so the data forms a small
 * tree: envelope, then payload, then items, then units. The classes enforce no link between the
 * map keys and any item field, or between items and the id/label pairs; any matching is left to
 * the caller. Fields start at Java defaults and are changed only through setters that store
 * references as given.
 */
package fenladex.xwms.hd.entity.secondarySuspend;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class ShipmentDetailEntity extends BaseEntity
{
    private String code;
    /**
     * A single object here, whereas ContainerDetailEntity carries its payload as a list. It is
     * null until setData is called.
     */
    private ShipmentData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode()
    {
        return code;
    }

    public ShipmentData getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    public boolean isError()
    {
        return error;
    }

    public boolean isNotify()
    {
        return notify;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setData(ShipmentData data)
    {
        this.data = data;
    }

    public void setError(boolean error)
    {
        this.error = error;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setNotify(boolean notify)
    {
        this.notify = notify;
    }

    public static class ShipmentData
    {
        /**
         * Each key maps to a whole list, so one key can hold several barcode rows. For a key that
         * is not present, a standard Map's get returns null rather than an empty list.
         */
        private Map<String, List<ShipmentBarcode>> barcodes;
        private List<ShipmentItem> items;
        private String taskCode;
        private int taskId;
        /**
         * Despite the name, each entry is a TransContInfo object with a string id and a label, not
         * a bare code string.
         */
        private List<TransContInfo> transContCodes;

        public Map<String, List<ShipmentBarcode>> getBarcodes()
        {
            return barcodes;
        }

        public List<ShipmentItem> getItems()
        {
            return items;
        }

        public String getTaskCode()
        {
            return taskCode;
        }

        public int getTaskId()
        {
            return taskId;
        }

        public List<TransContInfo> getTransContCodes()
        {
            return transContCodes;
        }

        /**
         * Stores the caller's map itself, so later changes to that map, or to the lists inside it,
         * are visible through getBarcodes.
         */
        public void setBarcodes(Map<String, List<ShipmentBarcode>> barcodes)
        {
            this.barcodes = barcodes;
        }

        public void setItems(List<ShipmentItem> items)
        {
            this.items = items;
        }

        public void setTaskCode(String taskCode)
        {
            this.taskCode = taskCode;
        }

        public void setTaskId(int taskId)
        {
            this.taskId = taskId;
        }

        public void setTransContCodes(List<TransContInfo> transContCodes)
        {
            this.transContCodes = transContCodes;
        }

        /**
         * Barcode row whose conversion factor is an int. TaskBarcode in the task entity holds the
         * same factor as a BigDecimal.
         */
        public static class ShipmentBarcode
        {
            private String companyCode;
            /**
             * Whole numbers only. A factor of 12 applied to 3 gives 36, but a fractional factor
             * such as 0.5 cannot be stored in this field.
             */
            private int conversionQty;
            private int id;
            private String itemCode;
            private String itemName;
            /**
             * Free-form unit string with no set of allowed values checked here.
             */
            private String quantityUM;

            public String getCompanyCode()
            {
                return companyCode;
            }

            public int getConversionQty()
            {
                return conversionQty;
            }

            public int getId()
            {
                return id;
            }

            public String getItemCode()
            {
                return itemCode;
            }

            public String getItemName()
            {
                return itemName;
            }

            public String getQuantityUM()
            {
                return quantityUM;
            }

            public void setCompanyCode(String companyCode)
            {
                this.companyCode = companyCode;
            }

            public void setConversionQty(int conversionQty)
            {
                this.conversionQty = conversionQty;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setItemCode(String itemCode)
            {
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName)
            {
                this.itemName = itemName;
            }

            public void setQuantityUM(String quantityUM)
            {
                this.quantityUM = quantityUM;
            }

        }

        /**
         * Item line that carries both lackQty and transContCode and owns a list of unit rows.
         * TaskItem has no transContCode, and ContainerDetail has neither lackQty nor a unit list.
         */
        public static class ShipmentItem
        {
            private String attribute1;
            private String companyCode;
            private String expirationDate;
            private String inventorySts;
            private String itemCode;
            private String itemName;
            /**
             * Read as 0 when never set. No rule here ties it to totalQty, so a value larger than
             * totalQty is stored without complaint.
             */
            private int lackQty;
            private String lot;
            private String manufactureDate;
            private String packingCode;
            private String shelfLifeSts;
            private String shipmentCode;
            /**
             * An int id, while the matching field in TaskItem is a long.
             */
            private int shipmentId;
            private String storeCode;
            private int storeSeq;
            private int taskDetailId;
            /**
             * Stored independently of lackQty and of the unit rows' unitQty values. No sum is
             * checked against it.
             */
            private int totalQty;
            /**
             * A single string per item line, separate from the payload-level list of TransContInfo
             * entries.
             */
            private String transContCode;
            /**
             * Null until setUnitList is called. Callers iterating it must handle null as well as
             * an empty list.
             */
            private List<ShipmentItemUnit> unitList;
            private String warehouseCode;

            public String getAttribute1()
            {
                return attribute1;
            }

            public String getCompanyCode()
            {
                return companyCode;
            }

            public String getExpirationDate()
            {
                return expirationDate;
            }

            public String getInventorySts()
            {
                return inventorySts;
            }

            public String getItemCode()
            {
                return itemCode;
            }

            public String getItemName()
            {
                return itemName;
            }

            public int getLackQty()
            {
                return lackQty;
            }

            public String getLot()
            {
                return lot;
            }

            public String getManufactureDate()
            {
                return manufactureDate;
            }

            public String getPackingCode()
            {
                return packingCode;
            }

            public String getShelfLifeSts()
            {
                return shelfLifeSts;
            }

            public String getShipmentCode()
            {
                return shipmentCode;
            }

            public int getShipmentId()
            {
                return shipmentId;
            }

            public String getStoreCode()
            {
                return storeCode;
            }

            public int getStoreSeq()
            {
                return storeSeq;
            }

            public int getTaskDetailId()
            {
                return taskDetailId;
            }

            public int getTotalQty()
            {
                return totalQty;
            }

            public String getTransContCode()
            {
                return transContCode;
            }

            public List<ShipmentItemUnit> getUnitList()
            {
                return unitList;
            }

            public String getWarehouseCode()
            {
                return warehouseCode;
            }

            public void setAttribute1(String attribute1)
            {
                this.attribute1 = attribute1;
            }

            public void setCompanyCode(String companyCode)
            {
                this.companyCode = companyCode;
            }

            public void setExpirationDate(String expirationDate)
            {
                this.expirationDate = expirationDate;
            }

            public void setInventorySts(String inventorySts)
            {
                this.inventorySts = inventorySts;
            }

            public void setItemCode(String itemCode)
            {
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName)
            {
                this.itemName = itemName;
            }

            public void setLackQty(int lackQty)
            {
                this.lackQty = lackQty;
            }

            public void setLot(String lot)
            {
                this.lot = lot;
            }

            public void setManufactureDate(String manufactureDate)
            {
                this.manufactureDate = manufactureDate;
            }

            public void setPackingCode(String packingCode)
            {
                this.packingCode = packingCode;
            }

            public void setShelfLifeSts(String shelfLifeSts)
            {
                this.shelfLifeSts = shelfLifeSts;
            }

            public void setShipmentCode(String shipmentCode)
            {
                this.shipmentCode = shipmentCode;
            }

            /**
             * Takes an int, so a long id from TaskItem needs an explicit cast to be passed here.
             * That cast keeps only the low 32 bits of the value.
             */
            public void setShipmentId(int shipmentId)
            {
                this.shipmentId = shipmentId;
            }

            public void setStoreCode(String storeCode)
            {
                this.storeCode = storeCode;
            }

            public void setStoreSeq(int storeSeq)
            {
                this.storeSeq = storeSeq;
            }

            public void setTaskDetailId(int taskDetailId)
            {
                this.taskDetailId = taskDetailId;
            }

            /**
             * Any int is accepted, with no comparison against lackQty.
             */
            public void setTotalQty(int totalQty)
            {
                this.totalQty = totalQty;
            }

            public void setTransContCode(String transContCode)
            {
                this.transContCode = transContCode;
            }

            /**
             * Stores the caller's list reference directly, without copying it.
             */
            public void setUnitList(List<ShipmentItemUnit> unitList)
            {
                this.unitList = unitList;
            }

            public void setWarehouseCode(String warehouseCode)
            {
                this.warehouseCode = warehouseCode;
            }

            /**
             * Unit row made of a code, a name and a quantity, all stored exactly as set.
             */
            public static class ShipmentItemUnit
            {
                private String unitCode;
                private String unitName;
                /**
                 * Defaults to 0 when unset. It is not checked against the owning item's totalQty.
                 */
                private int unitQty;

                public String getUnitCode()
                {
                    return unitCode;
                }

                public String getUnitName()
                {
                    return unitName;
                }

                public int getUnitQty()
                {
                    return unitQty;
                }

                public void setUnitCode(String unitCode)
                {
                    this.unitCode = unitCode;
                }

                public void setUnitName(String unitName)
                {
                    this.unitName = unitName;
                }

                public void setUnitQty(int unitQty)
                {
                    this.unitQty = unitQty;
                }

            }
        }

        /**
         * Id/label pair whose id is a String, unlike the numeric ids used elsewhere in this
         * payload.
         */
        public static class TransContInfo
        {
            private String id;
            private String label;

            public String getId()
            {
                return id;
            }

            public String getLabel()
            {
                return label;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public void setLabel(String label)
            {
                this.label = label;
            }

        }
    }
}
