/*
 * Wraps an Android Path so edge drawing code can add segments and arcs to one outline, read back
 * through the public path field.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * The outline an EdgeTreatment draws: lines and arcs that join the current point.
 */
public class ShapePath {
    public final Path path = new Path();

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    /**
     * Adds the arc of the oval in (left, top, right, bottom) from startAngle, sweeping sweepAngle
     * degrees clockwise, joined to the current point by a line.
     */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        // With forceMoveTo false, the arc's start is joined to the current point by a line instead
        // of starting a new contour.
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
    }
}
