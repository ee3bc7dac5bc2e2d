/*
 * Describes stock rows at a location through the nested Item; the outer class declares no fields
 * of its own, so it only gives Item its namespace.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * Stock held at a location, one Item per goods row: the goods name, its lot attributes (batch,
 * lot, LPN, dates, attributes 1-8) and the quantity.
 */
public class LocationDetailEntity extends BaseEntity {

    /**
     * Static, so an Item can be built without an outer instance, and callers can create rows on
     * their own.
     */
    public static class Item {
        /**
         * Every string field stays null until its setter runs; nothing here checks or trims a
         * value.
         */
        private String itemName;
        private String batch;
        /**
         * Batch, lot and LPN are separate strings, so two rows may share a batch yet differ in lot
         * or LPN.
         */
        private String lot;
        private String lpn;
        /**
         * The three dates are plain strings with no parsing or format check here, so any text,
         * empty or not, is kept as given.
         */
        private String agingDate;
        private String manufactureDate;
        private String expirationDate;
        /**
         * Attributes one to eight are free-form slots, kept and returned exactly as set, with no
         * link between them and the named lot fields above.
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
         * A primitive int, so a row whose quantity was never set reads 0, and values beyond the
         * int range cannot be held.
         */
        private int qty;

        public String getItemName() {
            return itemName;
        }

        public String getBatch() {
            return batch;
        }

        public String getLot() {
            return lot;
        }

        public String getLpn() {
            return lpn;
        }

        public String getAgingDate() {
            return agingDate;
        }

        public String getManufactureDate() {
            return manufactureDate;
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

        public int getQty() {
            return qty;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public void setLpn(String lpn) {
            this.lpn = lpn;
        }

        public void setAgingDate(String agingDate) {
            this.agingDate = agingDate;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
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

        /**
         * Any int is stored, including zero or a negative number; the class places no lower bound
         * on the quantity.
         */
        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
