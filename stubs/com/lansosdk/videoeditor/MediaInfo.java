package com.lansosdk.videoeditor;
// SKELETON: to be written.
public class MediaInfo {
    public int vWidth;
    public MediaInfo(String path) {}
    public MediaInfo(String path, boolean b) {}
    public boolean prepare() { return false; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
