/*
 * End-to-end tests of staging an outbound container at the dock from the handheld, driven through
 * the real screens against the test server's database. The first test goes from the menu to the
 * scan screen and on to the detail screen. There a location and then a cage are scanned, and the
 * joined container and cage rows are checked. The second test starts the scan screen directly and
 * walks through each refusal. It then checks that the container row is left unchanged.
 */
package fenladex.xwms.hd.activity.dockStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J18: staging an outbound container at the recommended location into a new cage; what is refused. */
public class StageTest extends AppTest {

    @Test
    public void stageAContainerIntoANewCageFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        tapMenu(main, "Staging");
        DockStageActivity scanScreen = next(main, DockStageActivity.class);
        scan(scanScreen, R.id.editText, "TC0002"); // the transport container code finds OC0002
        // The detail screen opens only once the scanned transport container code has been resolved
        // to its outbound container.
        DockStageDetailActivity detail = next(scanScreen, DockStageDetailActivity.class);
        // Screen text is read in layout order, so this checks the scanned code, OC0002 and the
        // recommended STAGE-01 in sequence.
        assertTrue(screenText(detail).contains("TC0002\nCUST02\nSO0002\nOC0002\nSTAGE-01\n"));
        // A location other than the recommended one is refused on the spot, before any cage is
        // scanned.
        scan(detail, R.id.stageLoc, "STAGE-02");
        assertEquals("Stage location differs from the recommended one", lastToast());
        scan(detail, R.id.stageLoc, "STAGE-01");
        // Scanning the cage is what submits the staging; no confirm button is pressed in this
        // flow.
        scan(detail, R.id.cagecar, "CG09");
        waitUntil("staged", detail::isFinishing);
        assertEquals("Done", lastToast());
        // The join on cageId checks both rows at once: the container and the new cage CG09 must
        // both carry STAGE-01.
        Map<String, Object> container = server.query("SELECT c.stageLoc, c.status, g.code cage, g.stageLoc cageLoc FROM ship_container c"
                + " JOIN cage g ON g.id = c.cageId WHERE c.code = 'OC0002'").get(0);
        assertEquals("STAGE-01", container.get("stageLoc"));
        assertEquals(300, container.get("status"));
        assertEquals("CG09", container.get("cage"));
        assertEquals("STAGE-01", container.get("cageLoc"));
    }

    @Test
    public void emptyUnknownAndClosedCageAreRefused() {
        signIn("admin", "admin123");
        // This starts the scan screen directly, skipping the menu the first test goes through.
        DockStageActivity scanScreen = start(DockStageActivity.class);
        // An empty scan is refused locally with a prompt, so lastToast can be read without
        // waiting.
        scan(scanScreen, R.id.editText, "");
        assertEquals("Scan the container LPN", lastToast());
        scan(scanScreen, R.id.editText, "OC9999");
        waitUntil("the server's answer", () -> "outbound container OC9999 not found".equals(lastToast()));
        scan(scanScreen, R.id.editText, "OC0001");
        DockStageDetailActivity detail = next(scanScreen, DockStageDetailActivity.class);
        click(detail, R.id.confirm);
        assertEquals("Stage location is required", lastToast());
        // Typing into the field fills it without the Enter-key check, so only the confirm press
        // checks the location here.
        type(detail, R.id.stageLoc, "STAGE-02"); // no check on Enter: confirm checks it again
        click(detail, R.id.confirm);
        assertEquals("Stage location differs from the recommended one", lastToast());
        scan(detail, R.id.stageLoc, "STAGE-01");
        // The server refuses the closed cage, so the test waits for its reply rather than reading
        // the toast at once.
        scan(detail, R.id.cagecar, "CG02"); // closed cage
        waitUntil("the server's answer", () -> "cage CG02 is closed".equals(lastToast()));
        // After the refusal the screen stays open, and OC0001 keeps status 100, which shows
        // nothing was written.
        assertFalse(detail.isFinishing());
        assertEquals(100, server.query("SELECT status FROM ship_container WHERE code = 'OC0001'").get(0).get("status"));
    }
}
