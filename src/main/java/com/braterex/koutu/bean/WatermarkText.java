package com.braterex.koutu.bean;

/**
 * A text watermark repeated over a whole image: its text, rotation in degrees, colour and size in dp.
 */
public class WatermarkText {
    private final String text;
    private float rotation;
    private int textColor;
    private float textSize;

    public WatermarkText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
