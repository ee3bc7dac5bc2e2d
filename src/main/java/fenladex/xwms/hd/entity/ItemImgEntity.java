/*
 * Holds an image record of an id, an image id, a thumb image id and an int asMain value, with
 * plain accessors.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

public class ItemImgEntity extends BaseEntity {
    /**
     * An int, not a boolean; nothing here restricts it to 0 or 1, and it reads 0 until set.
     */
    private int asMain;
    private String id;
    private String imageId;
    private String thumbImageId;

    public int getAsMain() {
        return asMain;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public String getThumbImageId() {
        return thumbImageId;
    }

    public void setAsMain(int asMain) {
        this.asMain = asMain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setThumbImageId(String thumbImageId) {
        this.thumbImageId = thumbImageId;
    }
}
