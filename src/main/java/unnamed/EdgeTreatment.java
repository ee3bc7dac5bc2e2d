/*
 * Appends a straight line to (length, 0) on the given path; interpolation plays no part in this
 * plain edge.
 */
package unnamed;

/**
 * Draws one edge of a shape into a ShapePath, from (0, 0) to (length, 0). This plain edge is a
 * straight line; CradleEdgeTreatment draws a cradle into it.
 */
public class EdgeTreatment {
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }
}
