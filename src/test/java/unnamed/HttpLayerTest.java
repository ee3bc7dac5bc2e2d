/*
 * Sends requests through OkHttpCanceller's builders to the local WMS test server and checks what
 * reaches HttpCallback: a GET with query parameters, a form POST with a cookie header, and a JSON
 * request with nested maps. Reply records the outcome and the thread, and await insists that the
 * callback ran on the main looper. An error envelope must arrive in onError with its msg, and a
 * call cancelled by tag must deliver nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.entity.QueryCommonEntity;
import fenladex.xwms.hd.entity.UserEntity;

/** The request builder against the stand-in backend: query, form and JSON requests, error envelopes, cancel by tag. */
public class HttpLayerTest extends AppTest {

    /** Records what the callback got and on which thread. */
    static class Reply<T> extends HttpCallback<T> {
        String error;
        T data;
        boolean called;
        boolean onMain;

        @Override
        public void onError(String msg) {
            called = true;
            // Lets await check that delivery happened on the main looper, not on a network thread.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            error = msg;
        }

        @Override
        public void onSuccess(T data, String raw) {
            called = true;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            this.data = data;
        }
    }

    @Before
    public void pointAtBackend() {
        // The relative paths used below, such as rest/auth/login, depend on this being the running
        // server's base URL, so it is set before each test.
        ApiPaths.serverUrl = server.baseUrl();
    }

    private void await(Reply<?> reply) {
        waitUntil("the reply", () -> reply.called);
        assertTrue(reply.onMain);
    }

    @Test
    public void getSendsParametersInTheQueryString() {
        // The empty anonymous subclass keeps the full type argument in its generic superclass,
        // which a plain instance would lose to erasure.
        Reply<List<QueryCommonEntity>> reply = new Reply<List<QueryCommonEntity>>() {
        };
        OkHttpCanceller.get().url(ApiPaths.FilteringSelectPaths.configDetailSelectPath)
                .param("filter", "recordType='INVENTORY_STS' and warehouseCode = 'WH02'")
                .execute(reply);
        await(reply);
        assertNull(reply.error);
        assertEquals(2, reply.data.size());
        assertEquals("CP", reply.data.get(1).getId());
        assertEquals("Damaged", reply.data.get(1).getLabel());
    }

    @Test
    public void postSendsAForm() {
        Reply<UserEntity> reply = new Reply<UserEntity>() {
        };
        // With encryption=0 the server compares the plain password, and the Cookie's _device_id
        // becomes the session's client, checked below as test-device.
        OkHttpCanceller.post().url("rest/auth/login")
                .param("username", "admin").param("password", "admin123").param("customer", "wms").param("encryption", "0")
                .header("Cookie", "_device_id=test-device")
                .execute(reply);
        await(reply);
        assertNull(reply.error);
        assertEquals("admin", reply.data.getSession().getUser());
        assertEquals("test-device", reply.data.getSession().getClient());
    }

    @Test
    public void jsonRequestSendsOneJsonObject() {
        Reply<Map<String, Object>> reply = new Reply<Map<String, Object>>() {
        };
        Map<String, Object> lpn = new LinkedHashMap<>();
        lpn.put("name", "containerCode");
        lpn.put("op", "=");
        lpn.put("value", "LPN0002");
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("op", "AND");
        condition.put("list", Collections.singletonList(lpn));
        // The map and list values are expected to go out nested in one JSON body: Lpn holds op AND
        // and a list with one containerCode = LPN0002 condition.
        OkHttpCanceller.createJsonRequest().url(ApiPaths.quickFindPath)
                .param("sql", "SELECT rc.id FROM receipt_container rc WHERE _CBT_CONDITION_POINT_CUT('Lpn', 'rc')")
                .param("conditions", Collections.singletonMap("Lpn", condition))
                .execute(reply);
        await(reply);
        assertNull(reply.error);
        List<?> rows = (List<?>) reply.data.get("data");
        // Read from the server's database, so the test doesn't depend on the id the seed data gave
        // LPN0002.
        Object id = server.query("SELECT id FROM receipt_container WHERE containerCode = ?", "LPN0002").get(0).get("id");
        assertEquals(1, rows.size());
        // Both sides go through Number, since a JSON number decoded into Map<String, Object> need
        // not be an Integer.
        assertEquals(((Number) id).intValue(), ((Number) ((Map<?, ?>) rows.get(0)).get("id")).intValue());
    }

    @Test
    public void errorEnvelopeGoesToOnErrorWithItsMsg() {
        Reply<UserEntity> reply = new Reply<UserEntity>() {
        };
        // userDetail answers an unknown user with Fail("user not found: nosuchuser"), which must
        // reach onError as that text, with no data.
        OkHttpCanceller.get().url("rest/cbt/ttx_user/nosuchuser").execute(reply);
        await(reply);
        assertEquals("user not found: nosuchuser", reply.error);
        assertNull(reply.data);
    }

    @Test
    public void cancelledTagDeliversNothing() {
        Object tag = new Object();
        Reply<List<QueryCommonEntity>> reply = new Reply<List<QueryCommonEntity>>() {
        };
        OkHttpCanceller.get().url("wms/rf/login/getWarehouseList/admin").tag(tag).execute(reply);
        assertTrue(OkHttpCanceller.hasCallWithTag(tag));
        OkHttpCanceller.cancelByTag(tag);
        waitUntil("the call to end", () -> HttpClientHolder.getInstance().getDispatcher().runningCallsCount() == 0);
        waitUntil("the main looper to settle", () -> true);
        assertFalse(reply.called);
    }
}
