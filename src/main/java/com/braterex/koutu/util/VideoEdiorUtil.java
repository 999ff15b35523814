package com.braterex.koutu.util;

import android.content.Context;

import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;

/**
 * Video edits made through the LanSo editor.
 */
public class VideoEdiorUtil {

    /**
     * 给视频添加图片水印, 新视频保存在保存目录中, 按时间命名
     * @param x 水印图片左上角在视频中的x
     * @param y 水印图片左上角在视频中的y
     * @return 新视频的路径
     */
    public static String addWaterMark(Context context, VideoEditor editor, String video, String png, int x, int y) {
        File dir = new File(FileUtil.getBasePath(context));
        dir.mkdirs();
        String dstFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getPath();
        editor.executeAddWaterMark(video, png, x, y, dstFile);
        return dstFile;
    }
}
