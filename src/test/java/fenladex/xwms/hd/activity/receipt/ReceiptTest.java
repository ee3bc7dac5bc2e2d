/*
 * Walks the standard and quick check-in flows on receipt RCV0001 and checks the results both on
 * screen and in the server's tables. PrintBoxLabelTest shares the static helpers. pairedPrinter()
 * must run before sign-in, so the app finds a remembered printer with an empty send log. printed()
 * then reads back everything the app sent to that printer, and layout() gives a screen a fixed
 * size before its text or buttons are used. fill() reaches form rows by their label text.
 */
package fenladex.xwms.hd.activity.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zebra.sdk.comm.BluetoothConnection;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.activity.quickputaway.QuickPutDetailActivity;

/** J08 + J21: receipt against receipt order RCV0001, two items, each container printed on the Zebra printer. */
public class ReceiptTest extends AppTest {
    /**
     * BluetoothConnection records the app's sends under this Bluetooth address, and printed()
     * reads them back from it.
     */
    static final String PRINTER = "00:11:22:33:44:55";

    /** The printer paired on an earlier run, as ZebraConnection remembers it. */
    public static void pairedPrinter() {
        // Clearing the recorded sends first means printed() sees only what the current test
        // prints.
        BluetoothConnection.clearSentData();
        // commit() writes synchronously, so the address is in the prefs before the app reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("lastConnect", PRINTER).commit();
    }

    public static String printed() {
        StringBuilder out = new StringBuilder();
        // This is null when nothing was sent to the address; printed() then returns an empty
        // string.
        List<byte[]> sent = BluetoothConnection.getSentData(PRINTER);
        if (sent != null) for (byte[] b : sent) out.append(new String(b, StandardCharsets.UTF_8));
        return out.toString();
    }

    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a 480 by 1600 pixel window whatever the content, so every row has a
        // size before the test reads or clicks it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // Idling the main looper runs the work the screen posted during layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the input of the form row labelled so. */
    static void fill(View view, String label, String value) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        // The loop stops one short of the end, because each label needs a following sibling to be
        // its input.
        for (int i = 0; i + 1 < group.getChildCount(); i++) {
            View a = group.getChildAt(i), b = group.getChildAt(i + 1);
            // EditText is itself a TextView, so it is kept off the label side; contentEquals
            // compares the label against the displayed text.
            if (a instanceof TextView && !(a instanceof EditText) && label.contentEquals(((TextView) a).getText()) && b instanceof EditText) {
                ((EditText) b).setText(value);
                return;
            }
        }
        // This runs only when the group has no matching pair. Every child subtree is searched, so
        // matching rows in separate branches all get the value.
        for (int i = 0; i < group.getChildCount(); i++) fill(group.getChildAt(i), label, value);
    }

    /**
     * Scanning a code on the list opens that line's detail, which is laid out before use.
     */
    private ReceiptDetailActivity detail(ReceiptListActivity list, String code) {
        scan(list, R.id.editText, code);
        ReceiptDetailActivity detail = next(list, ReceiptDetailActivity.class);
        layout(detail);
        return detail;
    }

    @Test
    public void receivesTwoItemsAndPrintsTheirContainers() {
        pairedPrinter();
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Receipt"));
        tap(main, "Receipt");
        ReceiptPrefActivity prefs = next(main, ReceiptPrefActivity.class);
        tap(prefs, "Standard receipt");
        ReceiptCodeActivity code = next(prefs, ReceiptCodeActivity.class);
        scan(code, R.id.editText, "RCV0001");
        ReceiptListActivity list = next(code, ReceiptListActivity.class);
        // An unknown item code keeps the test on the list and raises a toast.
        scan(list, R.id.editText, "SKU9999");
        assertEquals("Code not found", lastToast());

        // Cooking oil by its case barcode: 2 cases of 6, lot and grade typed in.
        ReceiptDetailActivity oil = detail(list, "16900000010025");
        assertTrue(screenText(oil).contains("Cooking oil 1L"));
        type(oil, R.id.receiptQty, "2");
        oil.findViewById(R.id.confirm).performClick();
        // The first confirm has no lot, so it is refused; idling lets the toast appear before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lot is required", lastToast());
        fill(oil.getWindow().getDecorView(), "Lot", "OIL-01");
        fill(oil.getWindow().getDecorView(), "Grade", "A");
        type(oil, R.id.receiptQty, "2");
        oil.findViewById(R.id.confirm).performClick();
        // The second confirm goes through. 2 cases of 6 make 12 units, recorded as one container
        // of quantity 12, with the typed lot in lot and the grade in attribute1.
        waitUntil("the oil line to reload", () -> ReceiptDetailActivity.Companion.getCurrentEntity().getOpenQty() == 108);
        List<Map<String, Object>> oilLpn = server.query("SELECT containerCode, quantity, convertedQtyUm, lot, attribute1, inventorySts"
                + " FROM receipt_container WHERE receiptDetailId = 2");
        assertEquals(1, oilLpn.size());
        assertEquals(12, oilLpn.get(0).get("quantity"));
        assertEquals("OIL-01", oilLpn.get(0).get("lot"));
        assertEquals("A", oilLpn.get(0).get("attribute1"));
        assertTrue(printed().contains("^FD" + oilLpn.get(0).get("containerCode") + "^FS"));
        back(oil);

        // Rice: an 8-digit lot gives the manufacture date and, a year on, the expiration date; it is
        // older than the newest stock, so the user confirms the warning.
        ReceiptDetailActivity rice = detail(list, "SKU1001");
        fill(rice.getWindow().getDecorView(), "Lot", "20250105");
        fill(rice.getWindow().getDecorView(), "Color", "White");
        fill(rice.getWindow().getDecorView(), "Origin", "Thailand");
        type(rice, R.id.receiptQty, "3");
        rice.findViewById(R.id.confirm).performClick();
        // Idling shows the stock-age warning dialog, and the next line accepts it with its
        // positive button.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 3 cases of 12 come to 36 units, so the open quantity drops by 36 from 216.
        waitUntil("the rice line to reload", () -> ReceiptDetailActivity.Companion.getCurrentEntity().getOpenQty() == 216 - 36);
        Map<String, Object> riceLpn = server.query("SELECT containerCode, quantity, manufactureDate, expirationDate FROM receipt_container"
                + " WHERE receiptDetailId = 1 AND lot = '20250105'").get(0);
        assertEquals(36, riceLpn.get("quantity"));
        // Both dates come from the 8-digit lot: its digits give the manufacture date, and the same
        // day one year later gives the expiration date.
        assertEquals("2025-01-05", riceLpn.get("manufactureDate"));
        assertEquals("2026-01-05", riceLpn.get("expirationDate"));
        assertTrue(printed().contains("^FD" + riceLpn.get("containerCode") + "^FS"));
        // The line already held 24 received units, so the total becomes 24 + 36 = 60.
        assertEquals(24 + 36, server.query("SELECT receivedQty FROM receipt_detail WHERE id = 1").get(0).get("receivedQty"));
    }

    /** With the quick check-in preference (owner C001 listed) the confirmed LPN goes straight on to quick putaway. */
    @Test
    public void quickCheckInHandsOnToQuickPutaway() {
        pairedPrinter();
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Receipt"));
        tap(main, "Receipt");
        ReceiptPrefActivity prefs = next(main, ReceiptPrefActivity.class);
        tap(prefs, "Quick check-in");
        ReceiptCodeActivity code = next(prefs, ReceiptCodeActivity.class);
        scan(code, R.id.editText, "RCV0001");
        // The item code reaches the same oil line, receiptDetailId 2, that the first test reached
        // by its case barcode.
        ReceiptDetailActivity oil = detail(next(code, ReceiptListActivity.class), "SKU1002");
        fill(oil.getWindow().getDecorView(), "Lot", "OIL-02");
        fill(oil.getWindow().getDecorView(), "Grade", "A");
        type(oil, R.id.receiptQty, "2");
        oil.findViewById(R.id.confirm).performClick();

        // In quick check-in mode, the confirm opens quick putaway instead of staying on the
        // detail.
        QuickPutDetailActivity put = next(oil, QuickPutDetailActivity.class);
        // The putaway screen fills in asynchronously; its quantity field shows 2, the cases just
        // received.
        waitUntil("the quantity in cases", () -> "2".equals(((EditText) put.findViewById(R.id.editText)).getText().toString()));
        Object lpn = server.query("SELECT containerCode FROM receipt_container WHERE receiptDetailId = 2").get(0).get("containerCode");
        // The LPN appears on its own line of the screen text, hence the trailing newline.
        assertTrue(screenText(put).contains(lpn + "\n"));
        type(put, R.id.locationCode, "B-01-03");
        put.findViewById(R.id.confirm).performClick();
        waitUntil("the putaway", put::isFinishing);
        // After putaway, the container's status is 900 and its 12 units are on hand at B-01-03.
        assertEquals(900, server.query("SELECT status FROM receipt_container WHERE containerCode = ?", lpn).get(0).get("status"));
        assertEquals(12, server.query("SELECT onHandQty FROM location_inventory WHERE containerCode = ? AND locationCode = 'B-01-03'", lpn)
                .get(0).get("onHandQty"));
    }
}
