/*
 * Carries a status code, a message, error and notify flags, and a list of ShipmentCode entries
 * that each pair a string code with an int shipment id. Every member is a bare field with a getter
 * and setter, so nothing is checked or derived; unset strings and the list read as null and the
 * flags read as false.
 */
package fenladex.xwms.hd.entity.checking;

import java.util.List;

import unnamed.BaseEntity;

public class CheckCodeEntity extends BaseEntity {
    private String code;
    /**
     * The getter returns this same list reference and the setter stores the caller's list, so
     * changes made through either side are seen by both.
     */
    private List<ShipmentCode> data;
    private boolean error;
    private String msg;
    private boolean notify;
    public String getCode() {
        return code;
    }
    public List<ShipmentCode> getData() {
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

    public void setData(List<ShipmentCode> data){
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
     * An unset shipmentId reads as 0, which cannot be told apart from a stored 0.
     */
    public static class ShipmentCode{
        private String code;
        private int shipmentId;
        public String getCode() {
            return code;
        }

        public int getShipmentId() {
            return shipmentId;
        }

        public void setCode(String code){
            this.code = code;
        }

        public void setShipmentId(int shipmentId) {
            this.shipmentId = shipmentId;
        }


    }
}
