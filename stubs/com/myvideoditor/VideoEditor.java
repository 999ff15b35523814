package com.myvideoditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video editor module's VideoEditor, which no registry serves: it puts texts
 * over the video in a VideoEditorView, frames the selected one, scales a text by pinch and saves
 * the texts alone as a PNG layer.
 */
public class VideoEditor {
    private final Context context;
    private final VideoEditorView parentView;
    private final boolean isTextPinchZoomable;
    private final List<TextView> addedViews = new ArrayList<>();
    private OnPhotoEditorListener mOnPhotoEditorListener;
    private float textSize;

    private VideoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        isTextPinchZoomable = builder.isTextPinchZoomable;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener) {
        mOnPhotoEditorListener = onPhotoEditorListener;
    }

    /**
     * 之后添加的文字的大小(sp)
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    /**
     * 在视频中央添加文字并选中它
     */
    public void addText(String text, int colorCodeTextView) {
        final TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(colorCodeTextView);
        textView.setTextSize(textSize);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(textView);
            }
        });
        if (isTextPinchZoomable) {
            //双指缩放文字大小
            final ScaleGestureDetector detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * detector.getScaleFactor());
                    return true;
                }
            });
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    detector.onTouchEvent(event);
                    return false;
                }
            });
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(textView, params);
        addedViews.add(textView);
        select(textView);
        mOnPhotoEditorListener.onAddViewListener(ViewType.TEXT, addedViews.size());
    }

    //选中的文字显示边框
    private void select(TextView selected) {
        for (TextView view : addedViews) {
            if (view == selected) {
                GradientDrawable box = new GradientDrawable();
                box.setStroke(2, Color.WHITE);
                view.setBackground(box);
            } else {
                view.setBackground(null);
            }
        }
    }

    /**
     * 去掉选中边框
     */
    public void clearHelperBox() {
        select(null);
    }

    /**
     * 只把添加的文字画成图片, 图片大小为文字所占区域乘以宽高比例, 保存为PNG
     * @return 图片路径
     */
    public String saveTextAsImage(float widthScale, float heightScale) {
        Rect bounds = new Rect();
        for (TextView view : addedViews) {
            //界面不可见时文字还没有布局, 自行测量
            if (view.getWidth() == 0) {
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            bounds.union(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.round(bounds.width() * widthScale),
                Math.round(bounds.height() * heightScale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(widthScale, heightScale);
        canvas.translate(-bounds.left, -bounds.top);
        for (TextView view : addedViews) {
            canvas.save();
            canvas.translate(view.getLeft(), view.getTop());
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File(context.getCacheDir(), "text_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    /**
     * 移除所有添加的文字
     */
    public void clearAllViews() {
        for (TextView view : addedViews) {
            parentView.removeView(view);
        }
        addedViews.clear();
        mOnPhotoEditorListener.onRemoveViewListener(ViewType.TEXT, 0);
    }

    public static class Builder {
        private final Context context;
        private final VideoEditorView parentView;
        private boolean isTextPinchZoomable;

        public Builder(Context context, VideoEditorView videoEditorView) {
            this.context = context;
            parentView = videoEditorView;
        }

        public Builder setPinchTextScalable(boolean textScalable) {
            isTextPinchZoomable = textScalable;
            return this;
        }

        public VideoEditor build() {
            return new VideoEditor(this);
        }
    }
}
