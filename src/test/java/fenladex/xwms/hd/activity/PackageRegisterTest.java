/*
 * Signs in, opens the package register screen and scans a container code, then a waybill code,
 * expecting the success toast after each and both changes in ship_container; an empty waybill scan
 * must then be refused with its own message.
 */
package fenladex.xwms.hd.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
        // Both scans end in the same success text, so the recorded toasts are cleared first;
        // otherwise the second wait would pass on the container's toast.
        ShadowToast.reset();
        scan(screen, R.id.trackingCode, "WB0002");
        waitUntil("waybill registered", () -> done.equals(lastToast()));
        // OC0003 is listed to show it stays at 0, so only the scanned container and the one behind
        // WB0002 change.
        assertEquals("[{code=OC0001, packed=1}, {code=OC0002, packed=1}, {code=OC0003, packed=0}]",
                server.query("SELECT code, packed FROM ship_container WHERE code IN ('OC0001', 'OC0002', 'OC0003') ORDER BY code").toString());

        scan(screen, R.id.trackingCode, "");
        assertEquals(screen.getString(R.string.null_tracking_code), lastToast());
    }
}
