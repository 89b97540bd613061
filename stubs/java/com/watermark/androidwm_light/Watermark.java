// Stand-in for androidwm-light (com.watermark.androidwm_light): draws the text onto a copy of the
// image, once at its position or tiled, rotated about the image centre.
package com.watermark.androidwm_light;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.watermark.androidwm_light.bean.WatermarkText;

public class Watermark {
    private final Bitmap output;

    Watermark(Bitmap background, WatermarkText t, boolean tile) {
        output = background.copy(Bitmap.Config.ARGB_8888, true);
        int w = output.getWidth(), h = output.getHeight();
        Canvas c = new Canvas(output);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(t.textColor);
        p.setAlpha(t.textAlpha);
        p.setTextSize((float) (t.textSize * w / 360));
        c.rotate((float) t.rotation, w / 2f, h / 2f);
        if (!tile) {
            c.drawText(t.text, (float) (t.positionX * w), (float) (t.positionY * h) - p.ascent(), p);
            return;
        }
        // Rows cover the image's diagonal so no corner stays bare after rotation
        float d = (float) Math.hypot(w, h), stepX = p.measureText(t.text) + p.getTextSize() * 2, stepY = p.getTextSize() * 4;
        for (float y = (h - d) / 2; y < (h + d) / 2; y += stepY)
            for (float x = (w - d) / 2; x < (w + d) / 2; x += stepX) c.drawText(t.text, x, y, p);
    }

    public Bitmap getOutputImage() {
        return output;
    }
}
