/*
 * Holds one menu entry as three strings set through its setters; none is checked, so an entry with
 * a null id, name or parent passes through unchanged.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * One business menu entry: id is the function key opened on click, name the shown label, parent
 * the menu group ("pad" for the handheld menu).
 */
public class MenuEntity extends BaseEntity {
    private String id;
    private String name;
    private String parent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
