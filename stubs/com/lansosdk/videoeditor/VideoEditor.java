package com.lansosdk.videoeditor;
// SKELETON: to be written.
public class VideoEditor {
}
