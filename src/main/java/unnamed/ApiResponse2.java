/*
 * Holds one service reply: a status code, error and notify flags, a message, and a list of stock
 * rows. Each StockItem row describes one stock record: an item, its location and zone, an lpn with
 * its lpnQty, a manufacture date and a quantity. All accessors are plain gets and sets with no
 * checks or conversion, so every field stays null, or false for the flags, until it is set.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

public class ApiResponse2 {
    private String code;

    private boolean error;

    private String msg;

    private boolean notify;

    private List<StockItem> data;

    /**
     * One stock row. Only qty is numeric; lpnQty and manufactureDate stay strings exactly as set,
     * so callers must parse them.
     */
    public static class StockItem {
        private String itemCode;

        private String itemName;

        private String locationCode;

        private String lpn;

        private String lpnQty;

        private String manufactureDate;

        /**
         * BigDecimal keeps the decimal quantity exactly, with no binary rounding, when it is
         * summed or compared.
         */
        private BigDecimal qty;

        private String zoneCode;

        private String zoneName;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLpn() {
            return lpn;
        }

        public String getLpnQty() {
            return lpnQty;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public BigDecimal getQty() {
            return qty;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLpn(String lpn) {
            this.lpn = lpn;
        }

        public void setLpnQty(String lpnQty) {
            this.lpnQty = lpnQty;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public void setQty(BigDecimal qty) {
            this.qty = qty;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }
    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up here;
     * it is null until setData is called.
     */
    public List<StockItem> getData() {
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

    public void setData(List<StockItem> data) {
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
}
