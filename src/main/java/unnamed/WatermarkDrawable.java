/*
 * Tiles repeated text across the drawable's bounds as a rotated watermark. Callers set the text,
 * color and size before drawing. Draw then rotates the canvas by angle, spaces rows a tenth of the
 * bounds' diagonal apart and shifts every other row by one text width, so the words alternate in a
 * checkerboard.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.autolayout.utils.AutoUtils;

public class WatermarkDrawable extends Drawable {
    public int color;
    public Paint paint;
    public String text;
    public int textSize;
    /**
     * Degrees, applied about the canvas origin; there is no setter, so it is assigned directly.
     */
    public float angle;


    public WatermarkDrawable() {
        paint = new Paint();
        textSize = 17;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // 获取Drawable的宽度和高度
        int drawableWidth = getBounds().right;
        int drawableHeight = getBounds().bottom;

        // 计算对角线长度，以确保在对角线方向上覆盖
        int diagonalLength = (int) Math.sqrt(drawableWidth * drawableWidth + drawableHeight * drawableHeight);

        // 设置Paint对象的属性
        paint.setColor(color);
        paint.setTextSize(AutoUtils.getPercentHeightSize(textSize));
        paint.setAntiAlias(true);

        float textWidth = paint.measureText(text);
        int drawTime = 0;
        // 透明背景
        canvas.drawColor(Color.TRANSPARENT);
        // 对角线方向进行渲染
        canvas.save();
        canvas.rotate(angle);
        // For 300 by 400 bounds the diagonal is 500, giving rows every 50 pixels from y 50 to 500,
        // ten rows in all.
        int offset = diagonalLength / 10;
        // a zero row step or zero text width would never leave the loops
        if (offset > 0 && textWidth > 0) {
            for (int y = offset; y <= diagonalLength; y = y + offset) {
                // Even rows start at minus the width and odd rows one text width later; steps of
                // two text widths leave gaps that the neighbouring row fills.
                float start = -drawableWidth + (drawTime++ % 2) * textWidth;
                while (start < drawableWidth) {
                    canvas.drawText(text, start, y, paint);
                    start += 2 * textWidth;
                }
            }
        }
        // Undoes the rotation so later drawing on this canvas is unaffected.
        canvas.restore();
    }


    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
