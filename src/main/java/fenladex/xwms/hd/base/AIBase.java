package fenladex.xwms.hd.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import fenladex.xwms.hd.global.WmsApplication;

import unnamed.AppConstants;
import unnamed.ListenerRegistry;
import androidx.annotation.Nullable;

/**
 * Base whose hooks are all empty, so a subclass overrides only the ones it needs. By default
 * shouldIntercept returns false and exit finishes the activity.
 */
public abstract class AIBase extends BaseActivity implements View.OnClickListener {
    public static final Runnable NO_OP_RUNNABLE = new Runnable() { // from class: fenladex.xwms.hd.base.AIBase.1
        @Override // java.lang.Runnable
        public void run() {
        }
    };
    /**
     * Static, so it is shared by every instance. isLoading reads it, and nothing in this class
     * sets it.
     */
    public static boolean loading = false;
    /**
     * Starts as NO_OP_RUNNABLE, so running it before it is reassigned does nothing.
     */
    public static Runnable emptyRunnable = NO_OP_RUNNABLE;

    /**
     * The assistant's voice (TextToSpeech) and ears (SpeechRecognizer), made on first use, and the
     * handler that recognised sentences go to (set by setCurrent).
     */
    private static TextToSpeech tts;
    private static SpeechRecognizer recognizer;
    private static AIBase current;

    /**
     * What the assistant says is shown as a toast and spoken: errors stay long, other messages
     * short.
     */
    public static void showError(String message) {
        Toast.makeText(WmsApplication.instance, message, Toast.LENGTH_LONG).show();
        speak(message);
    }

    public static void showMessage(String message) {
        Toast.makeText(WmsApplication.instance, message, Toast.LENGTH_SHORT).show();
        speak(message);
    }

    /**
     * Each sentence replaces the one being spoken. When it has been said, the assistant listens
     * while it is online (loading) and stops listening once it is offline.
     */
    private static void speak(String text) {
        if (tts == null) {
            createEngine();
        }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "ai");
    }

    private static void listen() {
        if (!loading) {
            if (recognizer != null) {
                recognizer.cancel();
                ListenerRegistry.dispatchEvent(AppConstants.EVENT_LISTENING_END);
            }
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(WmsApplication.instance);
            recognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onReadyForSpeech(Bundle params) {
                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_LISTENING_START);
                }

                @Override
                public void onBeginningOfSpeech() {
                }

                @Override
                public void onRmsChanged(float rmsdB) {
                }

                @Override
                public void onBufferReceived(byte[] buffer) {
                }

                @Override
                public void onEndOfSpeech() {
                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_LISTENING_END);
                }

                @Override
                public void onError(int error) {
                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_LISTENING_END);
                }

                @Override
                public void onResults(Bundle results) {
                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_LISTENING_END);
                    List<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    // The best match goes to the bound handler, unless the assistant went offline
                    // meanwhile or the handler has voice input off.
                    if (loading && texts != null && !texts.isEmpty() && current != null && !current.shouldIntercept()) {
                        current.currentCommand = texts.get(0);
                        current.handleCommand(texts.get(0));
                    }
                }

                @Override
                public void onPartialResults(Bundle partialResults) {
                }

                @Override
                public void onEvent(int eventType, Bundle params) {
                }
            });
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
    }

    public static void showMessage(int resId) {
        showMessage(WmsApplication.instance.getString(resId));
    }

    /**
     * The voice command being handled and the one handled before it.
     */
    public String currentCommand = null;
    public String lastCommand = null;

    /**
     * Number and name lists handed to onQuantityChanged. Both start empty and the list references
     * never change.
     */
    public static class QtyData {
        public final List<Integer> numbers = new ArrayList<>();
        public final List<String> names = new ArrayList<>();
    }

    public boolean shouldIntercept() {
        return false;
    }

    /**
     * Binds the handler that recognised sentences are given to (handleCommand).
     */
    public static void setCurrent(AIBase activity) {
        current = activity;
    }

    /**
     * Starts the assistant afresh (at sign-in): offline, with a new speech engine; after each
     * sentence it has said, listening follows the assistant's state (see listen).
     */
    public static void reset() {
        loading = false;
        if (tts != null) {
            tts.shutdown();
        }
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        createEngine();
    }

    private static void createEngine() {
        tts = new TextToSpeech(WmsApplication.instance, status -> {
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                new Handler(Looper.getMainLooper()).post(AIBase::listen);
            }

            @Override
            public void onError(String utteranceId) {
                new Handler(Looper.getMainLooper()).post(AIBase::listen);
            }
        });
    }

    public static void dismissAll() {
    }

    public void handleCommand(String input) {
    }

    public static boolean isLoading() {
        return loading;
    }

    public void onDataLoaded() {
    }

    public void onRefresh() {
    }

    public void exit() {
        finish();
    }

    public void onPrepareSubmit() {
    }

    public void onConfirm() {
    }

    public void onQuantityChanged(QtyData data) {
    }

    public void onScanned() {
    }

    public void onSubmit() {
    }

    public void onItemSelected(int position) {
    }

    public void onItemClick(int position) {
    }

    public void onReset() {
    }

    public void onCancel() {
    }

    public void onNextKey() {
    }

    public void onPreviousKey() {
    }

    @Override // fenladex.xwms.hd.base.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@Nullable View v) {
    }
}
