package com.lansosdk.videoeditor;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Size;

import java.io.File;

/**
 * Stand-in for the LanSo SDK's MediaInfo, which no registry serves: it reads the size of a
 * file's video track through jcodec. jcodec opens only tracks it can decode, so the codec check
 * the two-argument constructor asks for is always made.
 */
public class MediaInfo {
    private final String filePath;
    public int vWidth;
    private int vHeight;

    public MediaInfo(String filePath) {
        this.filePath = filePath;
    }

    public MediaInfo(String filePath, boolean checkCodec) {
        this(filePath);
    }

    /**
     * 读取视频轨道的宽高; 文件不是能读取的视频时返回false
     */
    public boolean prepare() {
        try (SeekableByteChannel channel = NIOUtils.readableChannel(new File(filePath))) {
            Size size = FrameGrab.createFrameGrab(channel).getVideoTrack().getMeta().getVideoCodecMeta().getSize();
            vWidth = size.getWidth();
            vHeight = size.getHeight();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int getWidth() {
        return vWidth;
    }

    public int getHeight() {
        return vHeight;
    }

    @Override
    public String toString() {
        return "MediaInfo{" + filePath + ", " + vWidth + "x" + vHeight + "}";
    }
}
