/*
 * Holds one serial number record: company and item codes, the serial number, a unit code, an int
 * id and two int quantities, with plain accessors that neither validate nor convert.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class Serial extends BaseEntity {
    private String companyCode;
    /**
     * actualQty and unitQty are separate ints; nothing here keeps any relation between them, and
     * both read 0 until set.
     */
    private int actualQty;
    /**
     * Int id, 0 until set, so an unset id looks like id 0.
     */
    private int id;
    private String itemCode;
    private String serialNumber;
    private String unitCode;
    private int unitQty;

    public int getActualQty() {
        return actualQty;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public int getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public int getUnitQty() {
        return unitQty;
    }

    public void setActualQty(int actualQty) {
        this.actualQty = actualQty;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }
}
