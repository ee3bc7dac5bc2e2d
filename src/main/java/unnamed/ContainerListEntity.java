/*
 * Maps the container-list reply: code and msg report the call's outcome, and data holds one Item
 * per container row. Items are plain getters over parsed fields, with setters only for inventory
 * status, lot, quantity and converted unit, the values that can change after parsing. sources
 * collects the rows that a grouped row stands for, and starts empty on every Item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply listing the containers (LPNs) of a receipt; each row is also what a container label is
 * printed from.
 */
public class ContainerListEntity extends BaseEntity {
    private String code;
    private String msg;
    /**
     * This is not initialised here, so it stays null when the parser does not fill it, and it must
     * be checked before iterating.
     */
    private List<Item> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Item> getData() {
        return data;
    }

    /**
     * One container of a receipt line: item, status, lot and dates, quantity in base units and
     * converted into the container's unit. A row grouping several containers keeps them in
     * sources.
     */
    public static class Item extends BaseEntity {
        /**
         * id is a boxed Integer, so a missing id reads as null rather than 0.
         */
        private Integer id;
        private String receiptCode;
        private String companyCode;
        private String itemCode;
        private String itemName;
        private String displayName;
        private String containerCode;
        private String inventorySts;
        private String batch;
        private String lot;
        /**
         * The dates stay strings exactly as received; no parsing or format check happens here.
         */
        private String manufactureDate;
        private String expirationDate;
        private String agingDate;
        /**
         * quantity is a primitive int, so a missing quantity reads as 0 rather than null.
         */
        private int quantity;
        /**
         * setQuantity leaves convertedQty alone, so after a change the two counts can disagree
         * until the data is loaded again.
         */
        private int convertedQty;
        private String convertedQtyUm;
        private String category03;
        /**
         * sources is final and created empty, so getSources never returns null, and callers add to
         * the returned list directly.
         */
        private final List<Item> sources = new ArrayList<>();

        public Integer getId() {
            return id;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getContainerCode() {
            return containerCode;
        }

        public String getInventorySts() {
            return inventorySts;
        }

        public void setInventorySts(String inventorySts) {
            this.inventorySts = inventorySts;
        }

        public String getBatch() {
            return batch;
        }

        public String getLot() {
            return lot;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getAgingDate() {
            return agingDate;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getConvertedQty() {
            return convertedQty;
        }

        public String getConvertedQtyUm() {
            return convertedQtyUm;
        }

        public void setConvertedQtyUm(String convertedQtyUm) {
            this.convertedQtyUm = convertedQtyUm;
        }

        public String getCategory03() {
            return category03;
        }

        public List<Item> getSources() {
            return sources;
        }
    }
}
