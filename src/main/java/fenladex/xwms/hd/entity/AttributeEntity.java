/*
 * Stores one attribute-template setup for an entity and exposes every setting through a plain
 * getter and setter, with no checks and no derived values. AttributeEntity wraps a single
 * AttributeTemplate reference. The nested template holds eight numbered generic slots and five
 * named slots: lot, expiration date, manufacture date, batch and aging date. Each slot has a
 * pattern string, an int read-only value, an int auto-fill value, an auto-fill format string and
 * an int active value, and the numbered slots also have a name. Calls can come in any order, and
 * fields never set keep Java defaults: 0 for ints and null for Strings.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * Adds only the template reference to what BaseEntity provides, so the template settings are
 * reached through composition rather than inherited.
 */
public class AttributeEntity extends BaseEntity {

    /**
     * Stays null until setTemplate is called, since no constructor or initializer assigns it, so
     * callers reading through getTemplate must handle a null template on a fresh instance.
     */
    private AttributeTemplate template;

    /**
     * Returns the held template object itself, so changes made through the returned reference are
     * seen by everything else that reads this AttributeEntity.
     */
    public AttributeTemplate getTemplate() {
        return template;
    }

    /**
     * Stores the reference exactly as given and accepts null; later changes to the passed template
     * show up here because no copy is made.
     */
    public void setTemplate(AttributeTemplate template) {
        this.template = template;
    }

    /**
     * Being a static nested class, it can be created as new AttributeEntity.AttributeTemplate()
     * without an enclosing AttributeEntity and keeps no hidden link back to one.
     */
    public static class AttributeTemplate {

        /**
         * A plain int that no code here increments; it changes only when setVersion is called, so
         * any versioning rule belongs to the callers.
         */
        private int version;
        /**
         * The eight generic slots are spread over six parallel field groups (attributeName,
         * pattern, active, readOnly, autoFill, autoFillFormat) that share only the suffix 1 to 8;
         * nothing here ties them together, so adding a slot means adding a field and accessor pair
         * to every group by hand.
         */
        private String attributeName1;
        private String attributeName2;
        private String attributeName3;
        private String attributeName4;
        private String attributeName5;
        private String attributeName6;
        private String attributeName7;
        private String attributeName8;
        /**
         * Pattern strings are kept as opaque text that this class never compiles or checks, so an
         * invalid or null pattern is only noticed by whatever code reads it.
         */
        private String pattern1;
        private String pattern2;
        private String pattern3;
        private String pattern4;
        private String pattern5;
        private String pattern6;
        private String pattern7;
        private String pattern8;

        /**
         * The unsuffixed active field sits beside active1 to active8 and the named-slot active
         * fields, but no code relates them: setting it changes no per-slot value, and setting a
         * per-slot value does not change it.
         */
        private int active;
        /**
         * Stored as an int rather than a boolean, so any int value is kept as is; a fresh template
         * reports 0 here until setActive1 runs.
         */
        private int active1;
        private int active2;
        private int active3;
        private int active4;
        private int active5;
        private int active6;
        private int active7;
        private int active8;
        /**
         * The fields from code down to lastUpdatedBy are all Strings and have no part in the slot
         * settings.
         */
        private String code;
        private String entityId;
        private String cacheId;
        /**
         * created and lastUpdated are kept as raw Strings, not parsed dates, so their format and
         * ordering depend entirely on what callers store.
         */
        private String created;
        private String createdBy;
        private String lastUpdated;
        private String lastUpdatedBy;
        /**
         * readOnly1 to readOnly8 use the same numbering as the name and pattern fields; like every
         * int here they start at 0 and accept any value.
         */
        private int readOnly1;
        private int readOnly2;
        private int readOnly3;
        private int readOnly4;
        private int readOnly5;
        private int readOnly6;
        private int readOnly7;
        private int readOnly8;
        /**
         * autoFill1 to autoFill8 are independent of autoFillFormat1 to autoFillFormat8: setting a
         * format does not change the auto-fill value, and an auto-fill value can be set while its
         * format stays null.
         */
        private int autoFill1;
        private int autoFill2;
        private int autoFill3;
        private int autoFill4;
        private int autoFill5;
        private int autoFill6;
        private int autoFill7;
        private int autoFill8;
        private String autoFillFormat1;
        private String autoFillFormat2;
        private String autoFillFormat3;
        private String autoFillFormat4;
        private String autoFillFormat5;
        private String autoFillFormat6;
        private String autoFillFormat7;
        private String autoFillFormat8;
        /**
         * Each of the five named slots repeats the numbered slots' set of pattern, read-only,
         * auto-fill and auto-fill format, but their active values are declared separately further
         * down, with lotActive and the others.
         */
        private String lotPattern;
        private int lotReadOnly;
        private int lotAutoFill;
        private String lotAutoFillFormat;

        private String expirationDatePattern;
        private int expirationDateReadOnly;
        private int expirationDateAutoFill;
        private String expirationDateAutoFillFormat;

        private String manufactureDatePattern;
        private int manufactureDateReadOnly;
        private int manufactureDateAutoFill;
        private String manufactureDateAutoFillFormat;

        private String batchPattern;
        private int batchReadOnly;
        private int batchAutoFill;
        private String batchAutoFillFormat;

        private String agingDatePattern;
        private int agingDateReadOnly;
        private int agingDateAutoFill;
        private String agingDateAutoFillFormat;

        /**
         * Active values for the five named slots are kept apart from their other settings, so a
         * slot's active value and its pattern can be set independently and in either order.
         */
        private int lotActive;
        private int expirationDateActive;
        private int manufactureDateActive;
        private int batchActive;
        private int agingDateActive;

        /**
         * The accessors do not follow field order: the numbered active values come first, then the
         * named slots, then readOnly, autoFill, autoFillFormat, attributeName and pattern, then
         * the shared fields and version, and the named-slot active values come last.
         */
        public int getActive1() {
            return active1;
        }

        public void setActive1(int active1) {
            this.active1 = active1;
        }

        public int getActive2() {
            return active2;
        }

        public void setActive2(int active2) {
            this.active2 = active2;
        }

        public int getActive3() {
            return active3;
        }

        public void setActive3(int active3) {
            this.active3 = active3;
        }

        public int getActive4() {
            return active4;
        }

        public void setActive4(int active4) {
            this.active4 = active4;
        }

        public int getActive5() {
            return active5;
        }

        public void setActive5(int active5) {
            this.active5 = active5;
        }

        public int getActive6() {
            return active6;
        }

        public void setActive6(int active6) {
            this.active6 = active6;
        }

        public int getActive7() {
            return active7;
        }

        public void setActive7(int active7) {
            this.active7 = active7;
        }

        public int getActive8() {
            return active8;
        }

        public void setActive8(int active8) {
            this.active8 = active8;
        }

        /**
         * Returns the stored reference unchanged, so a pattern that was never set reads back as
         * null rather than an empty string, unlike BarcodeEntity.getItemCode, which turns null
         * into "".
         */
        public String getLotPattern() {
            return lotPattern;
        }

        public void setLotPattern(String lotPattern) {
            this.lotPattern = lotPattern;
        }

        public int getLotReadOnly() {
            return lotReadOnly;
        }

        public void setLotReadOnly(int lotReadOnly) {
            this.lotReadOnly = lotReadOnly;
        }

        public int getLotAutoFill() {
            return lotAutoFill;
        }

        public void setLotAutoFill(int lotAutoFill) {
            this.lotAutoFill = lotAutoFill;
        }

        /**
         * The lot auto-fill format is a free-form String with no link to lotAutoFill, so this
         * class allows a non-null format whatever lotAutoFill holds.
         */
        public String getLotAutoFillFormat() {
            return lotAutoFillFormat;
        }

        public void setLotAutoFillFormat(String lotAutoFillFormat) {
            this.lotAutoFillFormat = lotAutoFillFormat;
        }

        /**
         * The expiration-date settings copy the lot ones field for field, each with its own getter
         * and setter and no shared helper, so a change to how one named slot is handled must be
         * repeated for the others.
         */
        public String getExpirationDatePattern() {
            return expirationDatePattern;
        }

        public void setExpirationDatePattern(String expirationDatePattern) {
            this.expirationDatePattern = expirationDatePattern;
        }

        public int getExpirationDateReadOnly() {
            return expirationDateReadOnly;
        }

        public void setExpirationDateReadOnly(int expirationDateReadOnly) {
            this.expirationDateReadOnly = expirationDateReadOnly;
        }

        public int getExpirationDateAutoFill() {
            return expirationDateAutoFill;
        }

        public void setExpirationDateAutoFill(int expirationDateAutoFill) {
            this.expirationDateAutoFill = expirationDateAutoFill;
        }

        public String getExpirationDateAutoFillFormat() {
            return expirationDateAutoFillFormat;
        }

        public void setExpirationDateAutoFillFormat(String expirationDateAutoFillFormat) {
            this.expirationDateAutoFillFormat = expirationDateAutoFillFormat;
        }

        public String getManufactureDatePattern() {
            return manufactureDatePattern;
        }

        public void setManufactureDatePattern(String manufactureDatePattern) {
            this.manufactureDatePattern = manufactureDatePattern;
        }

        public int getManufactureDateReadOnly() {
            return manufactureDateReadOnly;
        }

        public void setManufactureDateReadOnly(int manufactureDateReadOnly) {
            this.manufactureDateReadOnly = manufactureDateReadOnly;
        }

        public int getManufactureDateAutoFill() {
            return manufactureDateAutoFill;
        }

        public void setManufactureDateAutoFill(int manufactureDateAutoFill) {
            this.manufactureDateAutoFill = manufactureDateAutoFill;
        }

        public String getManufactureDateAutoFillFormat() {
            return manufactureDateAutoFillFormat;
        }

        public void setManufactureDateAutoFillFormat(String manufactureDateAutoFillFormat) {
            this.manufactureDateAutoFillFormat = manufactureDateAutoFillFormat;
        }

        public String getBatchPattern() {
            return batchPattern;
        }

        public void setBatchPattern(String batchPattern) {
            this.batchPattern = batchPattern;
        }

        public int getBatchReadOnly() {
            return batchReadOnly;
        }

        public void setBatchReadOnly(int batchReadOnly) {
            this.batchReadOnly = batchReadOnly;
        }

        public int getBatchAutoFill() {
            return batchAutoFill;
        }

        public void setBatchAutoFill(int batchAutoFill) {
            this.batchAutoFill = batchAutoFill;
        }

        public String getBatchAutoFillFormat() {
            return batchAutoFillFormat;
        }

        public void setBatchAutoFillFormat(String batchAutoFillFormat) {
            this.batchAutoFillFormat = batchAutoFillFormat;
        }

        /**
         * The aging-date accessors complete the named slots and, like the others, neither supply a
         * default nor trim the stored value.
         */
        public String getAgingDatePattern() {
            return agingDatePattern;
        }

        public void setAgingDatePattern(String agingDatePattern) {
            this.agingDatePattern = agingDatePattern;
        }

        public int getAgingDateReadOnly() {
            return agingDateReadOnly;
        }

        public void setAgingDateReadOnly(int agingDateReadOnly) {
            this.agingDateReadOnly = agingDateReadOnly;
        }

        public int getAgingDateAutoFill() {
            return agingDateAutoFill;
        }

        public void setAgingDateAutoFill(int agingDateAutoFill) {
            this.agingDateAutoFill = agingDateAutoFill;
        }

        public String getAgingDateAutoFillFormat() {
            return agingDateAutoFillFormat;
        }

        public void setAgingDateAutoFillFormat(String agingDateAutoFillFormat) {
            this.agingDateAutoFillFormat = agingDateAutoFillFormat;
        }

        /**
         * Each numbered getter reads only its own field and there is no indexed access, so code
         * that loops over slots 1 to 8 has to call each getter by name.
         */
        public int getReadOnly1() {
            return readOnly1;
        }

        public void setReadOnly1(int readOnly1) {
            this.readOnly1 = readOnly1;
        }

        public int getReadOnly2() {
            return readOnly2;
        }

        public void setReadOnly2(int readOnly2) {
            this.readOnly2 = readOnly2;
        }

        public int getReadOnly3() {
            return readOnly3;
        }

        public void setReadOnly3(int readOnly3) {
            this.readOnly3 = readOnly3;
        }

        public int getReadOnly4() {
            return readOnly4;
        }

        public void setReadOnly4(int readOnly4) {
            this.readOnly4 = readOnly4;
        }

        public int getReadOnly5() {
            return readOnly5;
        }

        public void setReadOnly5(int readOnly5) {
            this.readOnly5 = readOnly5;
        }

        public int getReadOnly6() {
            return readOnly6;
        }

        public void setReadOnly6(int readOnly6) {
            this.readOnly6 = readOnly6;
        }

        public int getReadOnly7() {
            return readOnly7;
        }

        public void setReadOnly7(int readOnly7) {
            this.readOnly7 = readOnly7;
        }

        public int getReadOnly8() {
            return readOnly8;
        }

        public void setReadOnly8(int readOnly8) {
            this.readOnly8 = readOnly8;
        }

        public int getAutoFill1() {
            return autoFill1;
        }

        public void setAutoFill1(int autoFill1) {
            this.autoFill1 = autoFill1;
        }

        public int getAutoFill2() {
            return autoFill2;
        }

        public void setAutoFill2(int autoFill2) {
            this.autoFill2 = autoFill2;
        }

        public int getAutoFill3() {
            return autoFill3;
        }

        public void setAutoFill3(int autoFill3) {
            this.autoFill3 = autoFill3;
        }

        public int getAutoFill4() {
            return autoFill4;
        }

        public void setAutoFill4(int autoFill4) {
            this.autoFill4 = autoFill4;
        }

        public int getAutoFill5() {
            return autoFill5;
        }

        public void setAutoFill5(int autoFill5) {
            this.autoFill5 = autoFill5;
        }

        public int getAutoFill6() {
            return autoFill6;
        }

        public void setAutoFill6(int autoFill6) {
            this.autoFill6 = autoFill6;
        }

        public int getAutoFill7() {
            return autoFill7;
        }

        public void setAutoFill7(int autoFill7) {
            this.autoFill7 = autoFill7;
        }

        public int getAutoFill8() {
            return autoFill8;
        }

        public void setAutoFill8(int autoFill8) {
            this.autoFill8 = autoFill8;
        }

        public String getAutoFillFormat1() {
            return autoFillFormat1;
        }

        /**
         * Stores the format string for slot 1 exactly as passed; nothing in this class applies it
         * to produce a value.
         */
        public void setAutoFillFormat1(String autoFillFormat1) {
            this.autoFillFormat1 = autoFillFormat1;
        }

        public String getAutoFillFormat2() {
            return autoFillFormat2;
        }

        public void setAutoFillFormat2(String autoFillFormat2) {
            this.autoFillFormat2 = autoFillFormat2;
        }

        public String getAutoFillFormat3() {
            return autoFillFormat3;
        }

        public void setAutoFillFormat3(String autoFillFormat3) {
            this.autoFillFormat3 = autoFillFormat3;
        }

        public String getAutoFillFormat4() {
            return autoFillFormat4;
        }

        public void setAutoFillFormat4(String autoFillFormat4) {
            this.autoFillFormat4 = autoFillFormat4;
        }

        public String getAutoFillFormat5() {
            return autoFillFormat5;
        }

        public void setAutoFillFormat5(String autoFillFormat5) {
            this.autoFillFormat5 = autoFillFormat5;
        }

        public String getAutoFillFormat6() {
            return autoFillFormat6;
        }

        public void setAutoFillFormat6(String autoFillFormat6) {
            this.autoFillFormat6 = autoFillFormat6;
        }

        public String getAutoFillFormat7() {
            return autoFillFormat7;
        }

        public void setAutoFillFormat7(String autoFillFormat7) {
            this.autoFillFormat7 = autoFillFormat7;
        }

        public String getAutoFillFormat8() {
            return autoFillFormat8;
        }

        public void setAutoFillFormat8(String autoFillFormat8) {
            this.autoFillFormat8 = autoFillFormat8;
        }

        /**
         * Names are returned as stored; null, empty and duplicate names across slots are all
         * accepted because no setter checks them.
         */
        public String getAttributeName1() {
            return attributeName1;
        }

        public void setAttributeName1(String attributeName1) {
            this.attributeName1 = attributeName1;
        }

        public String getAttributeName2() {
            return attributeName2;
        }

        public void setAttributeName2(String attributeName2) {
            this.attributeName2 = attributeName2;
        }

        public String getAttributeName3() {
            return attributeName3;
        }

        public void setAttributeName3(String attributeName3) {
            this.attributeName3 = attributeName3;
        }

        public String getAttributeName4() {
            return attributeName4;
        }

        public void setAttributeName4(String attributeName4) {
            this.attributeName4 = attributeName4;
        }

        public String getAttributeName5() {
            return attributeName5;
        }

        public void setAttributeName5(String attributeName5) {
            this.attributeName5 = attributeName5;
        }

        public String getAttributeName6() {
            return attributeName6;
        }

        public void setAttributeName6(String attributeName6) {
            this.attributeName6 = attributeName6;
        }

        public String getAttributeName7() {
            return attributeName7;
        }

        public void setAttributeName7(String attributeName7) {
            this.attributeName7 = attributeName7;
        }

        public String getAttributeName8() {
            return attributeName8;
        }

        public void setAttributeName8(String attributeName8) {
            this.attributeName8 = attributeName8;
        }

        /**
         * Each pattern getter returns what its matching setter stored; the pattern for slot n is
         * never checked against the name for slot n.
         */
        public String getPattern1() {
            return pattern1;
        }

        public void setPattern1(String pattern1) {
            this.pattern1 = pattern1;
        }

        public String getPattern2() {
            return pattern2;
        }

        public void setPattern2(String pattern2) {
            this.pattern2 = pattern2;
        }

        public String getPattern3() {
            return pattern3;
        }

        public void setPattern3(String pattern3) {
            this.pattern3 = pattern3;
        }

        public String getPattern4() {
            return pattern4;
        }

        public void setPattern4(String pattern4) {
            this.pattern4 = pattern4;
        }

        public String getPattern5() {
            return pattern5;
        }

        public void setPattern5(String pattern5) {
            this.pattern5 = pattern5;
        }

        public String getPattern6() {
            return pattern6;
        }

        public void setPattern6(String pattern6) {
            this.pattern6 = pattern6;
        }

        public String getPattern7() {
            return pattern7;
        }

        public void setPattern7(String pattern7) {
            this.pattern7 = pattern7;
        }

        public String getPattern8() {
            return pattern8;
        }

        public void setPattern8(String pattern8) {
            this.pattern8 = pattern8;
        }

        /**
         * Reads only the unsuffixed active field; the result is not computed from the numbered or
         * named active values.
         */
        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * entityId is a String with no link to the outer AttributeEntity, so the template itself
         * does not know which AttributeEntity, if any, holds it.
         */
        public String getEntityId() {
            return entityId;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }

        public String getCacheId() {
            return cacheId;
        }

        /**
         * cacheId is held separately from entityId and code, and setting one never updates the
         * others.
         */
        public void setCacheId(String cacheId) {
            this.cacheId = cacheId;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        /**
         * Reports the last value passed to setVersion, or 0 if it was never called.
         */
        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getLotActive() {
            return lotActive;
        }

        public void setLotActive(int lotActive) {
            this.lotActive = lotActive;
        }

        public int getExpirationDateActive() {
            return expirationDateActive;
        }

        public void setExpirationDateActive(int expirationDateActive) {
            this.expirationDateActive = expirationDateActive;
        }

        public int getManufactureDateActive() {
            return manufactureDateActive;
        }

        public void setManufactureDateActive(int manufactureDateActive) {
            this.manufactureDateActive = manufactureDateActive;
        }

        public int getBatchActive() {
            return batchActive;
        }

        public void setBatchActive(int batchActive) {
            this.batchActive = batchActive;
        }

        public int getAgingDateActive() {
            return agingDateActive;
        }

        /**
         * The last of the named-slot active setters; like the rest it overwrites its field without
         * checking the slot's other settings.
         */
        public void setAgingDateActive(int agingDateActive) {
            this.agingDateActive = agingDateActive;
        }
    }
}
