/*
 * Hands out increasing long numbers through an atomic field updater, so concurrent callers each
 * get a distinct value; the counter starts at 1, so the first nextNumber call returns 2.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SequenceCounter {
    // Updates the "number" field, looked up by name
    public static final AtomicLongFieldUpdater numberUpdater = AtomicLongFieldUpdater.newUpdater(SequenceCounter.class, "number");

    @NonNull
    private volatile long number;

    public SequenceCounter() {
        number = 1;
    }

    public final long nextNumber() {
        return numberUpdater.incrementAndGet(this);
    }
}
