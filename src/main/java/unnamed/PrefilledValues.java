/*
 * parse tries the rules in order. A rule applies when its match pattern matches the whole label.
 * Its analyze pattern, or the match pattern when none is set, is then searched for capturing
 * groups. Each field is read from the group index the rule sets for that field. Values are set
 * only by parse, and the getters expose them without setters.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity;

/**
 * Values read out of a scanned label (QR code) by the first analyze rule whose match pattern the
 * whole label matches: item code or barcode, unit, quantity, serial numbers, batch, lot, dates and
 * attributes. Receipt screens use them to fill in what the label already says.
 */
public class PrefilledValues {
    /**
     * Result for a label no rule matches.
     */
    public static final PrefilledValues EMPTY = new PrefilledValues();

    /**
     * The item code or barcode; null when the rule has no group for it.
     */
    private String code;
    private String um;
    /**
     * Defaults to 1, which EMPTY and labels with neither a quantity nor serials keep.
     */
    private int quantity = 1;
    /**
     * Null, not empty, when the serial group is missing or its text is empty.
     */
    private List<String> serials;
    private String batch;
    private String lot;
    private String manufactureDate;
    private String expirationDate;
    private String agingDate;
    private String attribute1;
    private String attribute2;
    private String attribute3;
    private String attribute4;
    private String attribute5;
    private String attribute6;
    private String attribute7;
    private String attribute8;
    /**
     * The attributes 1 to 8 joined as "-a1-a2-...-a8" (a missing one as "null"); two labels of the
     * same attribute template group carry the same feature.
     */
    private String attrFeature;

    /**
     * A group index outside the rule's groups (0 means not configured) gives null. The unit is
     * translated through the rule's unit mapping when the mapping knows it. Without a quantity
     * group the quantity is the number of serials, or 1.
     */
    public static PrefilledValues parse(String text, List<QrcodeAnalyzeRulesEntity> rules) {
        if (TextUtils.isEmpty(text) || rules == null) {
            // An empty label or a null rule list returns the shared EMPTY without trying any
            // pattern.
            return EMPTY;
        }
        for (QrcodeAnalyzeRulesEntity rule : rules) {
            String matchPattern = rule.getMatchPattern();
            // Pattern.matches needs the whole text to match, so the pattern \d+ rejects "12A".
            // Rules without a match pattern are skipped.
            if (TextUtils.isEmpty(matchPattern) || !Pattern.matches(matchPattern, text)) {
                continue;
            }
            String analyzePattern = TextUtils.isEmpty(rule.getAnalyzePattern()) ? matchPattern : rule.getAnalyzePattern();
            Matcher matcher = Pattern.compile(analyzePattern).matcher(text);
            // When the match pattern is reused, find always succeeds because the whole text
            // already matched it. Only a separate analyze pattern can fail here and pass the label
            // on to the next rule.
            if (!matcher.find()) {
                continue;
            }
            PrefilledValues values = new PrefilledValues();
            values.code = group(matcher, rule.getItemCodeGroupIndex());
            String um = group(matcher, rule.getUmGroupIndex());
            // map() is called only when mapping JSON is present. A unit the mapping lacks is kept
            // as read; for example {"PCS":"EA"} turns PCS into EA and leaves BOX unchanged.
            Map<String, String> umMapping = TextUtils.isEmpty(rule.getUmMappingJson()) ? null : rule.map();
            values.um = umMapping != null && umMapping.containsKey(um) ? umMapping.get(um) : um;
            String serialText = group(matcher, rule.getSerialNumberGroupIndex());
            if (!TextUtils.isEmpty(serialText)) {
                values.serials = new ArrayList<>();
                String delimiter = rule.getSerialNumberDelimiter();
                // Pattern.quote makes the delimiter literal, so "|" or "." splits on that plain
                // character. For example, "A1, A2,,A3" with "," gives A1, A2 and A3, because blank
                // parts are dropped after trimming.
                String[] parts = TextUtils.isEmpty(delimiter) ? new String[]{serialText} : serialText.split(Pattern.quote(delimiter));
                for (String part : parts) {
                    if (!TextUtils.isEmpty(part.trim())) {
                        values.serials.add(part.trim());
                    }
                }
            }
            String quantity = group(matcher, rule.getQuantityGroupIndex());
            // Only plain digits count: "12" gives 12, while "1.5" or "-3" falls back to the serial
            // count. A digit run beyond the int range makes parseInt throw NumberFormatException.
            if (quantity != null && quantity.trim().matches("\\d+")) {
                values.quantity = Integer.parseInt(quantity.trim());
            } else if (values.serials != null && !values.serials.isEmpty()) {
                values.quantity = values.serials.size();
            }
            values.batch = group(matcher, rule.getBatchGroupIndex());
            values.lot = group(matcher, rule.getLotGroupIndex());
            values.manufactureDate = group(matcher, rule.getManufactureDateGroupIndex());
            values.expirationDate = group(matcher, rule.getExpirationDateGroupIndex());
            values.agingDate = group(matcher, rule.getAgingDateGroupIndex());
            values.attribute1 = group(matcher, rule.getAttribute1GroupIndex());
            values.attribute2 = group(matcher, rule.getAttribute2GroupIndex());
            values.attribute3 = group(matcher, rule.getAttribute3GroupIndex());
            values.attribute4 = group(matcher, rule.getAttribute4GroupIndex());
            values.attribute5 = group(matcher, rule.getAttribute5GroupIndex());
            values.attribute6 = group(matcher, rule.getAttribute6GroupIndex());
            values.attribute7 = group(matcher, rule.getAttribute7GroupIndex());
            values.attribute8 = group(matcher, rule.getAttribute8GroupIndex());
            // For example, attributes "A" and "B" with the rest missing give
            // "-A-B-null-null-null-null-null-null".
            values.attrFeature = "-" + values.attribute1 + "-" + values.attribute2 + "-" + values.attribute3
                    + "-" + values.attribute4 + "-" + values.attribute5 + "-" + values.attribute6
                    + "-" + values.attribute7 + "-" + values.attribute8;
            return values;
        }
        return EMPTY;
    }

    private static String group(Matcher matcher, int index) {
        // Group 0 is the whole match and is excluded by index <= 0. An index past groupCount would
        // make group throw, so both return null. A group that exists but took no part in the match
        // also gives null.
        if (index <= 0 || index > matcher.groupCount()) {
            return null;
        }
        return matcher.group(index);
    }

    public String getCode() {
        return code;
    }

    public String getUm() {
        return um;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns the list itself, and null when no serials were read.
     */
    public List<String> getSerials() {
        return serials;
    }

    public String getAttrFeature() {
        return attrFeature;
    }

    public String getBatch() {
        return batch;
    }

    public String getLot() {
        return lot;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getAgingDate() {
        return agingDate;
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
}
