/*
 * Result envelope of a code, error and notify flags and a message, whose payload is a list of
 * SerialItem records. SerialItem carries the same fields as Serial plus a packingCode, but is a
 * separate class, so one cannot be passed where the other is expected.
 */
package fenladex.xwms.hd.entity;

import java.util.List;

import unnamed.BaseEntity;

public class SerialCheckResultEntity extends BaseEntity {

    private String code;
    private boolean error;
    private String msg;
    private boolean notify;
    /**
     * May be null until setData is called; an empty list and null are distinct states here.
     */
    private List<SerialItem> data;

    public String getCode() {
        return code;
    }

    public List<SerialItem> getData() {
        // Returns the stored list itself or null; edits through it change this result.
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

    public void setData(List<SerialItem> data) {
        // Keeps the caller's list by reference; later edits to that list show up through getData.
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
     * Static nested record; unlike the outer class it does not extend BaseEntity.
     */
    public static class SerialItem {
        private String companyCode;
        /**
         * Ints default to 0, so a missing quantity reads as 0.
         */
        private int actualQty;
        private int id;
        private String itemCode;
        /**
         * The only field SerialItem has beyond Serial; null until set.
         */
        private String packingCode;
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

        public String getPackingCode() {
            return packingCode;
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

        public void setPackingCode(String packingCode) {
            this.packingCode = packingCode;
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
}
