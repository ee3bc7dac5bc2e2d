/*
 * Wraps the inventory lookup reply in the usual status fields plus a typed list of LocLine rows,
 * each one inventory record at one location with its quantities and lot details; the classes only
 * hold values and derive nothing.
 */
package fenladex.xwms.hd.entity.quickShipment;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Response of the quick-shipment inventory lookup: the inventory rows (by location) that can fill
 * one shipment line.
 */
public class QuickShipmentLocEntity extends BaseEntity {
    private String code;
    /**
     * Null until set, like any object field here, so iterate only after a null check.
     */
    private List<LocLine> data;
    /**
     * Reads false when never set, as does notify.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<LocLine> getData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<LocLine> data) {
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
     * One inventory row: id is the inventory id sent back as invId; availableQty and qtyRatio are
     * in base units.
     */
    public static class LocLine {
        /**
         * An int, so an unset id reads 0, and once sent back that cannot be told apart from a real
         * inventory id of 0.
         */
        private int id;
        /**
         * Item code and name come with each row, so rows of different items can share one list.
         */
        private String itemCode;
        private String itemName;
        /**
         * Location code and inventory status are strings kept as given; two rows may share a
         * location and differ only in status or lot details.
         */
        private String locationCode;
        private String inventorySts;
        /**
         * An int, so availableQty holds whole base units only and reads 0 when the reply leaves it
         * out.
         */
        private int availableQty;
        /**
         * Also an int that reads 0 when missing; anything that divides by it has to allow for that
         * case.
         */
        private int qtyRatio;
        /**
         * A free-form string stored as given; nothing here ties it to the item code.
         */
        private String itemStyle;
        /**
         * Batch and lot are independent strings; either may be null while the other is set.
         */
        private String batch;
        private String lot;
        /**
         * The dates are strings with no parsing here, so their format and ordering are whatever
         * the reply sent.
         */
        private String manufactureDate;
        private String agingDate;
        private String expirationDate;
        /**
         * Attributes one to eight are kept unchanged, each null until set.
         */
        private String attribute1;
        private String attribute2;
        private String attribute3;
        private String attribute4;
        private String attribute5;
        private String attribute6;
        private String attribute7;
        private String attribute8;

        public int getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getInventorySts() {
            return inventorySts;
        }

        public int getAvailableQty() {
            return availableQty;
        }

        public int getQtyRatio() {
            return qtyRatio;
        }

        public String getItemStyle() {
            return itemStyle;
        }

        public String getBatch() {
            return batch;
        }

        public String getLot() {
            return lot;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public String getAgingDate() {
            return agingDate;
        }

        public String getExpirationDate() {
            return expirationDate;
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

        /**
         * Takes any int; no check keeps ids positive.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setInventorySts(String inventorySts) {
            this.inventorySts = inventorySts;
        }

        /**
         * Stores the value as given, so zero or a negative figure is kept without complaint.
         */
        public void setAvailableQty(int availableQty) {
            this.availableQty = availableQty;
        }

        /**
         * A ratio of 0 is accepted here just like any other int.
         */
        public void setQtyRatio(int qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public void setItemStyle(String itemStyle) {
            this.itemStyle = itemStyle;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public void setAgingDate(String agingDate) {
            this.agingDate = agingDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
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
    }
}
