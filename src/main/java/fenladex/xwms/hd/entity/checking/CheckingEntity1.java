/*
 * Wraps an OqcData payload in the same code, msg, error and notify fields as CheckingEntity.
 * OqcData joins a NewSchedule record, a start time kept as a string and a pkds field that reuses
 * CheckingEntity.CheckingData, so container header, details and barcodes arrive in the same shape
 * as a plain checking result. All members are plain field holders with no checks or derived
 * values.
 */
package fenladex.xwms.hd.entity.checking;

import unnamed.BaseEntity;

public class CheckingEntity1 extends BaseEntity {

    private String code;
    /**
     * Null until setData runs, so calling getData().getPkds() before then throws
     * NullPointerException.
     */
    private OqcData data;
    private boolean error;
    private String msg;
    private boolean notify;
    public String getCode() {
        return code;
    }
    public OqcData getData() {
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

    public void setCode(String code){
        this.code = code;
    }

    public void setData(OqcData data){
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


    public static class OqcData{

        private NewSchedule newSch;
        /**
         * Kept as the raw string given; no date parsing happens here, so its format is whatever
         * the setter received.
         */
        private String oqcStartAt;
        /**
         * Shares the CheckingData type with CheckingEntity, so code that reads a CheckingEntity
         * payload can read this one the same way.
         */
        private CheckingEntity.CheckingData pkds;


        public NewSchedule getNewSch() {
            return newSch;
        }

        public String getOqcStartAt() {
            return oqcStartAt;
        }

        public CheckingEntity.CheckingData getPkds() {
            return pkds;
        }

        public void setNewSch(NewSchedule newSch) {
            this.newSch = newSch;
        }

        public void setOqcStartAt(String oqcStartAt){
            this.oqcStartAt = oqcStartAt;
        }

        public void setPkds(CheckingEntity.CheckingData pkds) {
            this.pkds = pkds;
        }


        /**
         * Schedule record with int ids for itself, cage, load and shipment, string codes for
         * carrier, company and warehouse, plus a group position, group count field and total
         * quantity.
         */
        public static class NewSchedule {
            private int cageId;
            private String carrierCode;
            private String code;
            private String companyCode;
            /**
             * groupIndex and groupNum are stored separately; nothing keeps groupIndex within
             * groupNum.
             */
            private int groupIndex;
            private int groupNum;
            private int id;
            private int loadId;
            private int shipmentId;
            /**
             * Not summed from any detail list; it holds only what setTotalQty stored, or 0 if
             * never set.
             */
            private int totalQty;
            private String warehouseCode;


            public int getCageId() {
                return cageId;
            }

            public String getCarrierCode() {
                return carrierCode;
            }

            public String getCode() {
                return code;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public int getGroupIndex() {
                return groupIndex;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public int getId() {
                return id;
            }

            public int getLoadId() {
                return loadId;
            }

            public int getShipmentId() {
                return shipmentId;
            }

            public int getTotalQty() {
                return totalQty;
            }

            public String getWarehouseCode() {
                return warehouseCode;
            }

            public void setCageId(int cageId) {
                this.cageId = cageId;
            }

            public void setCarrierCode(String carrierCode){
                this.carrierCode = carrierCode;
            }

            public void setCode(String code){
                this.code = code;
            }

            public void setCompanyCode(String companyCode){
                this.companyCode = companyCode;
            }

            public void setGroupIndex(int groupIndex) {
                this.groupIndex = groupIndex;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLoadId(int loadId) {
                this.loadId = loadId;
            }

            public void setShipmentId(int shipmentId) {
                this.shipmentId = shipmentId;
            }

            public void setTotalQty(int totalQty) {
                this.totalQty = totalQty;
            }

            public void setWarehouseCode(String warehouseCode){
                this.warehouseCode = warehouseCode;
            }

        }
    }
}
