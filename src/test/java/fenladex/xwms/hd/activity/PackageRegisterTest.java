package fenladex.xwms.hd.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;

/** J23: packages registered by container code and by waybill code; an empty field is refused. */
public class PackageRegisterTest extends AppTest {

    @Test
    public void registersByContainerAndByWaybill() {
        signIn("admin", "admin123");
        PackageRegisterActivity screen = start(PackageRegisterActivity.class);
        String done = screen.getString(R.string.action_success);

        scan(screen, R.id.containerCode, "OC0001");
        waitUntil("container registered", () -> done.equals(lastToast()));
        scan(screen, R.id.trackingCode, "WB0002");
        waitUntil("waybill registered", () -> server.query("SELECT packed FROM ship_container WHERE code = 'OC0002'").get(0).get("packed").equals(1));
        assertEquals(done, lastToast());
        assertEquals(1, server.query("SELECT packed FROM ship_container WHERE code = 'OC0001'").get(0).get("packed"));

        scan(screen, R.id.trackingCode, "");
        assertEquals(screen.getString(R.string.null_tracking_code), lastToast());
    }
}
