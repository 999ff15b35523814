package com.xiaopo.flying.puzzle;
// SKELETON: to be written.
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import java.util.List;
public class PuzzleView extends View {
    public PuzzleView(Context context) { super(context); }
    public PuzzleView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setPuzzleLayout(PuzzleLayout layout) {}
    public void setTouchEnable(boolean b) {}
    public void setNeedDrawLine(boolean b) {}
    public void setNeedDrawOuterLine(boolean b) {}
    public void setLineSize(int s) {}
    public void setLineColor(int c) {}
    public void setSelectedLineColor(int c) {}
    public void setHandleBarColor(int c) {}
    public void setAnimateDuration(int d) {}
    public void setPiecePadding(float p) {}
    public void setPieceRadian(float r) {}
    public void setOnPieceSelectedListener(OnPieceSelectedListener l) {}
    public void addPiece(Bitmap b) {}
    public void addPieces(List<Bitmap> b) {}
    public void rotate(float d) {}
    public void replace(Bitmap b) {}
    public void clearHandling() {}
    public interface OnPieceSelectedListener { void onPieceSelected(PuzzlePiece piece, int position); }
}
