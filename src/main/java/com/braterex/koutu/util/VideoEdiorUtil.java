package com.braterex.koutu.util;
// SKELETON: to be written.
import android.content.Context;
import com.lansosdk.videoeditor.VideoEditor;
public class VideoEdiorUtil {
    public static String addWaterMark(Context context, VideoEditor editor, String video, String png, int x, int y) { return null; }
}
