package fenladex.xwms.hd.entity.replish;

import java.util.List;

import unnamed.BaseEntity;

public class ReplishPrefEntity extends BaseEntity {
  private String code;
  /**
   * Null until setData is called. The list is kept by reference, not copied.
   */
  private List<ReplishPrefDetail> data;
  private boolean error;
  private String msg;
  private boolean notify;

  public String getCode() {
    return code;
  }

  public List<ReplishPrefDetail> getData() {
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

  public void setData(List<ReplishPrefDetail> data) {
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
   * One preference row. Its getters and setters pass values through unchanged, so any limit on the
   * values has to be enforced by callers.
   */
  public static class ReplishPrefDetail {
    /**
     * The allow*, *ByPiece and show* flags are ints that default to 0. Nothing here restricts them
     * to 0 or 1.
     */
    private int allowBuildLPN;
    private int allowOverridePick;
    private int allowOverridePutaway;
    /**
     * id is a long here, while the id fields in the other entities in this package tree are int.
     */
    private long id;
    private String itemDirectedMethod;
    private String name;
    private int pickByPiece;
    private int putawayByPiece;
    private int showAttr;
    private int showOpenTask;
    private String taskDirectedMethod;
    private String taskInitMethod;
    private String warehouseCode;
    /**
     * Starts at "ERROR" rather than null, so a row whose setter never ran returns "ERROR". Calling
     * setReplenishmentMethod(null) replaces it with null.
     */
    private String replenishmentMethod = "ERROR";
    /**
     * Starts at -1, a value no zero-based list position can take, so a row whose index was never
     * assigned can be told apart from one at position 0.
     */
    private int index = -1;

    public int getAllowBuildLPN() {
      return this.allowBuildLPN;
    }

    public int getAllowOverridePick() {
      return this.allowOverridePick;
    }

    public int getAllowOverridePutaway() {
      return this.allowOverridePutaway;
    }

    public long getId() {
      return this.id;
    }

    public int getIndex() {
      return index;
    }

    public String getItemDirectedMethod() {
      return this.itemDirectedMethod;
    }

    public String getName() {
      return this.name;
    }

    public int getPickByPiece() {
      return this.pickByPiece;
    }

    public int getPutawayByPiece() {
      return this.putawayByPiece;
    }

    public String getReplenishmentMethod() {
      return this.replenishmentMethod;
    }

    public int getShowAttr() {
      return this.showAttr;
    }

    public int getShowOpenTask() {
      return this.showOpenTask;
    }

    public String getTaskDirectedMethod() {
      return this.taskDirectedMethod;
    }

    public String getTaskInitMethod() {
      return this.taskInitMethod;
    }

    public String getWarehouseCode() {
      return this.warehouseCode;
    }

    public void setAllowBuildLPN(int allowBuildLPN) {
      this.allowBuildLPN = allowBuildLPN;
    }

    public void setAllowOverridePick(int allowOverridePick) {
      this.allowOverridePick = allowOverridePick;
    }

    public void setAllowOverridePutaway(int allowOverridePutaway) {
      this.allowOverridePutaway = allowOverridePutaway;
    }

    public void setId(long id) {
      this.id = id;
    }

    /**
     * Accepts any int, including negatives, with no range check against the data list.
     */
    public void setIndex(int index) {
      this.index = index;
    }

    public void setItemDirectedMethod(String itemDirectedMethod) {
      this.itemDirectedMethod = itemDirectedMethod;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setPickByPiece(int pickByPiece) {
      this.pickByPiece = pickByPiece;
    }

    public void setPutawayByPiece(int putawayByPiece) {
      this.putawayByPiece = putawayByPiece;
    }

    public void setReplenishmentMethod(String replenishmentMethod) {
      this.replenishmentMethod = replenishmentMethod;
    }

    public void setShowAttr(int showAttr) {
      this.showAttr = showAttr;
    }

    public void setShowOpenTask(int showOpenTask) {
      this.showOpenTask = showOpenTask;
    }

    public void setTaskDirectedMethod(String taskDirectedMethod) {
      this.taskDirectedMethod = taskDirectedMethod;
    }

    public void setTaskInitMethod(String taskInitMethod) {
      this.taskInitMethod = taskInitMethod;
    }

    public void setWarehouseCode(String warehouseCode) {
      this.warehouseCode = warehouseCode;
    }
  }
}
