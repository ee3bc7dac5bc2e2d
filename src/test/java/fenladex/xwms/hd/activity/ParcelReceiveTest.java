package fenladex.xwms.hd.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;

/** J24: two parcels received by their scanned codes; an empty scan is refused. */
public class ParcelReceiveTest extends AppTest {

    @Test
    public void receivesScannedParcels() {
        signIn("admin", "admin123");
        ParcleRecieveActitvity screen = start(ParcleRecieveActitvity.class);
        for (String code : new String[]{"PCL0001", "PCL0002"}) {
            scan(screen, R.id.receipt_code, code);
            waitUntil(code + " received", () -> server.query("SELECT status FROM parcel WHERE code = ?", code).get(0).get("status").equals(900));
        }
        waitUntil("the success message", () -> screen.getString(R.string.action_success).equals(lastToast()));
        assertEquals("admin", server.query("SELECT receivedBy FROM parcel WHERE code = 'PCL0002'").get(0).get("receivedBy"));

        scan(screen, R.id.receipt_code, "");
        assertEquals(screen.getString(R.string.can_not_be_null), lastToast());
    }
}
