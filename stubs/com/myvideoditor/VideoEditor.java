package com.myvideoditor;
// SKELETON: to be written.
import android.content.Context;
public class VideoEditor {
    public void setOnPhotoEditorListener(OnPhotoEditorListener l) {}
    public void setTextSize(float size) {}
    public void addText(String text, int color) {}
    public void clearHelperBox() {}
    public String saveTextAsImage(float widthScale, float heightScale) { return null; }
    public void clearAllViews() {}
    public static class Builder {
        public Builder(Context context, VideoEditorView view) {}
        public Builder setPinchTextScalable(boolean b) { return this; }
        public VideoEditor build() { return new VideoEditor(); }
    }
}
