/*
 * Holds one warehouse as a code, a name, a default flag and a search key, all set through plain
 * setters.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * A warehouse the user may work in. isDefault marks the user's default (and, once chosen, the
 * current) warehouse; py holds the pinyin initials of the name, filled on the client for search.
 */
public class WareHouseEntity extends BaseEntity {
    private String code;
    private String name;
    /**
     * Reads false unless set.
     */
    private boolean isDefault;
    /**
     * Stays null until something fills it; nothing in this class derives it from the name.
     */
    private String py;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getPy() {
        return py;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPy(String py) {
        this.py = py;
    }
}
