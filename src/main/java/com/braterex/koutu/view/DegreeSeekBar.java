/*
 * Turns horizontal touch positions into whole degrees and draws the range as a ruler with the
 * current value marked. A touch's x is scaled over the width less an inset at each side, clamped
 * to the range, and reported to the listener only when it changes. toX is the inverse mapping, so
 * ticks and the mark line up with where a touch lands. Set the range, with min below max, before
 * drawing. Set a listener before any touch arrives, because onTouchEvent calls it directly.
 */
package com.braterex.koutu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler over a range of whole degrees: the mark follows the finger along it, and the
 * value under the mark is drawn above it and handed to the listener.
 */
public class DegreeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Keeps the end ticks and their labels clear of the edges.
    private final float inset;
    private int currentDegrees;
    private int minDegrees;
    private int maxDegrees;
    private ScrollingListener scrollingListener;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        inset = 16 * density;
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentDegrees(int currentDegrees) {
        this.currentDegrees = currentDegrees;
        invalidate();
    }

    public void setDegreeRange(int minDegrees, int maxDegrees) {
        this.minDegrees = minDegrees;
        this.maxDegrees = maxDegrees;
        invalidate();
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrollingListener.onScrollStart();
                // Falls through: the press itself moves the mark.
            case MotionEvent.ACTION_MOVE:
                // Example: at density 1 the inset is 16, so a 300-wide view has 268 usable pixels.
                // With a range of -45..45, a touch at x=150 gives 134/268 = 0.5, times 90 is 45,
                // so degrees = -45 + 45 = 0.
                int degrees = minDegrees + Math.round((event.getX() - inset) / (getWidth() - 2 * inset)
                        * (maxDegrees - minDegrees));
                // Touches in the inset margins or past the edges land on the range ends; x=0 gives
                // a negative fraction and becomes minDegrees.
                degrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
                // Moves that stay within one degree's span neither call onScroll nor redraw.
                if (degrees != currentDegrees) {
                    currentDegrees = degrees;
                    scrollingListener.onScroll(degrees);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollingListener.onScrollEnd();
                break;
        }
        // Every event is consumed so that later moves and the up event keep coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Ticks rise from a baseline at three quarters of the height, in units of an eighth of the
        // height. Multiples of 10 get two units and other multiples of 5 get one. The current mark
        // gets three units, with its label half a unit above it.
        float baseline = getHeight() * 3 / 4f;
        float tick = getHeight() / 8f;
        paint.setColor(Color.GRAY);
        for (int degrees = minDegrees; degrees <= maxDegrees; degrees++) {
            if (degrees % 5 == 0) {
                float x = toX(degrees);
                canvas.drawLine(x, baseline - (degrees % 10 == 0 ? 2 * tick : tick), x, baseline, paint);
            }
        }
        float x = toX(currentDegrees);
        paint.setColor(Color.BLACK);
        canvas.drawLine(x, baseline - 3 * tick, x, baseline, paint);
        canvas.drawText(String.valueOf(currentDegrees), x, baseline - 3.5f * tick, paint);
    }

    private float toX(int degrees) {
        // minDegrees maps to x = inset and maxDegrees to width minus inset, which matches the
        // scaling in onTouchEvent.
        return inset + (getWidth() - 2 * inset) * (degrees - minDegrees) / (maxDegrees - minDegrees);
    }

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int degrees);

        void onScrollEnd();
    }
}
