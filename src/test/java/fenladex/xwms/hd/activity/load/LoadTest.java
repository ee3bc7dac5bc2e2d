/*
 * End-to-end tests of loading onto a carrier's truck load, checking each container's loadId and
 * status in the server database after every scan. The path runs from the carrier list to the
 * add-to-load screen. There a container code, a waybill code and a cage code each add to the load,
 * and the reverse-scan mode takes a container off again. The prompt to close an open cage is
 * answered in both ways. answered and closeCagePrompt read Robolectric's latest dialog to know
 * when a request has finished or the prompt has appeared.
 */
package fenladex.xwms.hd.activity.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J19: loading outbound containers and a cage (closed on the way) onto a truck load, taking one off again. */
public class LoadTest extends AppTest {

    @Test
    public void loadContainersAndACageThenTakeOneOff() {
        MainActivity main = signIn("admin", "admin123");
        tapMenu(main, "Load");
        LoadActivity carriers = next(main, LoadActivity.class);
        // The test waits for a different carrier than the one it taps, so that the list has fully
        // arrived first.
        waitUntil("the carriers", () -> screenText(carriers).contains("Coastal Freight"));
        tap(carriers, "FastLine Logistics");
        AddToLoadActivity add = next(carriers, AddToLoadActivity.class);
        // The screen opens on load 1, the first open load of the carrier FastLine Logistics
        // (CAR01).
        assertTrue(screenText(add).contains("Load\n1\nFastLine Logistics (CAR01)\n")); // its first open load
        scan(add, R.id.containerCode, "OC0001");
        // A container scan is submitted at once, and the Complete toast marks the end of the
        // request.
        waitUntil("OC0001 loaded", () -> "Complete".equals(lastToast()));
        scan(add, R.id.waybillCode, "WB0002");
        // The waybill scan gives no toast to wait for, so the test waits for the progress dialog
        // to close before it reads loadId.
        answered();
        assertEquals(Integer.valueOf(1), loadOf("OC0002"));
        scan(add, R.id.cageCode, "CG01"); // still open: the app offers to close it
        // The positive button closes CG01 and loads it; the test then waits until OC0003 gets a
        // load, and checks the cage status reads 900.
        closeCagePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the cage closed and loaded", () -> loadOf("OC0003") != null);
        answered();
        assertEquals(900, server.query("SELECT status FROM cage WHERE code = 'CG01'").get(0).get("status"));
        assertEquals(Integer.valueOf(1), loadOf("OC0003"));
        // R.id.type switches the screen into reverse scan, which the title then shows.
        click(add, R.id.type); // reverse scan: take off the load
        assertTrue(screenText(add).contains("Load ( Reverse scan )"));
        // Scanning TC0001 in reverse mode takes OC0001 off the load and returns its status to 100.
        // OC0002 stays on load 1.
        scan(add, R.id.transContCode, "TC0001");
        waitUntil("OC0001 off the load", () -> loadOf("OC0001") == null);
        assertEquals(100, server.query("SELECT status FROM ship_container WHERE code = 'OC0001'").get(0).get("status"));
        assertEquals(Integer.valueOf(1), loadOf("OC0002"));
    }

    @Test
    public void nothingScannedAndRefusedCodes() {
        signIn("admin", "admin123");
        LoadActivity carriers = start(LoadActivity.class);
        waitUntil("the carriers", () -> screenText(carriers).contains("FastLine Logistics"));
        tap(carriers, "FastLine Logistics");
        AddToLoadActivity add = next(carriers, AddToLoadActivity.class);
        // Confirming with nothing scanned is refused on the screen itself.
        click(add, R.id.confirm);
        assertEquals("This field is required", lastToast());
        scan(add, R.id.containerCode, "OC0101"); // another warehouse's container
        waitUntil("the server's answer", () -> "nothing found for OC0101".equals(lastToast()));
        scan(add, R.id.containerCode, "OC0003"); // in open cage CG01
        // Declining the prompt leaves CG01 at status 100 and OC0003 off any load.
        closeCagePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(100, server.query("SELECT status FROM cage WHERE code = 'CG01'").get(0).get("status"));
        assertNull(loadOf("OC0003"));
    }

    /** Waits until the app has the reply: its progress dialog is gone. */
    private void answered() {
        // By this point the latest dialog is the progress dialog that the last scan's request
        // opened.
        waitUntil("the reply", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The prompt the app shows when the code lies in a cage that is still open. */
    private AlertDialog closeCagePrompt() {
        // The instanceof check keeps a progress dialog that is still on screen from being taken
        // for the prompt.
        waitUntil("the close-cage prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Integer loadOf(String container) {
        // loadId is null while a container is on no load. intValue gives an Integer that compares
        // equal to Integer.valueOf whatever number type the query returns.
        Object load = server.query("SELECT loadId FROM ship_container WHERE code = ?", container).get(0).get("loadId");
        return load == null ? null : ((Number) load).intValue();
    }
}
