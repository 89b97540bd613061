/*
 * Renders a string into a transparent ARGB_8888 bitmap sized to its wrapped text.
 */
package com.android.library.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextUtils {

    /**
     * 把文字画成透明底图片，超过 maxWidth 时换行
     *
     * @param textSize 字号（px）
     */
    public static Bitmap fromText(String text, int textSize, int textColor, int maxWidth) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // The width is the text's single-line width rounded up, capped at maxWidth and kept at
        // least 1 so createBitmap gets a valid size. For example, text 300 px wide with maxWidth
        // 200 wraps into a 200 px column.
        int width = Math.max(1, Math.min((int) Math.ceil(Layout.getDesiredWidth(text, paint)), maxWidth));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
