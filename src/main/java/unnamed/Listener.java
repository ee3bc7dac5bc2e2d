/*
 * ListenerRegistry passes the event type to every method, so one listener can answer differently
 * for each event.
 */
package unnamed;

/**
 * Receiver of the events ListenerRegistry dispatches by type.
 */
public interface Listener {
    void onEvent(int eventType);

    /**
     * True while the listener must not get the event (for example its activity is finishing).
     */
    boolean isFinished(int eventType);

    /**
     * Higher values are served first by ListenerRegistry.dispatchSorted.
     */
    int getPriority(int eventType);
}
