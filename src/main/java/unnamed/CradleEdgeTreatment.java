/*
 * Draws an edge as a straight line with a circular notch: a cradle circle around a centre point,
 * joined to the line by two small corner arcs. The fields only store numbers and getEdgePath reads
 * them on every call, so a setter change shows on the next path. Interpolation runs from no notch
 * at 0 to the full cradle at 1. The constructor leaves cradleWidth at 0, and while it stays 0
 * every path is a plain line.
 */
package unnamed;

/**
 * 带摇篮形状的边缘。
 *
 * <p>由两个圆角和一个弧状组成。
 */
public class CradleEdgeTreatment extends EdgeTreatment {

    public static final int ANGLE_90 = 90;
    public static final int ANGLE_270 = 270;
    public static final int ANGLE_180 = 180;

    public static final int ANGLE_HALF = ANGLE_180;

    /**
     * Gap around the fab circle on each side of the notch.
     */
    public float cradleWidth;
    public float fabDiameter;
    public float roundedCornerSize;
    public float cradleVerticalOffset;

    /**
     * Shifts the notch centre away from the edge midpoint.
     */
    public float horizontalOffset;

    /**
     * @param fabDiameter          摇篮中间位置圆的直径
     * @param roundedCornerSize    角大小，值越高，角越圆
     * @param cradleVerticalOffset 摇篮中部垂直偏移量，不能为负
     */
    public CradleEdgeTreatment(
            float fabDiameter, float roundedCornerSize, float cradleVerticalOffset) {
        this.fabDiameter = fabDiameter;
        this.roundedCornerSize = roundedCornerSize;
        this.cradleVerticalOffset = cradleVerticalOffset;

        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }

        horizontalOffset = 0;
    }

    @Override
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        if (cradleWidth == 0) {
            shapePath.lineTo(length, 0);
            return;
        }

        // Radius of the cradle circle. Example: fabDiameter 56 and cradleWidth 8 give (56 + 16) /
        // 2 = 36.
        float interCradleOffset = (fabDiameter + cradleWidth * 2) / 2f;
        // Corner radius scales with interpolation; at 0 the corners vanish.
        float range = roundedCornerSize * interpolation;

        // Distance from the edge to the circle centre, blended linearly from interCradleOffset at
        // 0 to cradleVerticalOffset at 1; radius 36, offset 0 and interpolation 0.5 give 18.
        float verticalOffset = (interpolation * cradleVerticalOffset) + (1f - interpolation) * interCradleOffset;

        float absoluteOffset = verticalOffset / interCradleOffset;
        // At one radius or more the circle no longer crosses the edge, so no notch is drawn;
        // interpolation 0 gives a ratio of 1 and lands here.
        if (absoluteOffset >= 1f) {
            shapePath.lineTo(length, 0);
            return;
        }

        // The corner circle of radius range touches the cradle circle, so their centres are
        // interCradleOffset + range apart. Example: 36 and 8 with verticalOffset 0 give cathetus
        // sqrt(44² − 8²) ≈ 43.3.
        float distance = interCradleOffset + range;
        float offset = (verticalOffset + range);
        // 从中点到相切点的水平距离
        float cathetus = (float) Math.sqrt((distance * distance) - (offset * offset));

        float midX = (length / 2f) + horizontalOffset;
        float leftX = midX - cathetus;
        float rightX = midX + cathetus;

        // Tangent angle shared by both corner arcs; cathetus 43.3 over offset 8 gives about 79.5
        // degrees.
        float angle = (float) Math.toDegrees(Math.atan(cathetus / offset));
        float startX = leftX - range;
        shapePath.lineTo(startX, 0);
        float complement = ANGLE_90 - angle;
        // Left corner circle is centred at (leftX, range) with radius range and runs from 270
        // degrees by angle, e.g. 270 to 349.5.
        shapePath.addArc(startX, 0, leftX + range, range * 2, ANGLE_270, angle);

        // Cradle circle is centred at (midX, −verticalOffset): start 90 + angle and sweep
        // −2·angle, e.g. 169.5 and −159, ending at 10.5, the mirror of the start about 90 degrees.
        shapePath.addArc(
                midX - interCradleOffset,
                -interCradleOffset - verticalOffset,
                midX + interCradleOffset,
                interCradleOffset - verticalOffset,
                ANGLE_HALF - complement,
                2 * complement - ANGLE_180);

        // Mirrors the left corner, running from 270 − angle to 270, e.g. 190.5 to 270.
        shapePath.addArc(
                rightX - range, 0, rightX + range, range * 2, ANGLE_270 - angle, angle);
        shapePath.lineTo(length, 0);
    }

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    public float getFabDiameter() {
        return fabDiameter;
    }

    public float getRoundedCornerSize() {
        return roundedCornerSize;
    }

    /**
     * @return 摇篮处中间部分的宽度。
     */
    public float getCradleWidth() {
        return cradleWidth;
    }

    /**
     * @return 摇篮中部分的水平偏移量。
     */
    public float getHorizontalOffset() {
        return horizontalOffset;
    }

    /**
     * @param cradleVerticalOffset 摇篮部分中部垂直偏移量。
     */
    public void setCradleVerticalOffset(float cradleVerticalOffset) {
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    /**
     * @param fabDiameter 摇篮部分中间圆的直径
     */

    public void setFabDiameter(float fabDiameter) {
        this.fabDiameter = fabDiameter;
    }

    /**
     * @param roundedCornerSize 角大小，值越高，角越圆
     */
    public void setRoundedCornerSize(float roundedCornerSize) {
        this.roundedCornerSize = roundedCornerSize;
    }

    /**
     * @param cradleWidth 摇篮处中间部分的宽度。
     */
    public void setCradleWidth(float cradleWidth) {
        this.cradleWidth = cradleWidth;
    }

    /**
     * @param horizontalOffset 摇篮中部分的水平偏移量。
     */
    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }
}
