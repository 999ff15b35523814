package com.lansosdk.videoplayer;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the LanSo SDK's TextureRenderView, which no registry serves: a TextureView that
 * keeps the video's shape when measured. Ratio 0 fits the video inside the given space, 2 fills
 * it (the overflow is cut by the parent).
 */
public class TextureRenderView extends TextureView {
    private int dispalyRatio;
    private int videoWidth;
    private int videoHeight;

    public TextureRenderView(Context context) {
        super(context);
    }

    public void setDispalyRatio(int ratio) {
        dispalyRatio = ratio;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //视频尺寸未知时按默认测量
        if (videoWidth == 0 || videoHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        //视频比可用区域更宽时: 适应则缩短高度, 填满则加宽
        boolean wider = (long) videoWidth * height > (long) width * videoHeight;
        if (wider == (dispalyRatio != 2)) {
            height = width * videoHeight / videoWidth;
        } else {
            width = height * videoWidth / videoHeight;
        }
        setMeasuredDimension(width, height);
    }
}
