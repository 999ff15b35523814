/*
 * Touch here only selects the piece under a press. The library's PuzzleView also lets the user
 * drag and zoom a piece inside its area and move the lines between areas, which this stub does
 * not.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library's PuzzleView, which no registry serves: it draws the layout's
 * pieces, the n-th piece in the n-th area, each bitmap centre-cropped into its area less the
 * padding, with corners rounded by the radian and turned by the piece's rotation. A tap selects
 * the piece under it; rotate and replace act on the selected piece.
 */
public class PuzzleView extends View {
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Its stroke, twice the padding wide, is cut from each area's outline to inset the piece.
    private final Paint paddingPaint = new Paint();
    private PuzzleLayout puzzleLayout;
    private PuzzlePiece handlingPiece;
    private boolean touchEnable;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineColor;
    private int selectedLineColor;
    private int handleBarColor;
    private int animateDuration;
    private float piecePadding;
    private OnPieceSelectedListener onPieceSelectedListener;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        paddingPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Drops the pieces and the selection; the caller adds the pieces again.
     */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        handlingPiece = null;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        linePaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        paddingPaint.setStrokeWidth(piecePadding * 2);
        invalidate();
    }

    public void setPieceRadian(float pieceRadian) {
        piecePaint.setPathEffect(new CornerPathEffect(pieceRadian));
        linePaint.setPathEffect(new CornerPathEffect(pieceRadian));
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener onPieceSelectedListener) {
        this.onPieceSelectedListener = onPieceSelectedListener;
    }

    public void addPiece(Bitmap bitmap) {
        pieces.add(new PuzzlePiece(bitmap));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            addPiece(bitmap);
        }
    }

    /**
     * Turns the selected piece, if any, by the degrees.
     */
    public void rotate(float degrees) {
        if (handlingPiece != null) {
            handlingPiece.rotation += degrees;
            invalidate();
        }
    }

    /**
     * Shows the bitmap in the selected piece, if any.
     */
    public void replace(Bitmap bitmap) {
        if (handlingPiece != null) {
            handlingPiece.bitmap = bitmap;
            invalidate();
        }
    }

    public void clearHandling() {
        handlingPiece = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Region clip = new Region(0, 0, getWidth(), getHeight());
            for (int i = 0; i < pieces.size(); i++) {
                Region region = new Region();
                region.setPath(areaPath(i), clip);
                if (region.contains((int) event.getX(), (int) event.getY())) {
                    handlingPiece = pieces.get(i);
                    onPieceSelectedListener.onPieceSelected(handlingPiece, i);
                    invalidate();
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            Path path = areaPath(i);
            if (piecePadding > 0) {
                Path border = new Path();
                paddingPaint.getFillPath(path, border);
                path.op(border, Path.Op.DIFFERENCE);
            }
            PuzzlePiece piece = i < pieces.size() ? pieces.get(i) : null;
            if (piece != null) {
                drawPiece(canvas, piece, path);
            }
            if (needDrawLine) {
                linePaint.setColor(piece != null && piece == handlingPiece ? selectedLineColor : lineColor);
                canvas.drawPath(path, linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
        }
    }

    private void drawPiece(Canvas canvas, PuzzlePiece piece, Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        RectF turned = new RectF(0, 0, piece.bitmap.getWidth(), piece.bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(piece.rotation, turned.centerX(), turned.centerY());
        matrix.mapRect(turned);
        float scale = Math.max(bounds.width() / turned.width(), bounds.height() / turned.height());
        matrix.postScale(scale, scale, turned.centerX(), turned.centerY());
        matrix.postTranslate(bounds.centerX() - turned.centerX(), bounds.centerY() - turned.centerY());
        BitmapShader shader = new BitmapShader(piece.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        piecePaint.setShader(shader);
        canvas.drawPath(path, piecePaint);
    }

    private Path areaPath(int index) {
        float[] area = puzzleLayout.getArea(index);
        Path path = new Path();
        path.moveTo(area[0] * getWidth(), area[1] * getHeight());
        for (int k = 2; k < area.length; k += 2) {
            path.lineTo(area[k] * getWidth(), area[k + 1] * getHeight());
        }
        path.close();
        return path;
    }

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }
}
