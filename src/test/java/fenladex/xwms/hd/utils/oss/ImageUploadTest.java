package fenladex.xwms.hd.utils.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.sql.ResultSet;

import javax.imageio.ImageIO;

import org.junit.Test;

import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.api.BatchUploadApi;
import fenladex.xwms.hd.entity.OssInfoEntity;
import fenladex.xwms.hd.entity.ResultEntity;
import unnamed.FileUtils;
import unnamed.HttpCallback;
import unnamed.OssClient;
import unnamed.UploadListener;

/** J27: images go to the store the image-server settings name, and item images are posted in one batch. */
public class ImageUploadTest extends AppTest {

    @Test
    public void imagesArriveInEachStore() throws Exception {
        signIn("admin", "admin123");
        File a = photo("a.jpg", 40, 30), b = photo("b.jpg", 30, 40);

        // Settings of a type the app has no uploader for fail, for the caller and for one queued meanwhile.
        Object seeded = server.query("SELECT value FROM config_value WHERE code = 'IMAGE_SERVER_CONFIG'").get(0).get("value");
        server.query("UPDATE config_value SET value = '{\"type\":\"ftp\"}' WHERE code = 'IMAGE_SERVER_CONFIG'");
        Object[] told = new Object[2];
        OSS.INSTANCE.getClientAsync(null, record(told, 0));
        OSS.INSTANCE.getClientAsync(null, record(told, 1));
        waitUntil("both callers told", () -> told[0] != null && told[1] != null);
        assertEquals("Type not supported", told[0]);
        assertEquals("Type not supported", told[1]);

        // The settings the backend holds (the backend's own store), loaded ahead; a caller queued meanwhile gets the client.
        server.query("UPDATE config_value SET value = ? WHERE code = 'IMAGE_SERVER_CONFIG'", seeded);
        OSS.INSTANCE.fetchConfig(null);
        Object[] configured = new Object[1];
        OSS.INSTANCE.getClientAsync(null, record(configured, 0));
        waitUntil("the image server settings", () -> configured[0] != null);
        Map<String, String> names = upload((OssClient) configured[0], a, 0);
        assertEquals(1, server.query("SELECT id FROM item_image WHERE fileName = ?", names.get("a.jpg")).size());

        // Settings naming the object stores, pointed at the stand-in; an unknown type keeps files local.
        String host = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        for (String[] store : new String[][]{{"aliyun-oss", "aliyun", server.baseUrl() + "oss"}, {"qiniu-oss", "qiniu", server.baseUrl() + "oss/qiniu/uptoken"}}) {
            names = upload(OSS.INSTANCE.createClient(settings(store[0], store[2], host)), a, 0, b);
            for (String file : new String[]{"a.jpg", "b.jpg"}) {
                assertEquals(store[1], 1, server.query("SELECT id FROM oss_object WHERE store = ? AND objectKey = ?", store[1], names.get(file)).size());
            }
        }
        upload(OSS.INSTANCE.createClient(settings("none", "", "")), a, 1);
        assertTrue(a.exists());

        // Item images: one small, one over 1080x1920, which is sent scaled down.
        String[] reply = new String[1];
        BatchUploadApi batch = new BatchUploadApi().url("wms/rf/checkIn/uploadItemImage").setCompanyCode("C001").setItemCode("SKU1002").setMainImageIndex(1);
        batch.addFile(a);
        batch.addFile(photo("big.jpg", 1500, 3000));
        batch.execute(new HttpCallback<ResultEntity>() {
            public void onError(String msg) {
                reply[0] = "error " + msg;
            }

            public void onSuccess(ResultEntity data, String raw) {
                reply[0] = raw;
            }
        });
        waitUntil("the batch upload", () -> reply[0] != null);
        List<Map<String, Object>> rows = server.query("SELECT fileName, main FROM item_image WHERE itemCode = 'SKU1002' ORDER BY id");
        assertEquals(reply[0], "[{fileName=a.jpg, main=0}, {fileName=big.jpg, main=1}]", rows.toString());
        try (ResultSet rs = server.db().createStatement().executeQuery("SELECT content FROM item_image WHERE fileName = 'big.jpg'")) {
            rs.next();
            BufferedImage sent = ImageIO.read(rs.getBinaryStream(1));
            assertEquals(960, sent.getWidth());
            assertEquals(1920, sent.getHeight());
        }
    }

    /** A caller of getClientAsync that keeps the client, or the failure message, at told[i]. */
    private static OSS.OssInitListener record(Object[] told, int i) {
        return new OSS.OssInitListener() {
            public void onInitSuccess(OssClient client) {
                told[i] = client;
            }

            public void onInitFailed(String msg) {
                told[i] = msg;
            }
        };
    }

    private static OssInfoEntity settings(String type, String url, String endpoint) {
        OssInfoEntity e = new OssInfoEntity();
        e.setType(type);
        e.setUrl(url);
        e.setEndpoint(endpoint);
        e.setBucket("item-images");
        return e;
    }

    /** Uploads and waits for the result; returns the stored name of each uploaded file by its name. */
    @SuppressWarnings("unchecked")
    private Map<String, String> upload(OssClient client, File first, int failures, File... more) {
        Object[] result = new Object[2];
        File[] files = new File[more.length + 1];
        files[0] = first;
        System.arraycopy(more, 0, files, 1, more.length);
        client.upload(Arrays.asList(files), new UploadListener() {
            public void onStart() {
            }

            public void onFinish(List<File> failed, Map<String, String> uploaded) {
                result[0] = failed;
                result[1] = uploaded;
            }
        });
        waitUntil(client.getClass().getSimpleName() + " upload", () -> result[0] != null);
        assertEquals(client.getClass().getSimpleName(), failures, ((List<?>) result[0]).size());
        return (Map<String, String>) result[1];
    }

    /** A camera photo, as the device leaves it in the app's files. */
    private static File photo(String name, int width, int height) throws Exception {
        File file = FileUtils.getFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
