package com.lansosdk.videoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.scale.ColorUtil;

import java.io.File;

/**
 * Stand-in for the LanSo SDK's VideoEditor, which no registry serves: it lays a PNG over every
 * frame of an MP4 through jcodec and writes the frames into a new MP4 (video only).
 */
public class VideoEditor {

    /**
     * 给视频加图片水印
     * @param videoFile 输入的mp4
     * @param imagePngPath 水印图片
     * @param overX 图片左上角在视频中的x
     * @param overY 图片左上角在视频中的y
     * @param dstFile 输出的mp4
     * @return 成功为0, 失败为-1
     */
    public int executeAddWaterMark(String videoFile, String imagePngPath, int overX, int overY, String dstFile) {
        Bitmap mark = BitmapFactory.decodeFile(imagePngPath);
        int markWidth = mark.getWidth();
        int markHeight = mark.getHeight();
        int[] argb = new int[markWidth * markHeight];
        mark.getPixels(argb, 0, markWidth, 0, 0, markWidth, markHeight);
        try (SeekableByteChannel in = NIOUtils.readableChannel(new File(videoFile));
             SeekableByteChannel out = NIOUtils.writableChannel(new File(dstFile))) {
            FrameGrab grab = FrameGrab.createFrameGrab(in);
            DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
            //保持原视频的帧率
            Rational fps = Rational.reduce(meta.getTotalFrames() * 1000, (int) Math.round(meta.getTotalDuration() * 1000));
            SequenceEncoder encoder = SequenceEncoder.createWithFps(out, fps);
            Picture frame;
            while ((frame = grab.getNativeFrame()) != null) {
                //解码出的帧按16对齐, 裁回视频的尺寸
                frame = frame.cropped();
                Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
                ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
                blend(rgb, argb, markWidth, markHeight, overX, overY);
                encoder.encodeNativeFrame(rgb);
            }
            encoder.finish();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 按透明度把水印像素混合到RGB帧上(jcodec的像素值减去了128)
     */
    private static void blend(Picture rgb, int[] argb, int markWidth, int markHeight, int overX, int overY) {
        byte[] data = rgb.getPlaneData(0);
        int width = rgb.getWidth();
        for (int y = Math.max(0, -overY); y < markHeight && overY + y < rgb.getHeight(); y++) {
            for (int x = Math.max(0, -overX); x < markWidth && overX + x < width; x++) {
                int color = argb[y * markWidth + x];
                int alpha = color >>> 24;
                int i = ((overY + y) * width + overX + x) * 3;
                for (int c = 0; c < 3; c++) {
                    int src = (color >> (16 - 8 * c)) & 0xff;
                    data[i + c] = (byte) (((data[i + c] + 128) * (255 - alpha) + src * alpha) / 255 - 128);
                }
            }
        }
    }
}
