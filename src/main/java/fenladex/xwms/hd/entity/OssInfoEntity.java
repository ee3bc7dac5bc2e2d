/*
 * Keeps the image server settings as four strings, each null until its setter runs.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * Image server configuration: type selects the uploader ("aliyun-oss", "qiniu-oss", "cbt-oss"),
 * endpoint and bucket address the storage, url is the service (STS or upload) address.
 */
public class OssInfoEntity extends BaseEntity {
    /**
     * Stored exactly as given; nothing in this class limits it to the uploader names above, so
     * matching on it is left to whoever reads it.
     */
    private String type;
    private String endpoint;
    private String bucket;
    private String url;

    public String getType() {
        return type;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getUrl() {
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
