/*
 * Holds a result with the same code, error, msg and notify fields as the receipt detail wrapper,
 * but with a ContainerData payload carrying a container code and a numeric id; all accessors just
 * store and return values without checks.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

public class ReceiptResultEntity extends BaseEntity {

    private String code;
    /**
     * Null until set; error defaults to false and code and msg to null, so an unset object reads
     * as not an error with no payload.
     */
    private ContainerData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public ContainerData getData() {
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

    public void setData(ContainerData data) {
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
     * containerCode and containerId are set separately; nothing keeps the text code and the int id
     * in step, and the id reads 0 when unset.
     */
    public static class ContainerData {

        private String containerCode;
        private int containerId;

        public String getContainerCode() {
            return containerCode;
        }

        public int getContainerId() {
            return containerId;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        public void setContainerId(int containerId) {
            this.containerId = containerId;
        }
    }
}
