/*
 * End-to-end tests of the inventory query screen leading into a stock transfer of one stock row,
 * checked against the server's location_inventory table. Each test reaches the transfer screen in
 * one of two ways: from the menu by item code, or directly by location through transferOfOil.
 * Scanning a target location proposes a quantity. The confirm press then either moves stock or is
 * refused, and onHand sums what each location holds afterwards.
 */
package fenladex.xwms.hd.activity.inv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J17: inventory query from the menu, then a stock transfer of one row. */
public class StockTransferTest extends AppTest {

    @Test
    public void transferPartOfARowFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        // The menu fills in after sign-in, so the test waits for the entry before tapping it.
        waitUntil("the menu", () -> screenText(main).contains("Stock transfer"));
        tap(main, "Stock transfer");
        InvQueryActivity query = next(main, InvQueryActivity.class);
        scan(query, R.id.skuCode, "SKU100");
        // Waiting for A-01-02 shows the result rows have arrived; A-01-01 is then checked on the
        // same screen.
        waitUntil("stock rows", () -> screenText(query).contains("A-01-02"));
        assertTrue(screenText(query).contains("A-01-01")); // both items of the search show
        tap(query, "A-01-02");
        TransferActivity transfer = next(query, TransferActivity.class);
        assertTrue(screenText(transfer).contains("Cooking oil 1L\nL20250201\n108")); // 120 on hand - 12 allocated
        scan(transfer, R.id.toLocation, "B-01-04");
        // Scanning a valid target makes the screen propose the full transferable quantity, so its
        // field is empty until then.
        waitUntil("proposed quantity", () -> textOf(transfer, R.id.transferQty).length() > 0);
        assertEquals("108", textOf(transfer, R.id.transferQty));
        // Moving 60 of the proposed 108 leaves 60 of the 120 at A-01-02 and puts 60 at B-01-04, as
        // the last two asserts show.
        type(transfer, R.id.transferQty, "60");
        click(transfer, R.id.confirm);
        waitUntil("transfer done", transfer::isFinishing);
        assertEquals("Done", lastToast());
        assertEquals(60, onHand("A-01-02"));
        assertEquals(60, onHand("B-01-04"));
    }

    @Test
    public void quantityAboveOnHandLessAllocatedIsRefused() {
        TransferActivity transfer = transferOfOil();
        scan(transfer, R.id.toLocation, "B-01-04");
        waitUntil("proposed quantity", () -> textOf(transfer, R.id.transferQty).equals("108"));
        // 109 is one unit above 120 on hand minus 12 allocated, so confirm refuses it and the
        // stock in both locations stays as it was.
        type(transfer, R.id.transferQty, "109");
        click(transfer, R.id.confirm);
        assertEquals("Invalid quantity", lastToast());
        assertFalse(transfer.isFinishing());
        assertEquals(120, onHand("A-01-02"));
        assertEquals(0, onHand("B-01-04"));
    }

    @Test
    public void aTargetThatIsTheSourceOrUnknownIsRefused() {
        TransferActivity transfer = transferOfOil();
        // Using the source as the target is refused on the screen itself, with no wait for the
        // server.
        scan(transfer, R.id.toLocation, "A-01-02");
        assertEquals("To location does not match", lastToast());
        scan(transfer, R.id.toLocation, "Z-99-99");
        // String.valueOf makes a null toast read as "null", so the predicate can run before any
        // toast has been shown.
        waitUntil("the server's answer", () -> String.valueOf(lastToast()).contains("Z-99-99"));
        // An unknown target proposes nothing, so the quantity field stays empty.
        assertEquals("", textOf(transfer, R.id.transferQty));
    }

    /** The transfer screen of the oil at A-01-02 (120 on hand, 12 allocated), searched by location. */
    private TransferActivity transferOfOil() {
        signIn("admin", "admin123");
        InvQueryActivity query = start(InvQueryActivity.class);
        // This searches by location instead of by SKU, which returns only the oil row at A-01-02.
        scan(query, R.id.loc, "A-01-02");
        waitUntil("the stock row", () -> screenText(query).contains("Cooking oil 1L"));
        tap(query, "A-01-02");
        return next(query, TransferActivity.class);
    }

    private int onHand(String location) {
        // SUM adds up every row of the item at the location; with no rows it returns SQL NULL,
        // which the next line turns into 0, as the assert on B-01-04 before any transfer expects.
        Object qty = server.query("SELECT SUM(onHandQty) q FROM location_inventory WHERE warehouseCode = 'WH01' AND itemCode = 'SKU1002'"
                + " AND locationCode = ?", location).get(0).get("q");
        return qty == null ? 0 : ((Number) qty).intValue();
    }

    private static String textOf(Activity activity, int id) {
        // Only views that are TextViews, or subclasses such as EditText, can be passed here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
