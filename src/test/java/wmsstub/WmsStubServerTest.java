package wmsstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in WMS backend answers sign-in, the warehouse list and quickFind over HTTP. */
public class WmsStubServerTest {
    private WmsStubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() {
        server = WmsStubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String send(String path, String contentType, String body, String... headers) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        if (body == null) b.GET();
        else b.header("Content-Type", contentType).POST(HttpRequest.BodyPublishers.ofString(body));
        for (int i = 0; i + 1 < headers.length; i += 2) b.header(headers[i], headers[i + 1]);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private JsonObject login(String user, String password, String... headers) throws Exception {
        String form = "username=" + user + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8)
                + "&customer=wms&encryption=0&X-Locale=en&scene=ic_login";
        return JsonParser.parseString(send("rest/auth/login", "application/x-www-form-urlencoded", form, headers)).getAsJsonObject();
    }

    @Test
    public void signsInListsWarehousesAndRunsQuickFind() throws Exception {
        JsonObject ok = login("admin", "admin123", "Cookie", "_device_id=test-device");
        assertEquals(0, ok.get("code").getAsInt());
        assertEquals("admin", ok.getAsJsonObject("session").get("user").getAsString());
        assertFalse(ok.getAsJsonObject("session").get("token").getAsString().isEmpty());
        assertEquals(1, login("admin", "wrong").get("code").getAsInt());

        JsonObject sms = login("smsuser", "sms123");
        assertEquals(17, sms.get("code").getAsInt());
        send("api/rest/verification/send", null, null, "X-user", "smsuser");
        String code = server.lastSmsCode("smsuser");
        assertNotNull(code);
        assertEquals(0, login("smsuser", "sms123", "x-params", "{'_verity_code':" + code + "}").get("code").getAsInt());

        JsonArray warehouses = JsonParser.parseString(send("wms/rf/login/getWarehouseList/admin", null, null)).getAsJsonArray();
        assertEquals(2, warehouses.size());
        assertEquals("WH01", warehouses.get(0).getAsJsonObject().get("code").getAsString());
        assertEquals("[]", send("wms/rf/login/getWarehouseList/nowh", null, null));

        String query = "{\"nodePath\":\"TaskmanNextBase.TTX.query:ReceiptContainerQuery\","
                + "\"sql\":\"SELECT rc.id , rc.status FROM receipt_container rc WHERE rc.status < 900 AND"
                + " _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'rc') LIMIT 1\",\"conditions\":{\"ReadonlyPointCut\":{\"op\":\"AND\","
                + "\"list\":[{\"name\":\"containerCode\",\"op\":\"=\",\"value\":\"LPN0001\"},{\"name\":\"warehouseCode\",\"op\":\"=\",\"value\":\"WH01\"}]}}}";
        JsonObject found = JsonParser.parseString(send("api/quickFind/query", "application/json", query, "X-user", "admin")).getAsJsonObject();
        assertEquals("0", found.get("code").getAsString());
        JsonArray rows = found.getAsJsonArray("data");
        assertEquals(1, rows.size());
        assertEquals(server.query("SELECT id FROM receipt_container WHERE containerCode = ?", "LPN0001").get(0).get("id"),
                rows.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(100, rows.get(0).getAsJsonObject().get("status").getAsInt());
    }
}
