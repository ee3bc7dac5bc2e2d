/*
 * Holds a set of rules: two pattern strings, int group indices for item code, quantity, unit,
 * batch, lot, dates, serial number and eight attributes, a serial number delimiter, and JSON text
 * that maps units. map() exposes that JSON as a Map through JsonUtils and keeps it in a private
 * field that no other accessor touches, so later reads skip parsing. Nothing in this class applies
 * the patterns or indices; it only stores what callers set.
 */
package fenladex.xwms.hd.entity;

import java.util.Map;

import unnamed.BaseEntity;
import unnamed.JsonUtils;

public class QrcodeAnalyzeRulesEntity extends BaseEntity {
    /**
     * Every group index is an int that reads 0 until set; the class does not check any index
     * against the patterns.
     */
    private int agingDateGroupIndex;
    /**
     * analyzePattern and matchPattern are stored as given; nothing here compiles or validates
     * them.
     */
    private String analyzePattern;
    private int attribute1GroupIndex;
    private int attribute2GroupIndex;
    private int attribute3GroupIndex;
    private int attribute4GroupIndex;
    private int attribute5GroupIndex;
    private int attribute6GroupIndex;
    private int attribute7GroupIndex;
    private int attribute8GroupIndex;
    private int batchGroupIndex;
    private int expirationDateGroupIndex;
    private int itemCodeGroupIndex;
    private int lotGroupIndex;
    private int manufactureDateGroupIndex;
    private String matchPattern;
    /**
     * Parsed cache of umMappingJson, filled only by map(); it has no setter, and setUmMappingJson
     * does not clear it.
     */
    private Map<String, String> map;
    private int quantityGroupIndex;
    /**
     * Stored as given; the class never splits anything with it.
     */
    private String serialNumberDelimiter;
    private int serialNumberGroupIndex;
    private int umGroupIndex;
    /**
     * Raw JSON text read by map(); changing it after map() has filled the cache does not change
     * what map() returns.
     */
    private String umMappingJson;

    public int getAgingDateGroupIndex() {
        return agingDateGroupIndex;
    }

    public String getAnalyzePattern() {
        return analyzePattern;
    }

    public int getAttribute1GroupIndex() {
        return attribute1GroupIndex;
    }

    public int getAttribute2GroupIndex() {
        return attribute2GroupIndex;
    }

    public int getAttribute3GroupIndex() {
        return attribute3GroupIndex;
    }

    public int getAttribute4GroupIndex() {
        return attribute4GroupIndex;
    }

    public int getAttribute5GroupIndex() {
        return attribute5GroupIndex;
    }

    public int getAttribute6GroupIndex() {
        return attribute6GroupIndex;
    }

    public int getAttribute7GroupIndex() {
        return attribute7GroupIndex;
    }

    public int getAttribute8GroupIndex() {
        return attribute8GroupIndex;
    }

    public int getBatchGroupIndex() {
        return batchGroupIndex;
    }

    public int getExpirationDateGroupIndex() {
        return expirationDateGroupIndex;
    }

    public int getItemCodeGroupIndex() {
        return itemCodeGroupIndex;
    }

    public int getLotGroupIndex() {
        return lotGroupIndex;
    }

    public int getManufactureDateGroupIndex() {
        return manufactureDateGroupIndex;
    }

    public String getMatchPattern() {
        return matchPattern;
    }

    public int getQuantityGroupIndex() {
        return quantityGroupIndex;
    }

    public String getSerialNumberDelimiter() {
        return serialNumberDelimiter;
    }

    public int getSerialNumberGroupIndex() {
        return serialNumberGroupIndex;
    }

    public int getUmGroupIndex() {
        return umGroupIndex;
    }

    public String getUmMappingJson() {
        return umMappingJson;
    }

    // Parses the unit mapping JSON on first use and caches the result.
    @SuppressWarnings("unchecked")
    public Map<String, String> map() {
        // Once a non-null map is cached, further calls return it directly; if fromJson yields
        // null, the field stays null and the next call parses again.
        if (map == null) {
            // Map.class is raw, so this cast is unchecked: keys and values are not verified as
            // strings here, and a non-string value fails with ClassCastException only when read as
            // a String.
            map = (Map<String, String>) JsonUtils.fromJson(umMappingJson, Map.class);
        }
        // Returns the cached instance itself, so changes through it persist across calls.
        return map;
    }

    public void setAgingDateGroupIndex(int agingDateGroupIndex) {
        this.agingDateGroupIndex = agingDateGroupIndex;
    }

    public void setAnalyzePattern(String analyzePattern) {
        this.analyzePattern = analyzePattern;
    }

    public void setAttribute1GroupIndex(int attribute1GroupIndex) {
        this.attribute1GroupIndex = attribute1GroupIndex;
    }

    public void setAttribute2GroupIndex(int attribute2GroupIndex) {
        this.attribute2GroupIndex = attribute2GroupIndex;
    }

    public void setAttribute3GroupIndex(int attribute3GroupIndex) {
        this.attribute3GroupIndex = attribute3GroupIndex;
    }

    public void setAttribute4GroupIndex(int attribute4GroupIndex) {
        this.attribute4GroupIndex = attribute4GroupIndex;
    }

    public void setAttribute5GroupIndex(int attribute5GroupIndex) {
        this.attribute5GroupIndex = attribute5GroupIndex;
    }

    public void setAttribute6GroupIndex(int attribute6GroupIndex) {
        this.attribute6GroupIndex = attribute6GroupIndex;
    }

    public void setAttribute7GroupIndex(int attribute7GroupIndex) {
        this.attribute7GroupIndex = attribute7GroupIndex;
    }

    public void setAttribute8GroupIndex(int attribute8GroupIndex) {
        this.attribute8GroupIndex = attribute8GroupIndex;
    }

    public void setBatchGroupIndex(int batchGroupIndex) {
        this.batchGroupIndex = batchGroupIndex;
    }

    public void setExpirationDateGroupIndex(int expirationDateGroupIndex) {
        this.expirationDateGroupIndex = expirationDateGroupIndex;
    }

    public void setItemCodeGroupIndex(int itemCodeGroupIndex) {
        this.itemCodeGroupIndex = itemCodeGroupIndex;
    }

    public void setLotGroupIndex(int lotGroupIndex) {
        this.lotGroupIndex = lotGroupIndex;
    }

    public void setManufactureDateGroupIndex(int manufactureDateGroupIndex) {
        this.manufactureDateGroupIndex = manufactureDateGroupIndex;
    }

    public void setMatchPattern(String matchPattern) {
        this.matchPattern = matchPattern;
    }

    public void setQuantityGroupIndex(int quantityGroupIndex) {
        this.quantityGroupIndex = quantityGroupIndex;
    }

    public void setSerialNumberDelimiter(String serialNumberDelimiter) {
        this.serialNumberDelimiter = serialNumberDelimiter;
    }

    public void setSerialNumberGroupIndex(int serialNumberGroupIndex) {
        this.serialNumberGroupIndex = serialNumberGroupIndex;
    }

    public void setUmGroupIndex(int umGroupIndex) {
        this.umGroupIndex = umGroupIndex;
    }

    public void setUmMappingJson(String umMappingJson) {
        // Only replaces the text; a map already cached by map() keeps the old mapping.
        this.umMappingJson = umMappingJson;
    }
}
