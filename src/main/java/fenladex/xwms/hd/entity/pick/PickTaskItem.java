/*
 * Describes one pick task row: the item, its source location, quantities in several units,
 * shipping destination, and assorted attribute, date and tracking fields. Apart from getFromLoc,
 * every accessor reads or writes exactly one field. getFromLoc combines hasTransitLoc,
 * fromTransitLoc and fromLoc to choose which source location to report, so the value setFromLoc
 * stores is not always what getFromLoc returns. Packing units reuse the PackingUnit type nested in
 * ReceiptDetailData from the receipt entities.
 */
package fenladex.xwms.hd.entity.pick;

import android.text.TextUtils;

import java.util.List;

import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity.ReceiptDetailData;

public class PickTaskItem {

  private String agingDate;
  // 分配给 user
  private String assignedUser;
  private String attribute1;
  private String attribute2;
  private String attribute3;
  private String attribute4;
  private String attribute5;
  private String attribute6;
  private String attribute7;
  private String attribute8;
  /**
   * A boxed Long, unlike the primitive int fields, so it can be null. Unboxing it into a long
   * without a null check throws NullPointerException.
   */
  private Long attributeId;

  /**
      批次号
  */
  private String batch;

  private String category1;

  private String code;

  /**
      组织编码
  */
  private String companyCode;

  /**
      转换后的小单位
  */
  private String convertedQtyUM;

  /**
      CS 数量
  */
  private int csQty;

  private String dock;

  private String expirationDate;

  /**
      来源库位 编号
  */
  private String fromLoc;

  /**
   * The int quantities fromQty, csQty, mpQty and plQty default to 0 and are stored independently.
   * None is derived from another here.
   */
  private int fromQty;

  // 来源在途库位
  private String fromTransitLoc;
  /**
      是否有在途库位
  */
  private String hasTransitLoc;

  /**
   * A primitive int defaulting to 0, kept separate from taskId and from the String code and
   * taskCode fields.
   */
  private int id;

  /**
      物品编号
  */
  private String itemCode;

  /**
      物品名称
  */
  private String itemName;

  private String loadId;

  /**
      批次号
  */
  private String lot;

  private String manufactureDate;

  private int mpQty;

  private String packingCode;

  private int plQty;

  /**
      作业单据编号
  */
  private String referenceCode;

  private String shipTo;

  private String shipToAddress1;

  private String shipToName;

  /**
   * A primitive int defaulting to 0. No named constants or allowed range are defined for it here.
   */
  private int status;

  /**
   * The explicit 0 equals the int default, so an item whose stop sequence was never set reads as
   * 0.
   */
  private int stopSeq = 0;

  private String taskCode;

  private int taskId;

  private int trackSerialNum;

  private String trailerPlate;

  /**
   * A String with no fixed values checked here, unlike hasTransitLoc, which getFromLoc compares
   * against "Y".
   */
  private String twoPhaseFlag;

  /**
   * Reuses the packing unit type nested under ReceiptDetailData.PackingItem, so changes to that
   * receipt class change the shape of this field too.
   */
  private List<ReceiptDetailData.PackingItem.PackingUnit> units;

  /**
      仓库编号
  */
  private String warehouseCode;

  public String getAgingDate() {
    return agingDate;
  }

  public String getAssignedUser() {
    return assignedUser;
  }

  public String getAttribute1() {
    return attribute1;
  }

  public String getAttribute2() {
    return attribute2;
  }

  public String getAttribute3() {
    return attribute3;
  }

  public String getAttribute4() {
    return attribute4;
  }

  public String getAttribute5() {
    return attribute5;
  }

  public String getAttribute6() {
    return attribute6;
  }

  public String getAttribute7() {
    return attribute7;
  }

  public String getAttribute8() {
    return attribute8;
  }

  public Long getAttributeId() {
    return attributeId;
  }

  public String getBatch() {
    return batch;
  }

  public String getCategory1() {
    return category1;
  }

  public String getCode() {
    return code;
  }

  public String getCompanyCode() {
    return companyCode;
  }

  public String getConvertedQtyUM() {
    return convertedQtyUM;
  }

  public int getCsQty() {
    return csQty;
  }

  public String getDock() {
    return dock;
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  /**
   * Returns the transit location only when hasTransitLoc is exactly "Y" and fromTransitLoc is
   * non-empty, and otherwise falls back to fromLoc. For example, "Y" with fromTransitLoc "T-01"
   * and fromLoc "A-01" yields "T-01". "Y" with an empty fromTransitLoc, or "y" or null with any
   * fromTransitLoc, yields "A-01".
   */
  public String getFromLoc() {
    // Calling equals on the literal keeps a null hasTransitLoc from throwing. The match is
    // case-sensitive.
    if ("Y".equals(hasTransitLoc)) {
      // TextUtils.isEmpty treats both null and a zero-length string as empty, so either one falls
      // through to fromLoc. A string of spaces counts as non-empty and is returned as the
      // location.
      if (!TextUtils.isEmpty(fromTransitLoc)) {
        return fromTransitLoc;
      }
    }
    // fromLoc may itself be null, in which case null is returned.
    return fromLoc;
  }

  public int getFromQty() {
    return fromQty;
  }

  /**
   * Returns the raw field, unlike getFromLoc, so it can be non-empty even when hasTransitLoc is
   * not "Y" and getFromLoc is reporting fromLoc.
   */
  public String getFromTransitLoc() {
    return fromTransitLoc;
  }

  public String getHasTransitLoc() {
    return hasTransitLoc;
  }

  public int getId() {
    return id;
  }

  public String getItemCode() {
    return itemCode;
  }

  public String getItemName() {
    return itemName;
  }

  public String getLoadId() {
    return loadId;
  }

  public String getLot() {
    return lot;
  }

  public String getManufactureDate() {
    return manufactureDate;
  }

  public int getMpQty() {
    return mpQty;
  }

  public String getPackingCode() {
    return packingCode;
  }

  public int getPlQty() {
    return plQty;
  }

  public String getReferenceCode() {
    return referenceCode;
  }

  public String getShipTo() {
    return shipTo;
  }

  public String getShipToAddress1() {
    return shipToAddress1;
  }

  public String getShipToName() {
    return shipToName;
  }

  public int getStatus() {
    return status;
  }

  public int getStopSeq() {
    return stopSeq;
  }

  public String getTaskCode() {
    return taskCode;
  }

  public int getTaskId() {
    return taskId;
  }

  public int getTrackSerialNum() {
    return trackSerialNum;
  }

  public String getTrailerPlate() {
    return trailerPlate;
  }

  public String getTwoPhaseFlag() {
    return twoPhaseFlag;
  }

  public List<ReceiptDetailData.PackingItem.PackingUnit> getUnits() {
    return units;
  }

  public String getWarehouseCode() {
    return warehouseCode;
  }

  public void setAgingDate(String agingDate) {
    this.agingDate = agingDate;
  }

  public void setAssignedUser(String assignedUser) {
    this.assignedUser = assignedUser;
  }

  public void setAttribute1(String attribute1) {
    this.attribute1 = attribute1;
  }

  public void setAttribute2(String attribute2) {
    this.attribute2 = attribute2;
  }

  public void setAttribute3(String attribute3) {
    this.attribute3 = attribute3;
  }

  public void setAttribute4(String attribute4) {
    this.attribute4 = attribute4;
  }

  public void setAttribute5(String attribute5) {
    this.attribute5 = attribute5;
  }

  public void setAttribute6(String attribute6) {
    this.attribute6 = attribute6;
  }

  public void setAttribute7(String attribute7) {
    this.attribute7 = attribute7;
  }

  public void setAttribute8(String attribute8) {
    this.attribute8 = attribute8;
  }

  /**
   * Accepts null, which getAttributeId then returns unchanged.
   */
  public void setAttributeId(Long attributeId) {
    this.attributeId = attributeId;
  }

  public void setBatch(String batch) {
    this.batch = batch;
  }

  public void setCategory1(String category1) {
    this.category1 = category1;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setCompanyCode(String companyCode) {
    this.companyCode = companyCode;
  }

  public void setConvertedQtyUM(String convertedQtyUM) {
    this.convertedQtyUM = convertedQtyUM;
  }

  public void setCsQty(int csQty) {
    this.csQty = csQty;
  }

  public void setDock(String dock) {
    this.dock = dock;
  }

  public void setExpirationDate(String expirationDate) {
    this.expirationDate = expirationDate;
  }

  /**
   * Sets only the base location. While hasTransitLoc is "Y" and fromTransitLoc is non-empty,
   * getFromLoc keeps returning the transit location and ignores this value.
   */
  public void setFromLoc(String fromLoc) {
    this.fromLoc = fromLoc;
  }

  public void setFromQty(int fromQty) {
    this.fromQty = fromQty;
  }

  /**
   * Changing this can change what getFromLoc returns, since a non-empty value takes precedence
   * over fromLoc whenever hasTransitLoc is "Y".
   */
  public void setFromTransitLoc(String fromTransitLoc) {
    this.fromTransitLoc = fromTransitLoc;
  }

  /**
   * Only the exact value "Y" turns on the transit override in getFromLoc. Any other value,
   * including null or lowercase "y", turns it off.
   */
  public void setHasTransitLoc(String hasTransitLoc) {
    this.hasTransitLoc = hasTransitLoc;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setItemCode(String itemCode) {
    this.itemCode = itemCode;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public void setLoadId(String loadId) {
    this.loadId = loadId;
  }

  public void setLot(String lot) {
    this.lot = lot;
  }

  public void setManufactureDate(String manufactureDate) {
    this.manufactureDate = manufactureDate;
  }

  public void setMpQty(int mpQty) {
    this.mpQty = mpQty;
  }

  public void setPackingCode(String packingCode) {
    this.packingCode = packingCode;
  }

  public void setPlQty(int plQty) {
    this.plQty = plQty;
  }

  public void setReferenceCode(String referenceCode) {
    this.referenceCode = referenceCode;
  }

  public void setShipTo(String shipTo) {
    this.shipTo = shipTo;
  }

  public void setShipToAddress1(String shipToAddress1) {
    this.shipToAddress1 = shipToAddress1;
  }

  public void setShipToName(String shipToName) {
    this.shipToName = shipToName;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setStopSeq(int stopSeq) {
    this.stopSeq = stopSeq;
  }

  public void setTaskCode(String taskCode) {
    this.taskCode = taskCode;
  }

  public void setTaskId(int taskId) {
    this.taskId = taskId;
  }

  public void setTrackSerialNum(int trackSerialNum) {
    this.trackSerialNum = trackSerialNum;
  }

  public void setTrailerPlate(String trailerPlate) {
    this.trailerPlate = trailerPlate;
  }

  public void setTwoPhaseFlag(String twoPhaseFlag) {
    this.twoPhaseFlag = twoPhaseFlag;
  }

  /**
   * Stores the caller's list reference, so later changes to that list show through getUnits.
   */
  public void setUnits(List<ReceiptDetailData.PackingItem.PackingUnit> units) {
    this.units = units;
  }

  public void setWarehouseCode(String warehouseCode) {
    this.warehouseCode = warehouseCode;
  }
}
