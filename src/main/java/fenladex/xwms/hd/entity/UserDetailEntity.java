/*
 * Holds a user code and display name as two strings with no checks; either is null until its
 * setter is called.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * A user's detail record; name is the display name shown next to the user code.
 */
public class UserDetailEntity extends BaseEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
