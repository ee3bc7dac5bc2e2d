package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback for failures; the exception is never null.
 */
public interface ErrorListener {
    /**
     * Invoked with an error describing why it is failed.
     **/
    void onError(@NonNull Exception e);
}
