/*
 * Holds one record of item, container and parent LPN codes, unit names and three long quantities,
 * each read and written through plain accessors with no derived values.
 */
package fenladex.xwms.hd.entity.putaway;

import unnamed.BaseEntity;

public class PutAwayListEntity extends BaseEntity {
    /**
     * Long fields default to 0, so an unset quantity cannot be told apart from a real zero.
     */
    private long auxiliaryQty;
    private String auxiliaryUnitCode;
    /**
     * containerCode and parentLpn are separate strings, and either may be null while the other is
     * set.
     */
    private String containerCode;
    private String itemCode;
    private String itemName;
    private String mainUnitName;
    private String parentLpn;
    /**
     * qtyRatio, quantity and auxiliaryQty are three separate longs and none is computed from the
     * others, so setting quantity leaves auxiliaryQty and qtyRatio unchanged.
     */
    private long qtyRatio;
    private long quantity;

    public long getAuxiliaryQty() {
        return auxiliaryQty;
    }

    public String getAuxiliaryUnitCode() {
        return auxiliaryUnitCode;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMainUnitName() {
        return mainUnitName;
    }

    public String getParentLpn() {
        return parentLpn;
    }

    public long getQtyRatio() {
        return qtyRatio;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setAuxiliaryQty(long auxiliaryQty) {
        this.auxiliaryQty = auxiliaryQty;
    }

    public void setAuxiliaryUnitCode(String auxiliaryUnitCode) {
        this.auxiliaryUnitCode = auxiliaryUnitCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public void setParentLpn(String parentLpn) {
        this.parentLpn = parentLpn;
    }

    public void setQtyRatio(long qtyRatio) {
        this.qtyRatio = qtyRatio;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
