/*
 * Holds a string code, a message, two boolean flags and a list of DataBean rows, where each row
 * carries item, lot, packing, unit, warehouse and quantity values. Both classes are plain mutable
 * holders. Every getter returns its field as stored, and every setter replaces it with no checks
 * or conversion. Until they are set, strings and the list are null, booleans are false and ints
 * are 0, so callers must tell an unset list apart from an empty one.
 */
package fenladex.xwms.hd.entity.cancelOrder;

import java.util.List;

import unnamed.BaseEntity;

public class CancelOrderEntity extends BaseEntity {

    private String code;
    private String msg;
    private boolean error;
    private boolean notify;
    /**
     * Null until setData is called. The list is kept by reference, so later changes a caller makes
     * to it show through getData.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    /**
     * A static nested row type, so it can be created without an outer instance. Unlike
     * ContainerEntity.ContainerDetail, it also extends BaseEntity.
     */
    public static class DataBean extends BaseEntity{

        private String companyCode;
        private String itemCode;
        private String itemName;
        private String lot;
        private String packingCode;
        /**
         * qtyRatio and sumQty are independent ints, and nothing here keeps any relation between
         * them. An unset value reads as 0, the same as an explicitly stored 0.
         */
        private int qtyRatio;
        private int sumQty;
        private String unitDesc;
        private String warehouseCode;

        public String getCompanyCode() {
            return companyCode;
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

        public String getPackingCode() {
            return packingCode;
        }

        public int getQtyRatio() {
            return qtyRatio;
        }

        public int getSumQty() {
            return sumQty;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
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

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
        }

        public void setQtyRatio(int qtyRatio) {
            this.qtyRatio = qtyRatio;
        }

        public void setSumQty(int sumQty) {
            this.sumQty = sumQty;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
