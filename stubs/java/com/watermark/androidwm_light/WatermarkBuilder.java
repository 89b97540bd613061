// Stand-in for androidwm-light (com.watermark.androidwm_light): collects the image, the text and
// the mode, and makes the Watermark.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm_light.bean.WatermarkText;

public class WatermarkBuilder {
    private final Bitmap background;
    private WatermarkText text;
    private boolean tile;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(background);
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText text) {
        this.text = text;
        return this;
    }

    /** Tile mode repeats the text over the whole image and ignores its position. */
    public WatermarkBuilder setTileMode(boolean tile) {
        this.tile = tile;
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(background, text, tile);
    }
}
