/*
 * Checks SerializableUtil's queue of failed requests: autoExecute runs CommenApi calls and stores
 * the failures, queryAll reads them back, and delete removes them. With the server stopped, a call
 * that worked before is queued too, after the earlier entry. After the delete the queue must be
 * empty, and a new server is started.
 */
package fenladex.xwms.hd.utils.serializable;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import fenladex.xwms.hd.AppTest;
import kotlin.Unit;
import fenladex.xwms.hd.database.commen.SerializableEntity;
import unnamed.CommenApi;
import wmsstub.WmsStubServer;

/** J29: requests that fail are kept in Room (rf_serial_print_data), listed and deleted. */
public class OfflineQueueTest extends AppTest {

    @Test
    public void failedRequestsAreStoredListedAndDeleted() {
        String base = server.baseUrl();
        SerializableUtil.INSTANCE.autoExecute(Arrays.asList(
                new CommenApi(true, base + "wms/rf/login/getWarehouseList/admin", null),
                new CommenApi(false, base + "wms/rf/parcel/receive", "{\"scanCode\":\"NO-SUCH-PARCEL\"}")), null, null);
        assertEquals(Arrays.asList(base + "wms/rf/parcel/receive"), urls(stored(1)));

        // Stopping the server makes every later call fail, so the picker warehouse request joins
        // the queue second.
        server.stop();
        SerializableUtil.INSTANCE.autoExecute(Arrays.asList(new CommenApi(true, base + "wms/rf/login/getWarehouseList/picker", null)), null, null);
        List<SerializableEntity> queue = stored(2);
        assertEquals(Arrays.asList(base + "wms/rf/parcel/receive", base + "wms/rf/login/getWarehouseList/picker"), urls(queue));
        assertEquals("{\"scanCode\":\"NO-SUCH-PARCEL\"}", queue.get(0).getPostStr());

        // An array cell, because the lambda may only capture effectively final locals.
        boolean[] deleted = {false};
        SerializableUtil.INSTANCE.delete(queue, () -> {
            deleted[0] = true;
            return Unit.INSTANCE;
        });
        waitUntil("the delete", () -> deleted[0]);
        stored(0);
        // Puts a running server back in the inherited server field, which this test stopped.
        server = WmsStubServer.start(0);
    }

    /** The stored requests, once there are so many (queryAll answers on the main thread). */
    @SuppressWarnings("unchecked")
    private List<SerializableEntity> stored(int count) {
        List<SerializableEntity>[] last = new List[1];
        // Each poll that doesn't yet see count rows asks queryAll again; the answer comes back
        // through the callback, so a poll checks the list fetched by an earlier one.
        waitUntil(count + " stored requests", () -> {
            if (last[0] != null && last[0].size() == count) return true;
            SerializableUtil.INSTANCE.queryAll(list -> {
                last[0] = list;
                return Unit.INSTANCE;
            });
            return false;
        });
        return last[0];
    }

    private static List<String> urls(List<SerializableEntity> list) {
        List<String> out = new ArrayList<>();
        for (SerializableEntity e : list) out.add(e.getUrl());
        return out;
    }
}
