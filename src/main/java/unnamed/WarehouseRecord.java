/*
 * Plain data holder for a warehouse entry: eleven private fields, each with a getter and a setter
 * that store and return the value unchanged, with no checks, copying or derived values. A new
 * instance has every String field null and id 0 until the setters fill them.
 */
package unnamed;

public class WarehouseRecord {
    private String centerCode;
    private String centerName;

    private String code;

    private String description;

    private String enterpriseCode;
    private String enterpriseName;

    private String goodsName;

    /**
     * The only numeric field; 0 is also its value before setId is called.
     */
    private long id;

    private String plantName;
    /**
     * Kept as a String with no parsing or format check.
     */
    private String processStamp;

    private String warehouseCode;

    public String getCenterCode() {
        return centerCode;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getId() {
        return id;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getProcessStamp() {
        return processStamp;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    /**
     * Setters accept null and any text, including empty strings.
     */
    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setProcessStamp(String processStamp) {
        this.processStamp = processStamp;
    }

    /**
     * Like the other setters, this replaces the field directly, so the last call wins.
     */
    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
}
