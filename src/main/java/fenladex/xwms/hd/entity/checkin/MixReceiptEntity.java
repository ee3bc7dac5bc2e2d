/*
 * Gathers everything for one received container into a single mutable object, filled field by
 * field through setters and read back through getters; the class does no validation or derivation,
 * so every value arrives exactly as it was set.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

/**
 * One container of a mixed (multi-line) receipt confirm: the receipt line it belongs to, what is
 * received (item, packing, quantity, status, lot attributes and dates), where it comes from and
 * the container, parent LPN and receiving cart it goes into. Sent as the request body's container.
 */
public class MixReceiptEntity extends BaseEntity {
    /**
     * A boxed Integer, so it can stay null when unset, unlike the int ids below, which read 0.
     */
    private Integer id;
    /**
     * Container code and parent LPN are independent strings; a container may be set without a
     * parent LPN, which then stays null.
     */
    private String containerCode;
    private String parentLpn;
    /**
     * Nothing here fills the company and warehouse codes from the current warehouse, so they stay
     * null unless set.
     */
    private String companyCode;
    private String warehouseCode;
    /**
     * Item code, name and packing code are separate strings; setting one never changes the others.
     */
    private String itemCode;
    private String itemName;
    private String packingCode;
    /**
     * An int, so an unset receipt id reads 0; receiptId and receiptDetailId are set independently,
     * and nothing checks that the detail belongs to the receipt.
     */
    private int receiptId;
    private int receiptDetailId;
    /**
     * The cart id is a string here, unlike the numeric receipt ids, and its position is a separate
     * string.
     */
    private String receivingCartId;
    private String receivingCartPos;
    /**
     * Inventory status and source location are free strings stored as given.
     */
    private String inventorySts;
    private String fromLocation;
    /**
     * A primitive int, so it reads 0 until set, accepts zero or negative values, and cannot exceed
     * the int range.
     */
    private int quantity;
    /**
     * Attributes one to eight are kept and returned unchanged, each null until set.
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
     * The dates are strings with no parsing, so neither their format nor their order (manufacture
     * before expiration) is enforced here.
     */
    private String agingDate;
    private String expirationDate;
    private String manufactureDate;

    /**
     * Returns null, not 0, while the id is unset.
     */
    public Integer getId() {
        return id;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public String getParentLpn() {
        return parentLpn;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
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

    public int getReceiptId() {
        return receiptId;
    }

    /**
     * Returns 0 when never set, since the field is a primitive.
     */
    public int getReceiptDetailId() {
        return receiptDetailId;
    }

    public String getReceivingCartId() {
        return receivingCartId;
    }

    public String getReceivingCartPos() {
        return receivingCartPos;
    }

    public String getInventorySts() {
        return inventorySts;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public int getQuantity() {
        return quantity;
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

    public String getAgingDate() {
        return agingDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    /**
     * Accepts null, which returns the id to its unset state.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public void setParentLpn(String parentLpn) {
        this.parentLpn = parentLpn;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
    }

    public void setReceiptId(int receiptId) {
        this.receiptId = receiptId;
    }

    public void setReceiptDetailId(int receiptDetailId) {
        this.receiptDetailId = receiptDetailId;
    }

    public void setReceivingCartId(String receivingCartId) {
        this.receivingCartId = receivingCartId;
    }

    public void setReceivingCartPos(String receivingCartPos) {
        this.receivingCartPos = receivingCartPos;
    }

    public void setInventorySts(String inventorySts) {
        this.inventorySts = inventorySts;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    /**
     * Stores the value as is; no bound is placed on it.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public void setAgingDate(String agingDate) {
        this.agingDate = agingDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }
}
