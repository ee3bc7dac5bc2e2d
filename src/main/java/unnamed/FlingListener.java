/*
 * Callback for a fling gesture, given two motion events and both velocities, returning a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
