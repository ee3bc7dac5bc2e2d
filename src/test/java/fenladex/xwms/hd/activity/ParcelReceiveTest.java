/*
 * Signs in, scans two parcel codes on the receive screen and waits for the success toast after
 * each, then checks both parcel rows and that an empty scan is refused.
 */
package fenladex.xwms.hd.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;

/** J24: two parcels received by their scanned codes; an empty scan is refused. */
public class ParcelReceiveTest extends AppTest {

    @Test
    public void receivesScannedParcels() {
        signIn("admin", "admin123");
        ParcleRecieveActitvity screen = start(ParcleRecieveActitvity.class);
        for (String code : new String[]{"PCL0001", "PCL0002"}) {
            // Clearing toasts for each code keeps the second parcel's wait from passing on the
            // first parcel's identical success toast.
            ShadowToast.reset();
            scan(screen, R.id.receipt_code, code);
            waitUntil(code + " received", () -> screen.getString(R.string.action_success).equals(lastToast()));
        }
        // Both rows are expected at status 900 with admin, the signed-in user, as receiver.
        assertEquals("[{code=PCL0001, status=900, receivedBy=admin}, {code=PCL0002, status=900, receivedBy=admin}]",
                server.query("SELECT code, status, receivedBy FROM parcel WHERE code LIKE 'PCL000%' ORDER BY code").toString());

        scan(screen, R.id.receipt_code, "");
        assertEquals(screen.getString(R.string.can_not_be_null), lastToast());
    }
}
