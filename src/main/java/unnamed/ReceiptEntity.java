/*
 * Carries one receipt line's check-in data: which item, lot, dates and attributes were received,
 * from and to which location, in which container and cart, and in what quantities. receiptDetailId
 * and quantity are lists that grow by one entry per add call. Both start as empty lists, so the
 * add methods can append at once. Most int fields start at 0 and most object fields at null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Apart from the list helpers, every setter stores the value exactly as given, null included,
 * without checks.
 */
public class ReceiptEntity {

    /**
     * An Integer, so it stays null until setId is called.
     */
    private Integer id;

    /**
     * Starts at 0 rather than null, but setReceiptId(null) can still make it null.
     */
    private Long receiptId = 0L;
    /**
     * Starts empty. addReceiptDetailId appends to it, and setReceiptDetailId replaces it with the
     * caller's own list.
     */
    private ArrayList<Integer> receiptDetailId = new ArrayList<>();
    private String inventorySts;
    private String fromLocation;
    private String packingCode;
    private String warehouseCode;
    private String companyCode;
    private String expirationDate;
    private String itemCode;
    private String manufactureDate;
    private String batch;
    private String itemName;
    private String toLocation;
    private String agingDate;
    private String receivingCartId;
    private String receivingCartPos;
    private String lot;
    private String uploadBatch;
    private String locatingRule;
    /**
     * Starts at 0 when never set.
     */
    private int parent = 0;
    private String containerCode;
    private String containerType;
    /**
     * Starts empty. setQuantity(int) appends to it, and setQuantity(ArrayList) replaces it.
     */
    private ArrayList<Integer> quantity = new ArrayList<>();

    private String secondCheckInBy;
    /**
     * Both this field and taskCreated start at 0 when never set.
     */
    private int attributeId = 0;
    private int taskCreated = 0;
    /**
     * A Long that stays null until set, unlike the int fields that default to 0.
     */
    private Long auxiliaryQty;
    private String auxiliaryUnitCode;
    //换算后主单位 数量
    private int convertedQty = 0;
    private String convertedQtyUm;
    private String mainUnitName;

    /**
     * Starts as an empty string rather than null, so a reader gets "" when it was never set.
     */
    private String parentLpn = "";
    private String shipFromCode;
    private String attribute1;
    private String attribute2;
    private String attribute3;
    private String attribute4;
    private String attribute5;
    private String attribute6;
    private String attribute7;
    private String attribute8;
    /**
     * Recreates the list when setReceiptDetailId(null) left none. A null argument is stored as a
     * null element.
     */
    public void addReceiptDetailId(Integer receiptDetailId) {
        if(this.receiptDetailId == null)
            this.receiptDetailId = new ArrayList<>();
        this.receiptDetailId.add(receiptDetailId);
    }
    public String getAgingDate() {
        return agingDate;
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
     * Returns 0 when never set.
     */
    public int getAttributeId() {
        return attributeId;
    }

    /**
     * Null when never set; unboxing it to a long would throw NullPointerException.
     */
    public Long getAuxiliaryQty() {
        return auxiliaryQty;
    }

    public String getAuxiliaryUnitCode() {
        return auxiliaryUnitCode;
    }

    public String getBatch() {
        return batch;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public String getContainerType() {
        return containerType;
    }

    /**
     * Returns 0 until setConvertedQty is called.
     */
    public int getConvertedQty() {
        return convertedQty;
    }

    public String getConvertedQtyUm() {
        return convertedQtyUm;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public Integer getId() {
        return id;
    }

    public String getInventorySts() {
        return inventorySts;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLocatingRule() {
        return locatingRule;
    }

    public String getLot() {
        return lot;
    }

    public String getMainUnitName() {
        return mainUnitName;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public String getPackingCode() {
        return packingCode;
    }

    /**
     * Returns 0 when never set.
     */
    public int getParent() {
        return parent;
    }

    public String getShipFromCode() {
        return shipFromCode;
    }

    public void setShipFromCode(String shipFromCode) {
        this.shipFromCode = shipFromCode;
    }

    /**
     * Returns "" when never set, or null after setParentLpn(null).
     */
    public String getParentLpn() {
        return parentLpn;
    }

    /**
     * Replaces a null list first, so it never returns null. The live list is returned, so changes
     * made through it change the entity.
     */
    public ArrayList<Integer> getQuantity() {
        if(this.quantity == null)
            this.quantity = new ArrayList<>();
        return quantity;
    }

    /**
     * Unlike getQuantity, this can return null after setReceiptDetailId(null), and it returns the
     * live list.
     */
    public ArrayList<Integer> getReceiptDetailId() {
        return receiptDetailId;
    }

    /**
     * May be null after setReceiptId(null), although it starts at 0.
     */
    public Long getReceiptId() {
        return receiptId;
    }

    public String getReceivingCartId() {
        return receivingCartId;
    }

    public String getReceivingCartPos() {
        return receivingCartPos;
    }

    public String getSecondCheckInBy() {
        return secondCheckInBy;
    }

    /**
     * Returns 0 when never set.
     */
    public int getTaskCreated() {
        return taskCreated;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getUploadBatch() {
        return uploadBatch;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setAgingDate(String agingDate) {
        this.agingDate = agingDate;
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

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public void setAuxiliaryQty(Long auxiliaryQty) {
        this.auxiliaryQty = auxiliaryQty;
    }

    public void setAuxiliaryUnitCode(String auxiliaryUnitCode) {
        this.auxiliaryUnitCode = auxiliaryUnitCode;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    /**
     * Kept apart from the quantity list; neither one changes the other.
     */
    public void setConvertedQty(int convertedQty) {
        this.convertedQty = convertedQty;
    }

    public void setConvertedQtyUm(String convertedQtyUm) {
        this.convertedQtyUm = convertedQtyUm;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInventorySts(String inventorySts) {
        this.inventorySts = inventorySts;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLocatingRule(String locatingRule) {
        this.locatingRule = locatingRule;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    /**
     * Overwrites the "" default, and a null argument is stored as null.
     */
    public void setParentLpn(String parentLpn) {
        this.parentLpn = parentLpn;
    }

    /**
     * Appends rather than replaces: on a fresh entity, setQuantity(3) followed by setQuantity(2)
     * leaves [3, 2].
     */
    public void setQuantity(int quantity) {
        if(this.quantity == null)
            this.quantity = new ArrayList<>();
        this.quantity.add(quantity);
    }
    /**
     * Keeps the caller's list without copying it, so later appends through setQuantity(int) also
     * change the caller's list. A null argument is replaced by a new list on the next read or
     * append.
     */
    public void setQuantity(ArrayList<Integer> quantity) {
        this.quantity = quantity;
    }
    /**
     * Keeps the caller's list without copying it, so later addReceiptDetailId calls also change
     * that list.
     */
    public void setReceiptDetailId(ArrayList<Integer> receiptDetailId) {
        this.receiptDetailId = receiptDetailId;
    }

    /**
     * Overwrites the starting 0.
     */
    public void setReceiptId(Long receiptId) {
        this.receiptId = receiptId;
    }

    public void setReceivingCartId(String receivingCartId) {
        this.receivingCartId = receivingCartId;
    }

    public void setReceivingCartPos(String receivingCartPos) {
        this.receivingCartPos = receivingCartPos;
    }

    public void setSecondCheckInBy(String secondCheckInBy) {
        this.secondCheckInBy = secondCheckInBy;
    }

    public void setTaskCreated(int taskCreated) {
        this.taskCreated = taskCreated;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setUploadBatch(String uploadBatch) {
        this.uploadBatch = uploadBatch;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

}
