/*
 * Receipt header read from a reply, exposing its id and code through getters only.
 */
package unnamed;

/**
 * Header of the receipt a container detail belongs to.
 */
public class ReceiptHeader extends BaseEntity {
    private Integer id;
    private String code;

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
