/*
 * End-to-end tests of picking from the menu, tracing each task_detail line's status and
 * assignedUser in the server database. The screens run from the owners to a list type, then to the
 * task or load list, the lines, and the pick detail. Opening a line's detail assigns it to the
 * user, and leaving releases it. A location scan completes the line, and the list then reloads.
 * openLoad is the shared path through Alpha Foods by cart. line reads one task line.
 */
package fenladex.xwms.hd.activity.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J14: picking a line of an order from the menu; the location checks, skip/replenish at JHZC-01, release on leaving. */
public class PickingTest extends AppTest {

    @Test
    public void pickALineByPickTaskFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        tapMenu(main, "Picking");
        CompanyActivity companies = next(main, CompanyActivity.class);
        waitUntil("the owners", () -> screenText(companies).contains("Beta Goods"));
        tap(companies, "Alpha Foods");
        TypeActivity types = next(companies, TypeActivity.class);
        tap(types, "By pick task");
        TaskListActivity tasks = next(types, TaskListActivity.class);
        // Waiting for the whole SO0001 row and the start of SO0002 shows the list has been filled.
        waitUntil("the tasks", () -> screenText(tasks).contains("SO0001\nCorner Market\nOpen\n5\n0 / 2\nSO0002\n"));
        tap(tasks, "SO0001");
        OrderSelectActivity orders = next(tasks, OrderSelectActivity.class);
        tap(orders, "SO0001");
        TaskSelectActivity lines = next(orders, TaskSelectActivity.class);
        waitUntil("the lines", () -> screenText(lines).contains("Rice 5kg\nL20250101\n3Case\nCase\nA-01-01\n"));
        assertTrue(screenText(lines).contains("Cooking oil 1L\nL20250201\n2Case\nCase\nA-01-02\n"));
        tap(lines, "A-01-01");
        TaskSelect2Activity sameLot = next(lines, TaskSelect2Activity.class);
        tap(sameLot, "A-01-01");
        PickDetailActivity detail = next(sameLot, PickDetailActivity.class);
        assertEquals("admin", line(1).get("assignedUser"));
        assertTrue(screenText(detail).contains("SKU1001\nItem name\nRice 5kg\nQty\n3Case\n"));
        // Skip and replenish are hidden for a line whose location is not the transit location,
        // unlike the JHZC-01 line in the next test.
        assertEquals(View.GONE, detail.findViewById(R.id.container).getVisibility()); // no skip/replenish here
        scan(detail, R.id.editLoc, "a-01-01"); // the check ignores case
        closed(detail);
        // The same-lot list held only this line, so it closes too once the line reads done.
        closed(sameLot); // its one line reads done, so the same-lot list closes
        assertEquals("Done", lastToast());
        assertEquals(900, line(1).get("status"));
        assertEquals(100, line(2).get("status"));
        Map<String, Object> stock = server.query("SELECT onHandQty, allocatedQty FROM location_inventory WHERE id = 1").get(0);
        // 204 on hand with nothing allocated is consistent with three twelve-unit cases, 36 units,
        // taken from 240, and the allocation released.
        assertEquals(204, stock.get("onHandQty"));
        assertEquals(0, stock.get("allocatedQty"));
        // Back on the line list, the picked line drops out once the list reloads, and the other
        // line stays.
        waitUntil("the picked line to leave the list", () -> !screenText(lines).contains("A-01-01"));
        assertTrue(screenText(lines).contains("A-01-02"));
    }

    @Test
    public void locationChecksAndLeavingReleasesTheLine() {
        signIn("admin", "admin123");
        CompanyActivity companies = start(CompanyActivity.class);
        waitUntil("the owners", () -> screenText(companies).contains("Alpha Foods"));
        tap(companies, "Alpha Foods");
        TypeActivity types = next(companies, TypeActivity.class);
        tap(types, "By cart");
        // By cart, a load is ticked and confirmed, which leads to that load's lines.
        LoadMultSelectActivity loads = next(types, LoadMultSelectActivity.class);
        tap(loads, "TRK-1001");
        click(loads, R.id.confirm);
        TaskSelectActivity lines = next(loads, TaskSelectActivity.class);
        waitUntil("the load's lines", () -> screenText(lines).contains("JHZC-01"));
        tap(lines, "JHZC-01");
        PickDetailActivity detail = next(lines, PickDetailActivity.class);
        // Alpha Foods picks with rfPickMode 1: at the transit location the user may skip or replenish
        waitUntil("skip and replenish", () -> detail.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        scan(detail, R.id.editLoc, "");
        assertEquals("Location is required", lastToast());
        scan(detail, R.id.editLoc, "A-01-01");
        assertEquals("Location check failed", lastToast());
        assertFalse(detail.isFinishing());
        assertEquals("admin", line(4).get("assignedUser"));
        back(detail);
        waitUntil("the line released", () -> line(4).get("assignedUser") == null);
        assertEquals(100, line(4).get("status"));
        assertNull(line(3).get("assignedUser"));
    }

    @Test
    public void aRefusedLineShowsWhyAndReloadsTheList() {
        TaskSelectActivity lines = openLoad(signIn("admin", "admin123"), "TRK-1001");
        waitUntil("the lines", () -> screenText(lines).contains("A-01-02"));
        // The line is set to 900 directly in the database, so the app's list still shows it as
        // open.
        server.query("UPDATE task_detail SET status = 900 WHERE id = 2"); // done on another handheld meanwhile
        tap(lines, "A-01-02");
        // Tapping a line that is already done shows the server's reason, and the list reloads
        // without it.
        waitUntil("the refusal", () -> "task line 2 is already completed".equals(lastToast()));
        waitUntil("the list reloaded", () -> !screenText(lines).contains("A-01-02"));
        assertTrue(screenText(lines).contains("A-01-01"));
    }

    @Test
    public void aTwoPhaseLineGoesToTransitThenIsPicked() {
        TaskSelectActivity lines = openLoad(signIn("admin", "admin123"), "TRK-2001");
        waitUntil("the line", () -> screenText(lines).contains("B-01-01"));
        tap(lines, "B-01-01");
        PickDetailActivity toTransit = next(lines, PickDetailActivity.class);
        assertTrue(screenText(toTransit).contains("Move to transit location"));
        scan(toTransit, R.id.editLoc, "B-01-01");
        scan(toTransit, R.id.transitionLoc, "JHZC-02");
        closed(toTransit);
        assertEquals(200, line(12).get("status"));
        waitUntil("the line at the transit location", () -> screenText(lines).contains("JHZC-02"));
        tap(lines, "JHZC-02");
        PickDetailActivity pick = next(lines, PickDetailActivity.class);
        assertTrue(screenText(pick).contains("Execute task"));
        scan(pick, R.id.editLoc, "JHZC-02");
        closed(pick);
        assertEquals(900, line(12).get("status"));
        // Only the second pass completes the line: status 900, and the shipment line records 24
        // picked.
        assertEquals(24, server.query("SELECT pickedQty FROM shipment_detail WHERE id = 12").get(0).get("pickedQty"));
    }

    @Test
    public void withAutoNextOnTheNextLineOpensAfterAPick() {
        MainActivity main = signIn("admin", "admin123");
        main.findViewById(R.id.wode).performClick(); // switches to WH02, where auto-next is on
        waitUntil("the warehouses", () -> screenText(main).contains("North warehouse"));
        tap(main, "North warehouse");
        main.findViewById(R.id.yewu).performClick();
        TaskSelectActivity lines = openLoad(main, "TRK-3001");
        waitUntil("the lines", () -> screenText(lines).contains("B-01-01"));
        // The first line picked is at A-01-01, and the list shows the load has a B-01-01 line as
        // well.
        tap(lines, "A-01-01");
        PickDetailActivity first = next(lines, PickDetailActivity.class);
        scan(first, R.id.editLoc, "A-01-01");
        closed(first);
        PickDetailActivity second = next(lines, PickDetailActivity.class);
        assertTrue(screenText(second).contains("Cooking oil 1L"));
        assertEquals(900, line(7).get("status"));
        assertEquals("admin", line(13).get("assignedUser"));
    }

    /**
     * openLoad always goes through Alpha Foods by cart, ticks the one load given, and confirms it.
     */
    private TaskSelectActivity openLoad(MainActivity main, String load) {
        tapMenu(main, "Picking");
        CompanyActivity companies = next(main, CompanyActivity.class);
        waitUntil("the owners", () -> screenText(companies).contains("Alpha Foods"));
        tap(companies, "Alpha Foods");
        TypeActivity types = next(companies, TypeActivity.class);
        tap(types, "By cart");
        LoadMultSelectActivity loads = next(types, LoadMultSelectActivity.class);
        waitUntil("the loads", () -> screenText(loads).contains(load));
        tap(loads, load);
        click(loads, R.id.confirm);
        return next(loads, TaskSelectActivity.class);
    }

    private Map<String, Object> line(int id) {
        // Only status and assignedUser are read; get(0) assumes the id exists.
        return server.query("SELECT status, assignedUser FROM task_detail WHERE id = ?", id).get(0);
    }
}
