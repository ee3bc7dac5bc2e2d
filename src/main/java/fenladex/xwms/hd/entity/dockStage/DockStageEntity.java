/*
 * Holds a reply made of a status code, an error flag, a message and a single StageLocation payload
 * of five text fields. Every member is a plain field with a getter and setter, and nothing is
 * computed or checked. Each getter returns exactly what was last set, or null or false on a fresh
 * object.
 */
package fenladex.xwms.hd.entity.dockStage;

import unnamed.BaseEntity;

public class DockStageEntity extends BaseEntity {
    private String code;
    /**
     * A single object, not a list, and null until setData is called, so callers must check it
     * before reading its fields.
     */
    private StageLocation data;
    private boolean error;
    private String msg;

    public String getCode() {
        return this.code;
    }

    public StageLocation getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Uses the is- prefix, so under JavaBean naming the boolean property is called error; it
     * starts false.
     */
    public boolean isError() {
        return this.error;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(StageLocation data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created and filled without any DockStageEntity instance; all
     * five fields start null.
     */
    public static class StageLocation {
        private String code;
        private String customerNo;
        private String recommendStageLoc;
        private String shipmentCode;
        private String transContCode;

        public String getCode() {
            return this.code;
        }

        public String getCustomerNo() {
            return this.customerNo;
        }

        public String getRecommendStageLoc() {
            return this.recommendStageLoc;
        }

        public String getShipmentCode() {
            return this.shipmentCode;
        }

        public String getTransContCode() {
            return this.transContCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public void setRecommendStageLoc(String recommendStageLoc) {
            this.recommendStageLoc = recommendStageLoc;
        }

        public void setShipmentCode(String shipmentCode) {
            this.shipmentCode = shipmentCode;
        }

        public void setTransContCode(String transContCode) {
            this.transContCode = transContCode;
        }
    }
}
