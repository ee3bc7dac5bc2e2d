/*
 * Holds a named record keyed by id and index, with a warehouse code, string method values and int
 * option fields, all stored and returned without range checks.
 */
package fenladex.xwms.hd.entity.putaway;

import unnamed.BaseEntity;

public class PutAwayPrefEntity extends BaseEntity {
    /**
     * Option fields are ints rather than booleans, so values other than 0 and 1 are accepted and
     * returned as set; an unset field reads as 0.
     */
    private int allowOverridePutaway;
    /**
     * id and index are separate ints with no link between them, and both default to 0 when never
     * set.
     */
    private int id;
    private int index;
    /**
     * itemDirectedMethod, putMethod and taskInitMethod are free strings; no set of allowed values
     * is checked here.
     */
    private String itemDirectedMethod;
    private String name;
    private String putMethod;
    private int putawayByPiece;
    private int showAttr;
    private int showOpenTask;
    private String taskInitMethod;
    /**
     * Null until set, and nothing ties it to name or id.
     */
    private String warehouseCode;

    public int getAllowOverridePutaway() {
        return allowOverridePutaway;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getItemDirectedMethod() {
        return itemDirectedMethod;
    }

    public String getName() {
        return name;
    }

    public String getPutMethod() {
        return putMethod;
    }

    public int getPutawayByPiece() {
        return putawayByPiece;
    }

    public int getShowAttr() {
        return showAttr;
    }

    public int getShowOpenTask() {
        return showOpenTask;
    }

    public String getTaskInitMethod() {
        return taskInitMethod;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setAllowOverridePutaway(int allowOverridePutaway) {
        this.allowOverridePutaway = allowOverridePutaway;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemDirectedMethod(String itemDirectedMethod) {
        this.itemDirectedMethod = itemDirectedMethod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPutMethod(String putMethod) {
        this.putMethod = putMethod;
    }

    public void setPutawayByPiece(int putawayByPiece) {
        this.putawayByPiece = putawayByPiece;
    }

    public void setShowAttr(int showAttr) {
        this.showAttr = showAttr;
    }

    public void setShowOpenTask(int showOpenTask) {
        this.showOpenTask = showOpenTask;
    }

    public void setTaskInitMethod(String taskInitMethod) {
        this.taskInitMethod = taskInitMethod;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
}
