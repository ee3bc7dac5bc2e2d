/*
 * End-to-end tests of quick putaway: each receipt container is scanned, then put away at a typed
 * location, and the server's receipt_container and location_inventory rows are checked. open scans
 * an LPN and waits until the detail screen has prefilled its quantity. Rice is put away whole
 * after an excess quantity is refused. Green tea is put away in part, which needs a confirmation
 * dialog to be accepted.
 */
package fenladex.xwms.hd.activity.quickputaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J12: LPN0001 (rice) put away whole, LPN0002 (green tea) put away in part. */
public class QuickPutawayTest extends AppTest {
    /**
     * The quantity field is empty until the container's open quantity has arrived from the server,
     * so typing before that could be overwritten.
     */
    private QuickPutDetailActivity open(QuickPutawayActivity scan, String lpn) {
        scan(scan, R.id.editText, lpn);
        QuickPutDetailActivity detail = next(scan, QuickPutDetailActivity.class);
        waitUntil("the quantity", () -> ((EditText) detail.findViewById(R.id.editText)).length() > 0);
        return detail;
    }

    @Test
    public void putsAwayWholeAndShort() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Quick putaway"));
        tap(main, "Quick putaway");
        QuickPutawayActivity scan = next(main, QuickPutawayActivity.class);

        QuickPutDetailActivity rice = open(scan, "LPN0001");
        // The rice container opens with 2 prefilled, its open quantity.
        assertEquals("2", ((EditText) rice.findViewById(R.id.editText)).getText().toString());
        assertTrue(screenText(rice).contains("Rice 5kg"));
        type(rice, R.id.editText, "3");
        rice.findViewById(R.id.confirm).performClick();
        // Running the main looper's queued tasks lets the confirm handler post its toast before
        // lastToast reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // 3 is above the prefilled 2, so it is refused, and the location and a valid quantity are
        // then typed.
        assertEquals("Quantity exceeds the open quantity", lastToast());
        type(rice, R.id.locationCode, "B-01-02");
        type(rice, R.id.editText, "2");
        rice.findViewById(R.id.confirm).performClick();
        waitUntil("the rice putaway", rice::isFinishing);
        // The whole putaway sets the container to 900 and puts 24 on hand at B-01-02 under its
        // code.
        assertEquals(900, server.query("SELECT status FROM receipt_container WHERE containerCode = 'LPN0001'").get(0).get("status"));
        assertEquals(24, server.query("SELECT onHandQty FROM location_inventory WHERE containerCode = 'LPN0001' AND locationCode = 'B-01-02'")
                .get(0).get("onHandQty"));

        QuickPutDetailActivity tea = open(scan, "LPN0002");
        type(tea, R.id.locationCode, "B-01-01");
        type(tea, R.id.editText, "1");
        tea.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the tea putaway", tea::isFinishing);
        Map<String, Object> left = server.query("SELECT quantity, status FROM receipt_container WHERE containerCode = 'LPN0002'").get(0);
        // After the partial putaway the container keeps 24 open, stays at status 100, and 24 are
        // now on hand at B-01-01.
        assertEquals(24, left.get("quantity"));
        assertEquals(100, left.get("status"));
        assertEquals(24, ((Number) server.query("SELECT SUM(onHandQty) q FROM location_inventory WHERE containerCode = 'LPN0002'"
                + " AND locationCode = 'B-01-01'").get(0).get("q")).intValue());
    }
}
