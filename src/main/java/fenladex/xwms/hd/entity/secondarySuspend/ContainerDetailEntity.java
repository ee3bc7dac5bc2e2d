/*
 * Holds a reply envelope whose payload is a list of flat per-line records. Each record is made
 * only of strings and ints. Callers read the code and msg strings and the error and notify flags
 * next to the data list. Nothing here checks these against one another, so an entity with error
 * set to true can still carry a non-null list. Every field starts at its Java default (null, false
 * or 0) and changes only through its setter, which stores the value as given with no validation or
 * copying.
 */
package fenladex.xwms.hd.entity.secondarySuspend;

import java.util.List;

import unnamed.BaseEntity;

public class ContainerDetailEntity extends BaseEntity
{
    private String code;
    /**
     * Null until setData is called. getData returns this same list reference, so adding to or
     * removing from the returned list changes what this entity holds.
     */
    private List<ContainerDetail> data;
    /**
     * Primitive flag, so an entity whose flag was never set reads as false rather than as absent.
     */
    private boolean error;
    private String msg;
    /**
     * Also primitive, so an unset value defaults to false just like error.
     */
    private boolean notify;

    public String getCode()
    {
        return code;
    }

    public List<ContainerDetail> getData()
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

    public void setData(List<ContainerDetail> data)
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

    /**
     * Static nested class, so instances can be created without an enclosing ContainerDetailEntity.
     * Unlike the item types in the shipment and task entities, it carries fromLoc, fromZone and
     * qtyRatio, and has no lackQty or unit list.
     */
    public static class ContainerDetail
    {
        private String attribute1;
        private String companyCode;
        /**
         * Dates are held as raw strings with no enforced format. String comparison orders them
         * character by character, which matches date order only when every value uses the same
         * fixed-width layout.
         */
        private String expirationDate;
        private String fromLoc;
        private String fromZone;
        private String inventorySts;
        private String itemCode;
        private String itemName;
        private String lot;
        private String manufactureDate;
        private String packingCode;
        /**
         * An unset ratio reads as 0, so any code dividing by it has to handle that zero. For
         * example, 12 divided by an unset qtyRatio would throw ArithmeticException in integer
         * division.
         */
        private int qtyRatio;
        private String shelfLifeSts;
        private String shipmentCode;
        /**
         * With int, an id that was never set reads as 0 and cannot be told apart from a real id of
         * 0. TaskItem holds the same id as a long.
         */
        private int shipmentId;
        private String storeCode;
        private int storeSeq;
        private int taskDetailId;
        /**
         * No bound is checked here, so negative or zero totals pass through unchanged.
         */
        private int totalQty;
        private String transContCode;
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

        public String getFromLoc()
        {
            return fromLoc;
        }

        public String getFromZone()
        {
            return fromZone;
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

        public int getQtyRatio()
        {
            return qtyRatio;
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

        public void setFromLoc(String fromLoc)
        {
            this.fromLoc = fromLoc;
        }

        public void setFromZone(String fromZone)
        {
            this.fromZone = fromZone;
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

        /**
         * Accepts any int, including 0 and negatives, with no check.
         */
        public void setQtyRatio(int qtyRatio)
        {
            this.qtyRatio = qtyRatio;
        }

        public void setShelfLifeSts(String shelfLifeSts)
        {
            this.shelfLifeSts = shelfLifeSts;
        }

        public void setShipmentCode(String shipmentCode)
        {
            this.shipmentCode = shipmentCode;
        }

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

        public void setTotalQty(int totalQty)
        {
            this.totalQty = totalQty;
        }

        public void setTransContCode(String transContCode)
        {
            this.transContCode = transContCode;
        }

        public void setWarehouseCode(String warehouseCode)
        {
            this.warehouseCode = warehouseCode;
        }

    }
}
