package fenladex.xwms.hd.activity.multipick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.activity.receipt.ReceiptTest;

/** J15: multi-owner picking (a landscape menu entry) by order, loads of both owners listed, one line picked. */
public class MultiOwnerPickTest extends AppTest {

    @Test
    @Config(qualifiers = "land")
    public void pickByOrderAcrossOwnersFromTheMenu() {
        MultiOwnerPickActivity types = pickBy("By order");
        LoadSelectActivity loads = next(types, LoadSelectActivity.class);
        // Waiting for the second owner's load means the list has both owners' loads, so both rows
        // can be checked at once.
        waitUntil("the loads of both owners", () -> screenText(loads).contains("TRK-1002"));
        assertTrue(screenText(loads).contains("TRK-1001\nD01\n1\nCorner Market")); // Alpha Foods
        assertTrue(screenText(loads).contains("TRK-1002\nD02\n1\nLake Shop")); // Beta Goods
        tap(loads, "TRK-1002");
        OrderSelectActivity orders = next(loads, OrderSelectActivity.class);
        tap(orders, "SO0003");
        TaskSelectActivity lines = next(orders, TaskSelectActivity.class);
        assertTrue(screenText(lines).contains("Green tea box\nT2025\n2Case\nCase\nA-01-04\n"));
        tap(lines, "A-01-04");
        TaskSelect2Activity sameLot = next(lines, TaskSelect2Activity.class);
        tap(sameLot, "A-01-04");
        PickDetailActivity detail = next(sameLot, PickDetailActivity.class);
        assertEquals("admin", server.query("SELECT assignedUser FROM task_detail WHERE id = 5").get(0).get("assignedUser"));
        assertTrue(screenText(detail).contains("Item code\nSKU2001\nItem name\nGreen tea box\n"));
        scan(detail, R.id.editLoc, "A-01-04");
        // Scanning the matching location completes the pick, and the detail screen closes.
        closed(detail);
        assertEquals("Done", lastToast());
        assertEquals(900, server.query("SELECT status FROM task_detail WHERE id = 5").get(0).get("status"));
        assertEquals(100, server.query("SELECT status FROM task_detail WHERE id = 6").get(0).get("status"));
        assertEquals(432, server.query("SELECT onHandQty FROM location_inventory WHERE id = 6").get(0).get("onHandQty"));
    }

    /** Sorting the loads moves them to other rows, so the rows ticked before are cleared rather than passed on to other loads. */
    @Test
    @Config(qualifiers = "land")
    public void sortingTheLoadsClearsTheTickedRows() {
        MultiOwnerPickActivity types = pickBy("By cart");
        LoadMultSelectActivity loads = next(types, LoadMultSelectActivity.class);
        waitUntil("the loads", () -> screenText(loads).contains("TRK-2001"));
        RecyclerView rows = loads.findViewById(R.id.recyclerView);
        // Before any sort the first child row holds TRK-1001, so ticking it gives "TRK-1001 ".
        rows.getChildAt(0).findViewById(R.id.checkBox).performClick(); // TRK-1001
        assertEquals("TRK-1001 ", ticked(rows));
        // Two clicks on the cartPlate header are needed: by the inline note, after the second
        // TRK-2001 comes first.
        click(loads, R.id.cartPlate);
        click(loads, R.id.cartPlate); // descending: TRK-2001 comes first
        // The rows are laid out again here, so that the child views read next hold the sorted
        // loads.
        ReceiptTest.layout(loads);
        // An empty string means no row on screen is ticked, so the tick did not pass on to the
        // load now in the first row.
        assertEquals("", ticked(rows));
    }

    /** Signs in, opens multi-owner picking from the menu and taps the task list type. */
    private MultiOwnerPickActivity pickBy(String type) {
        MainActivity main = signIn("admin", "admin123");
        tapMenu(main, "Multi-owner picking");
        MultiOwnerPickActivity types = next(main, MultiOwnerPickActivity.class);
        tap(types, type);
        return types;
    }

    private static String ticked(RecyclerView rows) {
        StringBuilder plates = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only the child views attached to the RecyclerView are read, in screen order. Each
            // ticked row adds its tv1 text and one space, so a single tick gives "TRK-1001 ".
            if (((CheckBox) row.findViewById(R.id.checkBox)).isChecked()) plates.append(((TextView) row.findViewById(R.id.tv1)).getText()).append(' ');
        }
        return plates.toString();
    }
}
