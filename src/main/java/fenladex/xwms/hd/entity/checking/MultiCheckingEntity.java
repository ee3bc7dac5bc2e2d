/*
 * Carries the shared code, msg, error and notify fields with a list of MultiCheckingItem entries,
 * each a company code, warehouse code and int id; fields are plain and unchecked.
 */
package fenladex.xwms.hd.entity.checking;

import java.util.List;

import unnamed.BaseEntity;

public class MultiCheckingEntity extends BaseEntity {
    private String code;
    /**
     * Null until set, and the getter returns the stored list itself rather than a copy.
     */
    private List<MultiCheckingItem> data;
    private boolean error;
    private String msg;
    private boolean notify;
    public String getCode() {
        return code;
    }
    public List<MultiCheckingItem> getData() {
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

    public void setData(List<MultiCheckingItem> data){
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
     * An unset id reads as 0 and both codes stay null; no pairing of company and warehouse is
     * checked.
     */
    public static class MultiCheckingItem{
       private String companyCode;
       private int id;
       private String warehouseCode;
       public String getCompanyCode() {
           return companyCode;
       }

       public int getId() {
           return id;
       }

       public String getWarehouseCode() {
           return warehouseCode;
       }

       public void setCompanyCode(String companyCode){
            this.companyCode = companyCode;
       }

        public void setId(int id) {
            this.id = id;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
