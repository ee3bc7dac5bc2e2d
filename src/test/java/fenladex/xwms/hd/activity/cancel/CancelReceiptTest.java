/*
 * Signs in, opens Cancel receipt, enters receipt RCV0001 and looks items up on its list by code:
 * an unknown code must be refused, while the item code in lower case or the second code opens the
 * detail. Tapping container LPN0001 there and confirming must close the detail, remove the
 * container and its location stock and set the line's received quantity back to 0.
 */
package fenladex.xwms.hd.activity.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.activity.receipt.ReceiptTest;

/** J11: undoes the check-in of container LPN0001 of receipt RCV0001 (three items, one with a container). */
public class CancelReceiptTest extends AppTest {
    @Test
    public void cancelsTheCheckInOfAContainer() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Cancel receipt"));
        tap(main, "Cancel receipt");
        ReceiptCodeActivity code = next(main, ReceiptCodeActivity.class);
        scan(code, R.id.editText, "RCV0001");
        ListActivity list = next(code, ListActivity.class);
        // this list takes its code with the Confirm button
        type(list, R.id.editText, "SKU1002");
        list.findViewById(R.id.confirm).performClick();
        // Idling the main looper lets the refusal toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Code not found", lastToast());
        type(list, R.id.editText, "sku1001"); // the item code in lower case
        list.findViewById(R.id.confirm).performClick();
        // Backing out of the detail returns to the list so the next code can be tried.
        back(next(list, CancelDetailActivity.class));
        type(list, R.id.editText, "6900000010011");
        list.findViewById(R.id.confirm).performClick();
        CancelDetailActivity detail = next(list, CancelDetailActivity.class);
        waitUntil("the containers", () -> { ReceiptTest.layout(detail); return screenText(detail).contains("LPN0001"); });
        assertTrue(screenText(detail).contains("2Case"));

        tap(detail, "LPN0001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the screen to close", detail::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Done", lastToast());
        assertTrue(server.query("SELECT id FROM receipt_container WHERE containerCode = 'LPN0001'").isEmpty());
        assertTrue(server.query("SELECT id FROM location_inventory WHERE containerCode = 'LPN0001'").isEmpty());
        assertEquals(0, server.query("SELECT receivedQty FROM receipt_detail WHERE id = 1").get(0).get("receivedQty"));
    }
}
