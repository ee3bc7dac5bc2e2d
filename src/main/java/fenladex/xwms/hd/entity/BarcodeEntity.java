/*
 * Holds one barcode record: the barcode string, company code, item code and name, packing code, a
 * quantity unit string and three int values, each with a plain getter and setter. getItemCode is
 * the only accessor that changes a value on the way out, turning null into an empty string.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class BarcodeEntity extends BaseEntity {

    private String barcode;
    private String companyCode;
    private int conversionQty;
    /**
     * Declared as an int, so an id that was never set reads as 0 rather than null.
     */
    private int id;
    private String itemCode;
    private String itemName;
    private String packingCode;
    private String quantityUM;
    private int unitQty;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getConversionQty() {
        return conversionQty;
    }

    public void setConversionQty(int conversionQty) {
        this.conversionQty = conversionQty;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Turns a null item code into "", so callers can compare or concatenate it without a null
     * check; getItemName and the other String getters still return null when unset.
     */
    public String getItemCode() {
        return itemCode == null ? "" : itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPackingCode() {
        return packingCode;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
    }

    public String getQuantityUM() {
        return quantityUM;
    }

    public void setQuantityUM(String quantityUM) {
        this.quantityUM = quantityUM;
    }

    public int getUnitQty() {
        return unitQty;
    }

    public void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }
}
