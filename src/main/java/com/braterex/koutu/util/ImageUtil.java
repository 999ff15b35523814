package com.braterex.koutu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.braterex.koutu.bean.WatermarkText;

/**
 * Draws text watermarks onto copies of a bitmap. Sizes and offsets are in dp; each method returns
 * a new bitmap of the source's size, or null for a null source, and leaves the source as it was.
 */
public class ImageUtil {

    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color,
            int paddingLeft, int paddingTop) {
        return drawText(context, bitmap, text, size, color, 0, 0, paddingLeft, paddingTop);
    }

    public static Bitmap drawTextToTopCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        return drawText(context, bitmap, text, size, color, 1, 0, 0, 0);
    }

    public static Bitmap drawTextToRightTop(Context context, Bitmap bitmap, String text, int size, int color,
            int paddingRight, int paddingTop) {
        return drawText(context, bitmap, text, size, color, 2, 0, paddingRight, paddingTop);
    }

    public static Bitmap drawTextToLeftCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        return drawText(context, bitmap, text, size, color, 0, 1, 0, 0);
    }

    public static Bitmap drawTextToCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        return drawText(context, bitmap, text, size, color, 1, 1, 0, 0);
    }

    public static Bitmap drawTextToRightCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        return drawText(context, bitmap, text, size, color, 2, 1, 0, 0);
    }

    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size, int color,
            int paddingLeft, int paddingBottom) {
        return drawText(context, bitmap, text, size, color, 0, 2, paddingLeft, paddingBottom);
    }

    public static Bitmap drawTextToBottomCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        return drawText(context, bitmap, text, size, color, 1, 2, 0, 0);
    }

    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
            int paddingRight, int paddingBottom) {
        return drawText(context, bitmap, text, size, color, 2, 2, paddingRight, paddingBottom);
    }

    /**
     * Repeats the text in rows over the whole image, turned by the watermark's rotation.
     */
    public static Bitmap createFullImageWaterMark(Bitmap bitmap, WatermarkText watermarkText, Context context) {
        if (bitmap == null) return null;
        Paint paint = createPaint(context, watermarkText.getTextSize(), watermarkText.getTextColor());
        Rect bounds = getTextBounds(paint, watermarkText.getText());
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int width = result.getWidth();
        int height = result.getHeight();
        canvas.rotate(watermarkText.getRotation(), width / 2f, height / 2f);
        // The rows reach past every edge, so the turned grid still covers the corners.
        int diagonal = (int) Math.hypot(width, height);
        int stepX = bounds.width() + dp2px(context, 20);
        int stepY = bounds.height() * 3;
        for (int y = (height - diagonal) / 2; y < (height + diagonal) / 2 + stepY; y += stepY) {
            for (int x = (width - diagonal) / 2; x < (width + diagonal) / 2; x += stepX) {
                canvas.drawText(watermarkText.getText(), x, y, paint);
            }
        }
        return result;
    }

    private static Paint createPaint(Context context, float size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        return paint;
    }

    private static Rect getTextBounds(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Draws the text on a copy of the bitmap in one cell of a 3x3 grid: column and row are 0 for
     * left or top, 1 for the centre, 2 for right or bottom; the paddings keep it off the edges.
     */
    private static Bitmap drawText(Context context, Bitmap bitmap, String text, int size, int color,
                                   int column, int row, int paddingX, int paddingY) {
        if (bitmap == null) return null;
        Paint paint = createPaint(context, size, color);
        Rect bounds = getTextBounds(paint, text);
        int spaceX = bitmap.getWidth() - bounds.width() - 2 * dp2px(context, paddingX);
        int spaceY = bitmap.getHeight() - bounds.height() - 2 * dp2px(context, paddingY);
        int left = dp2px(context, paddingX) + spaceX * column / 2;
        int top = dp2px(context, paddingY) + spaceY * row / 2;
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawText(text, left - bounds.left, top - bounds.top, paint);
        return result;
    }

    private static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
