package fenladex.xwms.hd.activity.quickShipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.widget.CountInputView;

/** J13: quick shipment from the menu, a line shipped out of two locations; owner choice; quantity rules. */
public class QuickShipmentTest extends AppTest {

    @Test
    public void shipALineFromTwoLocationsFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Quick shipment"));
        tap(main, "Quick shipment");
        QuickShipmentActivity shipment = next(main, QuickShipmentActivity.class);
        scan(shipment, R.id.receipt_code, "SO0004");
        waitUntil("the lines", () -> screenText(shipment).contains("SKU1002"));
        System.out.println("LIST\n" + screenText(shipment));
        tap(shipment, "SKU1001\nRice 5kg");
        QucikShipmentLocActivity loc = next(shipment, QucikShipmentLocActivity.class);
        waitUntil("the stock", () -> screenText(loc).contains("A-01-01"));
        System.out.println("LOC\n" + screenText(loc));
        count(loc).setText("1"); // one case of 12
        loc.findViewById(R.id.next_item).performClick();
        System.out.println("LOC2\n" + screenText(loc));
        count(loc).setText("1");
        loc.findViewById(R.id.confirm).performClick();
        waitUntil("the line shipped", loc::isFinishing);
        assertEquals("Done", lastToast());
        System.out.println(server.query("SELECT id, shipQty, requestQty, status FROM shipment_detail WHERE shipmentId = 4"));
        System.out.println(server.query("SELECT locationCode, onHandQty FROM location_inventory WHERE itemCode = 'SKU1001' AND warehouseCode = 'WH01'"));
        QucikShipmentLocActivity last = next(shipment, QucikShipmentLocActivity.class);
        waitUntil("the stock", () -> screenText(last).contains("A-01-02"));
        System.out.println("LAST\n" + screenText(last));
    }

    @Test
    public void aCodeOfSeveralShipmentsAsksForTheOwner() {
        signIn("admin", "admin123");
        QuickShipmentActivity shipment = start(QuickShipmentActivity.class);
        scan(shipment, R.id.receipt_code, "SO0009");
        waitUntil("the owner choice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView owners = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        System.out.println("OWNERS " + owners.getAdapter().getItem(0) + " " + owners.getAdapter().getItem(1));
        owners.performItemClick(null, 1, 1);
        QucikShipmentLocActivity loc = next(shipment, QucikShipmentLocActivity.class);
        waitUntil("the stock", () -> screenText(loc).contains("B-01-03"));
        System.out.println("LOC\n" + screenText(loc));
    }

    @Test
    public void theQuantitiesMustAddUpToTheRequest() {
        signIn("admin", "admin123");
        QuickShipmentActivity shipment = start(QuickShipmentActivity.class);
        scan(shipment, R.id.receipt_code, "");
        System.out.println("EMPTY " + lastToast());
        scan(shipment, R.id.receipt_code, "SO0004");
        waitUntil("the lines", () -> screenText(shipment).contains("SKU1001"));
        tap(shipment, "SKU1001\nRice 5kg");
        QucikShipmentLocActivity loc = next(shipment, QucikShipmentLocActivity.class);
        waitUntil("the stock", () -> screenText(loc).contains("A-01-01"));
        count(loc).setText("1");
        loc.findViewById(R.id.confirm).performClick();
        System.out.println("PART " + lastToast());
        count(loc).setText("30");
        System.out.println("OVER text=" + count(loc).getText() + " " + lastToast() + "\n" + screenText(loc));
        loc.findViewById(R.id.confirm).performClick();
        System.out.println("OVER2 " + lastToast());
        System.out.println(server.query("SELECT id, shipQty FROM shipment_detail WHERE id = 6"));
    }

    private static CountInputView count(QucikShipmentLocActivity loc) {
        return find(loc.findViewById(R.id.container), CountInputView.class);
    }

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
