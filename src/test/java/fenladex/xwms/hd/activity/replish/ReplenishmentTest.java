/*
 * Exercises the replenishment screens against the server. Choosing a preference, an owner and a
 * task (or, in location mode, a source location) leads to the line list, and a line is executed by
 * typing its from and to locations. After the screens act, each test checks the server tables: the
 * line's status, toLoc and assignedUser through line(), and stock per location through onHand().
 * tasksOf() and openTask() hold the shared navigation, each waiting for the asynchronously loaded
 * list to show the wanted entry before tapping it.
 */
package fenladex.xwms.hd.activity.replish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import unnamed.ActivityStack;

/** J16: replenishment from the menu through pref, owner, task and line to the executed move. */
public class ReplenishmentTest extends AppTest {

    /**
     * The app hooks ActivityStack (which the line screen uses to reach the list) to its Application
     * once per process; Robolectric makes a new Application per test in the same process.
     */
    @Before
    public void followScreensOfThisApplication() {
        // Unregistering first keeps the callback from being registered twice on the same
        // Application; removing an absent callback does nothing.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
    }

    @Test
    public void replenishOneLineFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Replenishment"));
        tap(main, "Replenishment");
        PrefActivity prefs = next(main, PrefActivity.class);
        tap(prefs, "Standard replenishment");
        ReplishDetailListActivity lines = openTask(next(prefs, CompanyActivity.class), "Alpha Foods", "RP0001");
        assertTrue(screenText(lines).contains("SKU1002"));
        tap(lines, "SKU1001");
        ReplishDetailActivity line = next(lines, ReplishDetailActivity.class);
        assertTrue(screenText(line).contains("Rice 5kg\n1PL\n")); // 480 each of a 480-each pallet
        type(line, R.id.editLoc, "B-01-01");
        type(line, R.id.toloc, "A-01-01");
        click(line, R.id.confirm);
        // The line screen finishes once the server has accepted the move.
        waitUntil("the line done", line::isFinishing);
        assertEquals("Done", lastToast());
        // The list reloads after the line closes, so the done line drops out while SKU1002 stays.
        waitUntil("the line leaves the list", () -> !screenText(lines).contains("SKU1001"));
        assertTrue(screenText(lines).contains("SKU1002"));
        assertEquals(900, line(8).get("status"));
        // The pallet's 480 units are counted in A-01-01's total of 720, and B-01-01 still holds
        // 480.
        assertEquals(720, onHand("A-01-01", "SKU1001"));
        assertEquals(480, onHand("B-01-01", "SKU1001"));
    }

    @Test
    public void locationModeListsBySourceAndMayPutElsewhere() {
        signIn("admin", "admin123");
        // start() opens the owner screen directly; this owner's tasks are listed by source
        // location rather than by task code.
        TaskListActivity tasks = tasksOf(start(CompanyActivity.class), "Beta Goods");
        waitUntil("the source locations", () -> screenText(tasks).contains("B-01-03"));
        assertTrue(screenText(tasks).contains("B-01-03\nB\n20CS\n")); // 480 each = 20 cases of 24, under a 960 pallet
        tap(tasks, "B-01-03");
        ReplishDetailListActivity lines = next(tasks, ReplishDetailListActivity.class);
        tap(lines, "SKU2001");
        ReplishDetailActivity line = next(lines, ReplishDetailActivity.class);
        type(line, R.id.editLoc, "B-01-03");
        type(line, R.id.toloc, "A-01-03"); // the plan says A-01-04
        click(line, R.id.confirm);
        waitUntil("the line done", line::isFinishing);
        assertEquals("Done", lastToast());
        // The typed target replaces the planned one in toLoc.
        assertEquals("A-01-03", line(10).get("toLoc"));
        assertEquals(900, line(10).get("status"));
        assertEquals(480, onHand("A-01-03", "SKU2001"));
    }

    @Test
    public void wrongLocationsAreRefusedAndLeavingReleasesTheLine() {
        signIn("admin", "admin123");
        ReplishDetailListActivity lines = openTask(start(CompanyActivity.class), "Alpha Foods", "RP0001");
        tap(lines, "SKU1002");
        ReplishDetailActivity line = next(lines, ReplishDetailActivity.class);
        // Opening a line assigns it to the signed-in user on the server.
        assertEquals("admin", line(9).get("assignedUser"));
        type(line, R.id.editLoc, "B-01-01");
        type(line, R.id.toloc, "A-01-02");
        click(line, R.id.confirm);
        // A wrong from location is refused, and its field is emptied for a rescan.
        assertEquals("From location does not match", lastToast());
        assertEquals("", ((TextView) line.findViewById(R.id.editLoc)).getText().toString());
        type(line, R.id.editLoc, "B-01-02");
        type(line, R.id.toloc, "A-01-03");
        click(line, R.id.confirm);
        assertEquals("To location does not match", lastToast());
        back(line);
        // Leaving the line clears assignedUser, puts its status back to 100 and moves no stock.
        waitUntil("the line released", () -> line(9).get("assignedUser") == null);
        assertEquals(100, line(9).get("status"));
        assertEquals(480, onHand("B-01-02", "SKU1002"));
    }

    @Test
    public void aLineHeldByAnotherUserShowsTheServerMessage() {
        // The line is assigned to another user directly in the database before the app loads it.
        server.query("UPDATE task_detail SET assignedUser = 'picker' WHERE id = 9");
        signIn("admin", "admin123");
        ReplishDetailListActivity lines = openTask(start(CompanyActivity.class), "Alpha Foods", "RP0001");
        tap(lines, "SKU1002");
        waitUntil("the server's answer", () -> String.valueOf(lastToast()).contains("picker"));
        // No line screen is started; the toast carries the server's message, which names the
        // holder.
        assertNull(shadowOf(lines).getNextStartedActivity());
        assertEquals("picker", line(9).get("assignedUser"));
    }

    /**
     * Waits for the owners to load, taps the owner and returns the task screen that opens.
     */
    private TaskListActivity tasksOf(CompanyActivity companies, String owner) {
        waitUntil("the owners", () -> screenText(companies).contains(owner));
        tap(companies, owner);
        return next(companies, TaskListActivity.class);
    }

    private ReplishDetailListActivity openTask(CompanyActivity companies, String owner, String task) {
        TaskListActivity tasks = tasksOf(companies, owner);
        waitUntil("the tasks", () -> screenText(tasks).contains(task));
        tap(tasks, task);
        return next(tasks, ReplishDetailListActivity.class);
    }

    private Map<String, Object> line(int id) {
        // get(0) throws when the id has no row.
        return server.query("SELECT status, toLoc, assignedUser FROM task_detail WHERE id = ?", id).get(0);
    }

    private int onHand(String location, String item) {
        // SUM over no rows yields null, which is read as 0; casting to Number covers whichever
        // numeric type the database returns.
        Object qty = server.query("SELECT SUM(onHandQty) q FROM location_inventory WHERE warehouseCode = 'WH01' AND itemCode = ?"
                + " AND locationCode = ?", item, location).get(0).get("q");
        return qty == null ? 0 : ((Number) qty).intValue();
    }
}
