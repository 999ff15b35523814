package com.myvideoditor;
// SKELETON: to be written.
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.lansosdk.videoplayer.TextureRenderView;
public class VideoEditorView extends RelativeLayout {
    public VideoEditorView(Context context) { super(context); }
    public VideoEditorView(Context context, AttributeSet attrs) { super(context, attrs); }
    public TextureRenderView getSource() { return null; }
}
