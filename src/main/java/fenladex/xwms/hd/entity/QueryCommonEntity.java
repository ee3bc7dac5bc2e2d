/*
 * Pairs a code with its display text as two strings that stay null until set, so a row can be
 * shown by label and looked up by id.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * One row of a code-to-label list (filtering selects, dictionaries): id is the code, label the
 * text shown for it.
 */
public class QueryCommonEntity extends BaseEntity {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
