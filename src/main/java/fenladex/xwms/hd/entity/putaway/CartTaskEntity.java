/*
 * Holds a single cart code string, defaulting to null, with a getter and setter.
 */
package fenladex.xwms.hd.entity.putaway;

import unnamed.BaseEntity;

public class CartTaskEntity extends BaseEntity {
    private String cartCode;

    public String getCartCode() {
        return cartCode;
    }

    public void setCartCode(String cartCode) {
        this.cartCode = cartCode;
    }
}
