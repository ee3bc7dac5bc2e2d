/*
 * Holds one set of checking preferences: a string code, name and warehouse code, an int id, and a
 * row of int settings covering waybill, attribute and container type checks, photos, item images,
 * scale, gifts, printing and more. Every setting is a bare int behind a getter and setter, so no
 * value is range-checked. The only logic is initDocType, which starts as an empty string and whose
 * getter returns "" in place of null.
 */
package fenladex.xwms.hd.entity.checking;

import unnamed.BaseEntity;

public class CheckingPrefEntity extends BaseEntity {
    /**
     * These settings are ints rather than booleans; an unset one reads as 0, and the class gives
     * no meaning to any particular value.
     */
    private int allowForceFinish;
    private int allowQuickChecking;
    private int attributeCheckMethod;
    private int autoAssignContainerId;
    private int bindTransCont;
    private int checkingByPiece;
    /**
     * code, name and warehouseCode start as null, unlike initDocType.
     */
    private String code;
    private int collectItemImage;
    private int contTypeCheckMethod;
    private int id;

    private int isTakePhoto;
    /**
     * A count held apart from collectItemImage; nothing here ties one to the other or bars
     * negative numbers.
     */
    private int itemImageCount;
    private int minStatusRequired;
    private String name;
    private int printDocument;
    private int scaleRequired;
    private int uncheckGift;
    /**
     * Stored per object; nothing in this class ensures only one preference set has it set.
     */
    private int useAsDefault;
    private String warehouseCode;
    private int waybillCheckMethod;
    private int waybillType;
    /**
     * Starts as an empty string, so a fresh object yields "" for this field without any setter
     * call.
     */
    private String initDocType = "";

    public int getAllowForceFinish() {
        return allowForceFinish;
    }

    public int getAllowQuickChecking() {
        return allowQuickChecking;
    }

    public int getAttributeCheckMethod() {
        return attributeCheckMethod;
    }

    public int getAutoAssignContainerId() {
        return autoAssignContainerId;
    }

    public int getBindTransCont() {
        return bindTransCont;
    }

    public int getCheckingByPiece() {
        return checkingByPiece;
    }

    public String getCode() {
        return code;
    }

    public int getCollectItemImage() {
        return collectItemImage;
    }

    public int getContTypeCheckMethod() {
        return contTypeCheckMethod;
    }

    public int getId() {
        return id;
    }

    /**
     * Guards against a null passed to setInitDocType: after setInitDocType(null) the field is null
     * but this returns "".
     */
    public String getInitDocType() {
        return initDocType==null ? "":initDocType;
    }

    public int getIsTakePhoto() {
        return isTakePhoto;
    }

    public int getItemImageCount() {
        return itemImageCount;
    }

    public int getMinStatusRequired() {
        return minStatusRequired;
    }

    public String getName() {
        return name;
    }

    public int getPrintDocument() {
        return printDocument;
    }

    public int getScaleRequired() {
        return scaleRequired;
    }

    public int getUncheckGift() {
        return uncheckGift;
    }

    public int getUseAsDefault() {
        return useAsDefault;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public int getWaybillCheckMethod() {
        return waybillCheckMethod;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setAllowForceFinish(int allowForceFinish) {
        this.allowForceFinish = allowForceFinish;
    }

    public void setAllowQuickChecking(int allowQuickChecking) {
        this.allowQuickChecking = allowQuickChecking;
    }

    public void setAttributeCheckMethod(int attributeCheckMethod) {
        this.attributeCheckMethod = attributeCheckMethod;
    }

    public void setAutoAssignContainerId(int autoAssignContainerId) {
        this.autoAssignContainerId = autoAssignContainerId;
    }

    public void setBindTransCont(int bindTransCont) {
        this.bindTransCont = bindTransCont;
    }

    public void setCheckingByPiece(int checkingByPiece) {
        this.checkingByPiece = checkingByPiece;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollectItemImage(int collectItemImage) {
        this.collectItemImage = collectItemImage;
    }

    public void setContTypeCheckMethod(int contTypeCheckMethod) {
        this.contTypeCheckMethod = contTypeCheckMethod;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accepts null and empty alike; the getter treats both as "".
     */
    public void setInitDocType(String initDocType) {
        this.initDocType = initDocType;
    }

    public void setIsTakePhoto(int isTakePhoto) {
        this.isTakePhoto = isTakePhoto;
    }

    public void setItemImageCount(int itemImageCount) {
        this.itemImageCount = itemImageCount;
    }

    public void setMinStatusRequired(int minStatusRequired) {
        this.minStatusRequired = minStatusRequired;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrintDocument(int printDocument) {
        this.printDocument = printDocument;
    }

    public void setScaleRequired(int scaleRequired) {
        this.scaleRequired = scaleRequired;
    }

    public void setUncheckGift(int uncheckGift) {
        this.uncheckGift = uncheckGift;
    }

    public void setUseAsDefault(int useAsDefault) {
        this.useAsDefault = useAsDefault;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public void setWaybillCheckMethod(int waybillCheckMethod) {
        this.waybillCheckMethod = waybillCheckMethod;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }
}
