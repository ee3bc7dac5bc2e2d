/*
 * Carries a status envelope whose payload maps String keys to lists of
 * InventoryResponse.InventoryItem rows, reusing that nested row type instead of defining its own.
 */
package fenladex.xwms.hd.entity.outbound;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class MapInvEntity extends BaseEntity {
    private String code;
    /**
     * Null until setData is called. A key mapped to an empty list and a missing key are different
     * states, and getData returns the same map and lists, not copies.
     */
    private Map<String, List<InventoryResponse.InventoryItem>> data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public Map<String, List<InventoryResponse.InventoryItem>> getData() {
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

    public void setData(Map<String, List<InventoryResponse.InventoryItem>> data) {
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
