/*
 * Data holder with a code, error flag, message and notify flag beside a payload that groups two
 * lists of QueryCommonEntity. Fields have plain getters and setters and default to null or false.
 */
package fenladex.xwms.hd.entity.receiptHD;

import java.util.List;

import fenladex.xwms.hd.entity.QueryCommonEntity;

import unnamed.BaseEntity;

public class PlantMachinetableEntity extends BaseEntity {

    private String code;
    /**
     * Null until setData is called, so getData().getClassificationList() throws
     * NullPointerException on a fresh instance.
     */
    private MachineTableData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() { return code; }
    public MachineTableData getData() { return data; }
    public String getMsg() { return msg; }
    public boolean isError() { return error; }
    public boolean isNotify() { return notify; }

    public void setCode(String code) { this.code = code; }
    public void setData(MachineTableData data) { this.data = data; }
    public void setError(boolean error) { this.error = error; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setNotify(boolean notify) { this.notify = notify; }

    // 内部类：MachineTableData
    public static class MachineTableData {
        /**
         * Both lists start as null, not empty, and the setters keep the caller's list reference,
         * so later changes to that list show through the getters.
         */
        private List<QueryCommonEntity> classificationList;
        private List<QueryCommonEntity> machineTableList;

        // Getters
        public List<QueryCommonEntity> getClassificationList() {
            return classificationList;
        }

        public List<QueryCommonEntity> getMachineTableList() {
            return machineTableList;
        }

        // Setters
        public void setClassificationList(List<QueryCommonEntity> classificationList) {
            this.classificationList = classificationList;
        }

        public void setMachineTableList(List<QueryCommonEntity> machineTableList) {
            this.machineTableList = machineTableList;
        }
    }
}
