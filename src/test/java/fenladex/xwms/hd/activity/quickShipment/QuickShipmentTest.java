/*
 * End-to-end tests of quick shipment: a shipment is scanned, a line is chosen, and then the stock
 * screen pages through the locations that fill it. Case counts are entered per location, and the
 * line is shipped at once. Results are checked in shipment_detail and location_inventory. popup,
 * count and find dig the owner choice list and the count field out of the view tree, so the tests
 * can drive them directly.
 */
package fenladex.xwms.hd.activity.quickShipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.widget.CountInputView;

/** J13: quick shipment of a line out of two locations; a code shared by two owners; the quantity rules. */
public class QuickShipmentTest extends AppTest {

    @Test
    public void shipALineOutOfTwoLocationsFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        tapMenu(main, "Quick shipment");
        QuickShipmentActivity shipment = next(main, QuickShipmentActivity.class);
        scan(shipment, R.id.receipt_code, "SO0004");
        // The shipment lines show quantities in cases, two for each item.
        waitUntil("the lines", () -> screenText(shipment).contains("SKU1001\nRice 5kg\n2\nSKU1002\nCooking oil 1L\n2\n")); // cases
        tap(shipment, "SKU1001\nRice 5kg");
        QucikShipmentLocActivity loc = next(shipment, QucikShipmentLocActivity.class);
        // "1 / 2" is the position among the stock rows that fill the line, here A-01-01 and then
        // B-01-01.
        waitUntil("the stock", () -> screenText(loc).contains("1 / 2"));
        assertTrue(screenText(loc).contains("A-01-01\nInventory status\nZP\nRequested qty\n2\nAvailable qty\n17\n")); // 240 - 36 allocated
        count(loc).setText("1");
        click(loc, R.id.next_item);
        // After one of the two requested cases at A-01-01, the second location asks only for the
        // one case left.
        assertTrue(screenText(loc).contains("2 / 2"));
        assertTrue(screenText(loc).contains("B-01-01"));
        assertTrue(screenText(loc).contains("Qty to pick\n1\n"));
        count(loc).setText("1");
        click(loc, R.id.confirm);
        waitUntil("the line shipped", loc::isFinishing);
        assertEquals("Done", lastToast());
        assertEquals(24, line(6, "shipQty"));
        assertEquals(900, line(6, "status"));
        // Each location gave one case of 12: 240 becomes 228 at A-01-01, and B-01-01 ends at 948.
        assertEquals(228, onHand("A-01-01"));
        assertEquals(948, onHand("B-01-01"));
        // the shipment reloads; its one line left goes straight to the stock screen
        QucikShipmentLocActivity last = next(shipment, QucikShipmentLocActivity.class);
        waitUntil("the last line's stock", () -> screenText(last).contains("Cooking oil 1L"));
    }

    @Test
    public void aCodeOfTwoOwnersAsksWhichOne() {
        signIn("admin", "admin123");
        QuickShipmentActivity shipment = start(QuickShipmentActivity.class);
        scan(shipment, R.id.receipt_code, "SO0009");
        // The shared code opens a popup of owners instead of a line list.
        waitUntil("the owner choice", () -> popup() != null && popup().isShowing());
        ListView owners = find(popup().getContentView(), ListView.class);
        assertEquals("C001", owners.getAdapter().getItem(0));
        assertEquals("C002", owners.getAdapter().getItem(1));
        // Item position 1 picks C002, and only that owner's line, coffee beans at B-01-03, opens.
        owners.performItemClick(null, 1, 1);
        QucikShipmentLocActivity loc = next(shipment, QucikShipmentLocActivity.class);
        waitUntil("the stock of C002's line", () -> screenText(loc).contains("SKU2002\nItem name\nCoffee beans 1kg\nLocation\nB-01-03\n"));
    }

    @Test
    public void theQuantitiesMustAddUpToTheRequest() {
        signIn("admin", "admin123");
        QuickShipmentActivity shipment = start(QuickShipmentActivity.class);
        // An empty code is refused locally, and an unknown code is refused by the server, hence
        // the wait.
        scan(shipment, R.id.receipt_code, "");
        assertEquals("Shipment code is required", lastToast());
        scan(shipment, R.id.receipt_code, "SO7777");
        waitUntil("the server's answer", () -> "shipment SO7777 not found or already shipped".equals(lastToast()));
        scan(shipment, R.id.receipt_code, "SO0004");
        waitUntil("the lines", () -> screenText(shipment).contains("SKU1001"));
        tap(shipment, "SKU1001\nRice 5kg");
        QucikShipmentLocActivity loc = next(shipment, QucikShipmentLocActivity.class);
        waitUntil("the stock", () -> screenText(loc).contains("A-01-01"));
        count(loc).setText("30");
        // The count field limits itself: typing 30 leaves 2, the number of cases the line asks
        // for.
        assertEquals("2", count(loc).getText().toString()); // capped at the 2 cases asked for
        // One case at the first location does not add up to the two requested, so confirm refuses
        // it and nothing is written.
        count(loc).setText("1");
        click(loc, R.id.confirm);
        assertEquals("Invalid quantity", lastToast());
        assertFalse(loc.isFinishing());
        assertEquals(0, line(6, "shipQty"));
        assertEquals(240, onHand("A-01-01"));
    }

    private int line(int id, String column) {
        // The column name goes both into the SQL text and into the map key, so it has to match a
        // column of shipment_detail exactly.
        return ((Number) server.query("SELECT " + column + " FROM shipment_detail WHERE id = ?", id).get(0).get(column)).intValue();
    }

    private int onHand(String location) {
        return ((Number) server.query("SELECT onHandQty FROM location_inventory WHERE warehouseCode = 'WH01' AND itemCode = 'SKU1001'"
                + " AND locationCode = ?", location).get(0).get("onHandQty")).intValue();
    }

    private static PopupWindow popup() {
        // This returns the popup the application opened last, or null if none has been shown yet,
        // which the wait at the owner choice tests for.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static CountInputView count(QucikShipmentLocActivity loc) {
        return find(loc.findViewById(R.id.container), CountInputView.class);
    }

    /**
     * The search is depth first in child order, starting with the view itself, and returns the
     * first match, or null when nothing in the tree matches.
     */
    private static <V extends View> V find(View view, Class<V> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }
}
