/*
 * Holds a string code, a message, two boolean flags and a list of ContainerDetail rows, where each
 * row carries receipt, item, lot, location, date and quantity values. Both classes are plain
 * mutable holders whose getters return fields as stored and whose setters replace them without
 * checks. ContainerDetail is a static nested class and, unlike the outer class, does not extend
 * BaseEntity.
 */
package fenladex.xwms.hd.entity.checkin;

import java.util.List;

import unnamed.BaseEntity;

public class ContainerEntity extends BaseEntity {

    private String code;
    private String msg;
    private boolean error;
    private boolean notify;
    /**
     * Null until setData is called. The list is stored by reference, so changes the caller makes
     * after setData are visible through getData.
     */
    private List<ContainerDetail> data;

    public String getCode() {
        return code;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setData(List<ContainerDetail> data) {
        this.data = data;
    }

    public List<ContainerDetail> getData() {
        return data;
    }


    public static class ContainerDetail {

        private String companyCode;
        private String warehouseCode;
        private String receiptCode;
        /**
         * receiptDetailId is a String while id and receiptId are ints, so comparing them needs a
         * conversion by the caller.
         */
        private String receiptDetailId;
        private String status;
        private String itemCode;
        private String lot;
        private String fromLocation;
        /**
         * Unit text that goes with convertedQty. The two are set separately, and nothing here
         * keeps them in step.
         */
        private String convertedQtyUm;
        private String itemName;
        /**
         * Dates are kept as strings with no parsing or format check, so whatever text is set comes
         * back unchanged, and an unset date is null.
         */
        private String manufactureDate;
        private String expirationDate;
        private String containerCode;
        private String receiptType;
        /**
         * The int fields start at 0, so a row that was never given an id or quantity reads the
         * same as one explicitly set to 0.
         */
        private int id;
        private int receiptId;
        /**
         * csQty, plQty, quantity and convertedQty are separate values, and setting one does not
         * recompute any other. Callers that derive one from another must update each of them
         * themselves.
         */
        private int csQty;
        private int plQty;
        private int quantity;
        private int convertedQty;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getContainerCode() {
            return containerCode;
        }

        public int getConvertedQty() {
            return convertedQty;
        }

        public String getConvertedQtyUm() {
            return convertedQtyUm;
        }

        public int getCsQty() {
            return csQty;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getFromLocation() {
            return fromLocation;
        }

        public int getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getLot() {
            return lot;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public int getPlQty() {
            return plQty;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public String getReceiptDetailId() {
            return receiptDetailId;
        }

        public int getReceiptId() {
            return receiptId;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public String getStatus() {
            return status;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        /**
         * Only stores the number; convertedQtyUm must be set in its own call for the pair to
         * match.
         */
        public void setConvertedQty(int convertedQty) {
            this.convertedQty = convertedQty;
        }

        public void setConvertedQtyUm(String convertedQtyUm) {
            this.convertedQtyUm = convertedQtyUm;
        }

        public void setCsQty(int csQty) {
            this.csQty = csQty;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setFromLocation(String fromLocation) {
            this.fromLocation = fromLocation;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public void setPlQty(int plQty) {
            this.plQty = plQty;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public void setReceiptDetailId(String receiptDetailId) {
            this.receiptDetailId = receiptDetailId;
        }

        public void setReceiptId(int receiptId) {
            this.receiptId = receiptId;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
