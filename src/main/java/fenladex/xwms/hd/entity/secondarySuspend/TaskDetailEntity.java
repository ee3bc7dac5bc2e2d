/*
 * Holds a reply envelope whose payload groups a task code and id with item lines and a map from
 * string keys to barcode lists. Each item line can own a list of unit rows. Compared with the
 * shipment payload, this payload has no list of id/label pairs, and its item lines have no
 * transContCode. It also stores barcode conversion factors as BigDecimal and the shipmentId and
 * taskDetailId item ids as long. Every field starts at its Java default and changes only through a
 * setter that assigns the argument directly.
 */
package fenladex.xwms.hd.entity.secondarySuspend;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class TaskDetailEntity extends BaseEntity
{
    private String code;
    /**
     * A single payload object, null until setData is called.
     */
    private TaskData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode()
    {
        return code;
    }

    public TaskData getData()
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

    public void setData(TaskData data)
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

    public static class TaskData
    {
        /**
         * Map from string keys to lists of barcode rows. The code places no constraint on what the
         * keys are, and an absent key yields null from a standard Map's get.
         */
        private Map<String,List<TaskBarcode>> barcodes;
        private List<TaskItem> items;
        private String taskCode;
        /**
         * Stored as an int, while the detail and shipment ids on TaskItem are long.
         */
        private int taskId;

        public Map<String,List<TaskBarcode>> getBarcodes()
        {
            return barcodes;
        }

        public List<TaskItem> getItems()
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

        public void setBarcodes(Map<String,List<TaskBarcode>> barcodes)
        {
            this.barcodes = barcodes;
        }

        public void setItems(List<TaskItem> items)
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

        /**
         * Barcode row whose conversion factor may be fractional and may be null, because it is an
         * object rather than a primitive.
         */
        public static class TaskBarcode
        {
            private String companyCode;
            /**
             * BigDecimal.equals compares scale as well as value, so 1.0 and 1.00 are not equal
             * under equals, while compareTo returns 0 for them. Comparisons should use compareTo.
             * An unset value here is null, not zero.
             */
            private BigDecimal conversionQty;
            private int id;
            private String itemCode;
            private String itemName;
            private String quantityUM;

            public String getCompanyCode()
            {
                return companyCode;
            }

            /**
             * BigDecimal is immutable, so callers holding the returned reference cannot change the
             * stored value through it.
             */
            public BigDecimal getConversionQty()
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

            /**
             * Accepts null and any scale, and stores the value without rounding.
             */
            public void setConversionQty(BigDecimal conversionQty)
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
         * Item line with lackQty and a unit list but no transContCode. Its shipmentId and
         * taskDetailId are long rather than int.
         */
        public static class TaskItem
        {
            private String attribute1;
            private String companyCode;
            private String expirationDate;
            private String inventorySts;
            private String itemCode;
            private String itemName;
            /**
             * Defaults to 0 when unset. No rule here relates it to totalQty.
             */
            private int lackQty;
            private String lot;
            private String manufactureDate;
            private String packingCode;
            private String shelfLifeSts;
            private String shipmentCode;
            /**
             * As a long, this field can hold a value such as 3,000,000,000, which is above the int
             * maximum of 2,147,483,647 used by the int ids in ShipmentItem.
             */
            private long shipmentId;
            private String storeCode;
            private int storeSeq;
            /**
             * Long for the same reason as shipmentId. Reads as 0 when never set.
             */
            private long taskDetailId;
            private int totalQty;
            /**
             * Null until setUnitList is called. getUnitList returns this same reference.
             */
            private List<TaskItemUnit> unitList;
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

            public long getShipmentId()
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

            public long getTaskDetailId()
            {
                return taskDetailId;
            }

            public int getTotalQty()
            {
                return totalQty;
            }

            public List<TaskItemUnit> getUnitList()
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
             * Passing this value to an int setter, such as ShipmentItem.setShipmentId, needs an
             * explicit cast, and that cast drops the high 32 bits.
             */
            public void setShipmentId(long shipmentId)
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

            /**
             * Same long-to-int narrowing rule as setShipmentId applies when copying this id into
             * ShipmentItem or ContainerDetail.
             */
            public void setTaskDetailId(long taskDetailId)
            {
                this.taskDetailId = taskDetailId;
            }

            /**
             * Any int is accepted, with no check against lackQty or the unit rows.
             */
            public void setTotalQty(int totalQty)
            {
                this.totalQty = totalQty;
            }

            public void setUnitList(List<TaskItemUnit> unitList)
            {
                this.unitList = unitList;
            }

            public void setWarehouseCode(String warehouseCode)
            {
                this.warehouseCode = warehouseCode;
            }

            /**
             * Unit row with a code, a name and a quantity. It has the same shape as
             * ShipmentItemUnit but is a separate type, so values must be copied field by field
             * between the two.
             */
            public static class TaskItemUnit
            {
                private String unitCode;
                private String unitName;
                /**
                 * Defaults to 0 when unset, with no bound enforced.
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

                /**
                 * Stores the given int as is, including 0 or negative values.
                 */
                public void setUnitQty(int unitQty)
                {
                    this.unitQty = unitQty;
                }

            }
        }
    }
}
