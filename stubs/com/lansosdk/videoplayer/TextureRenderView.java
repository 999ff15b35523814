package com.lansosdk.videoplayer;
// SKELETON: to be written.
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
public class TextureRenderView extends TextureView {
    public TextureRenderView(Context context) { super(context); }
    public TextureRenderView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setDispalyRatio(int ratio) {}
    public void setVideoSize(int w, int h) {}
}
