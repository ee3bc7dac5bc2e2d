/*
 * Groups two lists under one payload: configuration entries, each a description paired with an
 * identifier, and task detail rows, each describing one item at a location with its warehouse,
 * zone, lot, LPN and task fields. The nested classes carry no logic. The outer getters hand back
 * the same lists the setters stored.
 */
package fenladex.xwms.hd.entity.maintain;

import java.util.List;

public class MaintainTaskData {
    /**
     * Null until setConfigDetail is called. Entries keep the order given, and duplicate
     * identifiers are not filtered out.
     */
    private List<ConfigDetail> configDetail;
    /**
     * Null until setDetails is called, so code that iterates it must guard against null as well as
     * an empty list.
     */
    private List<MaintainTaskDetail> details;

    /**
     * Pairs a free-text description with an identifier string. Both default to null and neither is
     * checked when set.
     */
    public static class ConfigDetail {
        private String description;
        private String identifier;

        public String getDescription() {
            return description;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }

    /**
     * One detail row. It carries both an int maintainTaskId and a String maintainTaskCode, which
     * this class stores independently and never keeps in step with each other.
     */
    public static class MaintainTaskDetail {
        private String companyCode;
        /**
         * A primitive int, so a value that was never set reads as 0 rather than null and cannot be
         * told apart from a real 0.
         */
        private int id;
        private String inventorySts;
        private String itemCode;
        private String itemName;
        private String locationCode;
        // 批次号
        private String lot;
        // 托盘号
        private String lpn;
        // 任务编号
        private String maintainTaskCode;
        /**
         * Also a primitive int defaulting to 0. It is set separately from maintainTaskCode.
         */
        private int maintainTaskId;
        /**
         * A free-form String. No set of allowed values is enforced here.
         */
        private String maintainType;
        private String warehouseCode;
        // 区域编号
        private String zoneCode;

        public String getCompanyCode() {
            return companyCode;
        }

        public int getId() {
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

        public String getLocationCode() {
            return locationCode;
        }

        public String getLot() {
            return lot;
        }

        public String getLpn() {
            return lpn;
        }

        public String getMaintainTaskCode() {
            return maintainTaskCode;
        }

        public int getMaintainTaskId() {
            return maintainTaskId;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setId(int id) {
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

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public void setLpn(String lpn) {
            this.lpn = lpn;
        }

        public void setMaintainTaskCode(String maintainTaskCode) {
            this.maintainTaskCode = maintainTaskCode;
        }

        public void setMaintainTaskId(int maintainTaskId) {
            this.maintainTaskId = maintainTaskId;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every holder of this object.
     */
    public List<ConfigDetail> getConfigDetail() {
        return configDetail;
    }

    public List<MaintainTaskDetail> getDetails() {
        return details;
    }

    public void setConfigDetail(List<ConfigDetail> configDetail) {
        this.configDetail = configDetail;
    }

    public void setDetails(List<MaintainTaskDetail> details) {
        this.details = details;
    }
}
