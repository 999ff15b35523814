package com.myvideoditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lansosdk.videoplayer.TextureRenderView;

/**
 * Stand-in for the video editor module's VideoEditorView, which no registry serves: a layout
 * holding the view the video is rendered on, filling it; added texts go over it.
 */
public class VideoEditorView extends RelativeLayout {
    private final TextureRenderView source;

    public VideoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new TextureRenderView(context);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureRenderView getSource() {
        return source;
    }
}
