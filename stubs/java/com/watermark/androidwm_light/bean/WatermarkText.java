// Stand-in for androidwm-light (com.watermark.androidwm_light): the settings of a text watermark.
package com.watermark.androidwm_light.bean;

public class WatermarkText {
    public final String text;
    public double positionX, positionY, rotation, textSize = 20;
    public int textColor = 0xFF000000, textAlpha = 50;

    public WatermarkText(String text) {
        this.text = text;
    }

    /** Left edge as a fraction (0..1) of the image width. */
    public WatermarkText setPositionX(double x) {
        positionX = x;
        return this;
    }

    /** Top edge as a fraction (0..1) of the image height. */
    public WatermarkText setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** 0 (invisible) to 255 (opaque). */
    public WatermarkText setTextAlpha(int alpha) {
        textAlpha = alpha;
        return this;
    }

    /** Degrees, clockwise. */
    public WatermarkText setRotation(double degrees) {
        rotation = degrees;
        return this;
    }

    /** Size as seen on the image shown 360 units wide, so it keeps its look at any resolution. */
    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }
}
