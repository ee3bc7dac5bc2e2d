package fenladex.xwms.hd.entity.secondAcceptance;

import unnamed.BaseEntity;

public class SecondAcceptanceContainerEntity extends BaseEntity {
    private String containerCode;
    private String itemName;
    private String receiptCode;
    /**
     * Defaults to 0. Nothing keeps it consistent with receiptCode.
     */
    private int receiptId;

    public String getContainerCode() {
        return containerCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public int getReceiptId() {
        return receiptId;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiptId(int receiptId) {
        this.receiptId = receiptId;
    }
}
