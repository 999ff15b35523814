package com.braterex.koutu.view;
// SKELETON: to be written.
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
public class DegreeSeekBar extends View {
    public DegreeSeekBar(Context context) { super(context); }
    public DegreeSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setCurrentDegrees(int d) {}
    public void setDegreeRange(int min, int max) {}
    public void setScrollingListener(ScrollingListener l) {}
    public interface ScrollingListener { void onScrollStart(); void onScroll(int degrees); void onScrollEnd(); }
}
