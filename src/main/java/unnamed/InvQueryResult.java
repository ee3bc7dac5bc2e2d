/*
 * Holds the inventory query reply: a status code, a message and the stock rows. Each row keeps its
 * base-unit quantities as numbers next to text fields that code fills in for display. Reply fields
 * have no setters, so code never sets them directly. On Row, only qty, allcQty, unit and units can
 * be changed.
 */
package unnamed;

import java.util.List;

import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity;

/**
 * Reply of the inventory query: stock rows per location, item, lot and status.
 */
public class InvQueryResult extends BaseEntity {
    /**
     * Status of the reply, kept as text.
     */
    private String code;
    private String msg;
    /**
     * Null when the reply carries no row list; callers must check before iterating.
     */
    private List<Row> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Row> getData() {
        return data;
    }

    /**
     * One stock row; quantity and allocatedQty are in base units. qty, allcQty and unit hold
     * their display text once converted with the item's packing units (units).
     */
    public static class Row extends BaseEntity {
        private int id;
        private String warehouseCode;
        private String companyCode;
        private String locationCode;
        private String itemCode;
        private String itemName;
        private String packingCode;
        private String lot;
        private String inventorySts;
        private String attribute1;
        /**
         * Plain int, so it reads 0 when absent rather than null.
         */
        private int quantity;
        /**
         * Also an int in base units; the part of quantity already allocated, shown through
         * allcQty.
         */
        private int allocatedQty;
        /**
         * Starts null and stays null until setQty is called, so a row not yet converted shows
         * nothing.
         */
        private String qty;
        private String allcQty;
        private String unit;
        /**
         * Set only through setUnits; it is the list the display texts are converted with, and it
         * is null until then.
         */
        private List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit> units;

        public int getId() {
            return id;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPackingCode() {
            return packingCode;
        }

        public String getLot() {
            return lot;
        }

        public String getInventorySts() {
            return inventorySts;
        }

        public String getAttribute1() {
            return attribute1;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getAllocatedQty() {
            return allocatedQty;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getAllcQty() {
            return allcQty;
        }

        public void setAllcQty(String allcQty) {
            this.allcQty = allcQty;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit> getUnits() {
            return units;
        }

        public void setUnits(List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit> units) {
            this.units = units;
        }
    }
}
