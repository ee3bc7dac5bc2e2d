/*
 * Pairs a cart string with a group index that is also kept as a String, so any numeric use needs
 * parsing by the caller; both start as null.
 */
package fenladex.xwms.hd.entity.checkin;

import unnamed.BaseEntity;

public class CartMapEntity extends BaseEntity {

    private String cart;
    private String groupIndex;

    public String getCart() {
        return cart;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public void setCart(String cart) {
        this.cart = cart;
    }

    public void setGroupIndex(String groupIndex) {
        this.groupIndex = groupIndex;
    }
}
