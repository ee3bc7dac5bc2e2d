/*
 * Returns the goods of cancelled order SO0008 to stock from the cancel item list: each item shows
 * recommended locations and a count in cases, and scanning a target location stores that item and
 * moves on until the screen finishes. The second test covers the refusals, an unknown order code,
 * too many cases, zero cases, an empty or non-stock location and paging back from the first item,
 * and checks none of them changed the return_item total.
 */
package fenladex.xwms.hd.activity.cancelOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J20: the goods of a cancelled order back into stock, item by item; the count and location checks. */
public class CancelOrderTest extends AppTest {

    @Test
    public void returnTwoItemsToStockFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        tapMenu(main, "Cancel order");
        CancelOrderActivity scanScreen = next(main, CancelOrderActivity.class);
        scan(scanScreen, R.id.editText, "SO0008");
        CancelItemListActivity items = next(scanScreen, CancelItemListActivity.class);
        waitUntil("the recommended locations", () -> screenText(items).contains("Default location : A-01-01 , B-01-01"));
        // The header shows the page as 1/2 while two items remain.
        assertTrue(screenText(items).contains("1/2\nC001\nSKU1001\nRice 5kg\nL20250101\n"));
        assertEquals("2", textOf(items, R.id.count)); // 24 each = 2 cases of 12
        scan(items, R.id.toloc, "B-01-01");
        waitUntil("the second item", () -> screenText(items).contains("SKU1002\nCooking oil 1L"));
        assertFalse(screenText(items).contains("1/2")); // one item left: no paging
        type(items, R.id.count, "1.5"); // 9 of the 12 each
        scan(items, R.id.toloc, "B-01-02");
        waitUntil("all returned", items::isFinishing);
        assertEquals("Done", lastToast());
        // Stock is summed over the WH01 rows for the item at that location, so several rows for
        // one item count together.
        assertEquals(984, onHand("B-01-01", "SKU1001"));
        assertEquals(489, onHand("B-01-02", "SKU1002"));
        assertEquals(3, ((Number) server.query("SELECT SUM(qty) q FROM return_item WHERE code = 'SO0008'").get(0).get("q")).intValue());
    }

    @Test
    public void unknownCodeBadCountsAndLocationsAreRefused() {
        signIn("admin", "admin123");
        CancelOrderActivity scanScreen = start(CancelOrderActivity.class);
        scan(scanScreen, R.id.editText, "SO7777");
        waitUntil("the answer", () -> "Ship dock is empty".equals(lastToast()));
        scan(scanScreen, R.id.editText, "SO0008");
        CancelItemListActivity items = next(scanScreen, CancelItemListActivity.class);
        type(items, R.id.count, "3"); // 36 each, only 24 to return
        scan(items, R.id.toloc, "B-01-01");
        // Three cases are 36 each, more than the 24 left, and the toast is read without waiting,
        // so this check must happen on the device.
        assertEquals("Invalid input", lastToast());
        type(items, R.id.count, "0");
        scan(items, R.id.toloc, "B-01-01");
        assertEquals("Invalid input", lastToast());
        type(items, R.id.count, "1");
        scan(items, R.id.toloc, "");
        assertEquals("Location is required", lastToast());
        type(items, R.id.count, "1");
        scan(items, R.id.toloc, "STAGE-01");
        // A non-stock location passes those checks and is refused by the server, hence the wait.
        waitUntil("the server's answer", () -> "STAGE-01 can't hold stock".equals(lastToast()));
        click(items, R.id.previous);
        // Previous on the first item has nothing before it.
        assertEquals("No more items", lastToast());
        assertEquals(36, ((Number) server.query("SELECT SUM(qty) q FROM return_item WHERE code = 'SO0008'").get(0).get("q")).intValue());
    }

    private static String textOf(CancelItemListActivity items, int id) {
        return ((android.widget.TextView) items.findViewById(id)).getText().toString();
    }

    private int onHand(String location, String item) {
        // The type of SUM's result depends on the database, so it is read as a Number.
        return ((Number) server.query("SELECT SUM(onHandQty) q FROM location_inventory WHERE warehouseCode = 'WH01' AND itemCode = ?"
                + " AND locationCode = ?", item, location).get(0).get("q")).intValue();
    }
}
