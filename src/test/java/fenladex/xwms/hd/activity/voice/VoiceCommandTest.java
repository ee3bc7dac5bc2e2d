/*
 * Tests the assistant's voice loop on the main screen. The toolbar icon starts it, say() feeds a
 * recognised sentence to the latest SpeechRecognizer, and spoken() reads what TextToSpeech said
 * back. Commands switch tabs through getYewuSelected(), open the receipt flow or sign out, and an
 * unrecognised sentence gets a fallback reply. On the receipt detail, the assistant speaks the
 * item description. The second test confirms that signing out by voice ends the server session as
 * well as returning to LoginActivity.
 */
package fenladex.xwms.hd.activity.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.LoginActivity;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.activity.receipt.ReceiptCodeActivity;
import fenladex.xwms.hd.activity.receipt.ReceiptDetailActivity;
import fenladex.xwms.hd.activity.receipt.ReceiptListActivity;
import fenladex.xwms.hd.activity.receipt.ReceiptPrefActivity;

/** J07: the toolbar's assistant icon, spoken commands from the menu, and a spoken receipt prompt. */
public class VoiceCommandTest extends AppTest {

    @Test
    public void commandsOpenFlowsAndTheReceiptDetailSpeaks() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains(main.getString(R.string.receipt)));
        // The assistant icon starts listening and speaks its greeting.
        main.findViewById(R.id.toolbar_right2).performClick();
        assertEquals("ai助理上线，有什么我可以帮到你的?", spoken());

        say("我的");
        assertEquals(main.getString(R.string.haode), spoken());
        // This command is answered with the haode string and leaves getYewuSelected() false, until
        // the command said on the detail screen sets it.
        assertFalse(MainActivity.Companion.getYewuSelected());
        say("今天天气");
        assertEquals("我没理解你所说的，请重述一遍", spoken());
        // A recognised command opens a flow by itself, here ReceiptPrefActivity.
        say("收货");
        ReceiptPrefActivity prefs = next(main, ReceiptPrefActivity.class);

        RecyclerView list = prefs.findViewById(R.id.recyclerView);
        // measure(0, 0) is an UNSPECIFIED spec; with the layout that follows, the RecyclerView
        // creates its item views so the first one can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        ReceiptCodeActivity code = next(prefs, ReceiptCodeActivity.class);
        scan(code, R.id.editText, "RCV0001");
        ReceiptListActivity lines = next(code, ReceiptListActivity.class);
        scan(lines, R.id.editText, "SKU1002");
        next(lines, ReceiptDetailActivity.class);
        // The spoken text is passed as the assertion message, so a failure shows what was said.
        assertTrue(spoken(), spoken().contains("Cooking oil 1L"));
        say("业务");
        assertTrue(MainActivity.Companion.getYewuSelected());
    }

    @Test
    public void signOutSaidOnTheBusinessTabReturnsToSignIn() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains(main.getString(R.string.receipt)));
        main.findViewById(R.id.toolbar_right2).performClick();
        say("退出");
        next(main, LoginActivity.class);
        // No active row left in auth_session shows the session was closed on the server.
        assertEquals(0, server.query("SELECT * FROM auth_session WHERE active = 1").size());
    }

    /** The sentence the speech engine said last; the engine then reports it done. */
    private static String spoken() {
        // Idling first runs queued speech requests, so the last spoken text is current.
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    /** The recogniser, listening, hears the sentence. */
    private static void say(String sentence) {
        shadowOf(Looper.getMainLooper()).idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Fails unless the recogniser has been started with an intent, that is, unless the app is
        // listening.
        assertTrue(shadowOf(recognizer).getLastRecognizerIntent() != null);
        Bundle results = new Bundle();
        // The results list holds a single candidate sentence.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(sentence)));
        shadowOf(recognizer).triggerOnResults(results);
        // Idling again lets the app act on the result before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
