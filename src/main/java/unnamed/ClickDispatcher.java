/*
 * Turns a view click into a call on one shared callback, tagged with the sourceId fixed at
 * construction. A single method can then branch on that id to tell the views apart.
 */
package unnamed;

import android.view.View;

/**
 * Click listener a data-binding class hands to its views: a click is passed on to the binding
 * with the number of the view's click binding, so one binding method serves all of them.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ClickDispatcher(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onCallbackClick(sourceId, view);
    }

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View view);
    }
}
