/*
 * Keeps watermark settings in one shared instance and stamps them onto views as a background
 * Drawable of tiled, rotated text. The setters return the instance for chaining and change only
 * the shared settings, so each show call uses whatever the last setters left. Each show copies the
 * current values into a new WatermarkDrawable, so drawables made earlier keep their own copies.
 * The drawable lays staggered rows of text across the diagonal of its bounds.
 */
package com.solvodor.scanner.widgets;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.library.utils.DpPxUtil;
import com.solvodor.scanner.App;

public class Watermark {
    private static Watermark sInstance;
    private String mText;
    private int width, height;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;

    /**
     * Creates the instance on the first call, and later calls return the stored one.
     */
    public static Watermark getInstance() {
        if (sInstance == null) {
            synchronized (Watermark.class){
                sInstance = new Watermark();
            }
        }
        return sInstance;
    }

    private Watermark() {
        mText = "";
        // Starting values until a setter changes them: text size in sp and rotation in degrees.
        mTextColor = 0xaeaeaeae;
        mTextSize = 18f;
        mRotation = -25f;
    }

    public Watermark setText(String text) {
        mText = text;
        return sInstance;
    }

    public Watermark setTextColor(int color) {
        mTextColor = color;
        return sInstance;
    }

    public Watermark setTextSize(float sizeInSp) {
        mTextSize = sizeInSp;
        return sInstance;
    }

    public Watermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }

    /**
     * Used only by show(RelativeLayout, String); both values stay 0 until this is called.
     */
    public Watermark setLayoutParams(int paramWidth,int paramHeight){
        width=paramWidth;
        height=paramHeight;
        return sInstance;
    }
    /**
     * Uses the text stored by setText, whereas the overloads below take the text as an argument.
     */
    public void show(RelativeLayout view) {
        show(view,mText);
    }

    /**
     * Replaces the view's current background with the watermark.
     */
    public void showView(View view) {
        WatermarkDrawable wd = new WatermarkDrawable();
        wd.mText = mText;
        wd.mTextColor = mTextColor;
        wd.mTextSize = mTextSize;
        wd.mRotation = mRotation;
        view.setBackground(wd);
    }
    /**
     * Adds a MATCH_PARENT FrameLayout with the watermark background to the activity's content
     * view.
     */
    public void show(Activity activity,String parm) {
        WatermarkDrawable wd = new WatermarkDrawable();
        wd.mText = parm;
        wd.mTextColor = mTextColor;
        wd.mTextSize = mTextSize;
        wd.mRotation = mRotation;
        // The new layer is appended to the activity's content frame as its last child, so it draws
        // over what is already there.
        ViewGroup vp = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout fl = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fl.setLayoutParams(lp);
        fl.setBackground(wd);
        vp.addView(fl);
    }

    public void show(RelativeLayout activity,String parm) {
        WatermarkDrawable wd = new WatermarkDrawable();
        wd.mText = parm;
        wd.mTextColor = mTextColor;
        wd.mTextSize = mTextSize;
        wd.mRotation = mRotation;
        // Built with the application context from App, since no activity is passed in.
        FrameLayout fl = new FrameLayout(App.getInstance());
        // The size comes from the last setLayoutParams call, so without that call it is 0 by 0.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,height);
        fl.setLayoutParams(lp);
        fl.setBackground(wd);
        // Inserted at index 1, just above the first child. The layout must already hold at least
        // one child, or addView throws IndexOutOfBoundsException.
        activity.addView(fl,1);
    }

    private class WatermarkDrawable extends Drawable {
        private String mText;
        private Paint mPaint;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;

        public WatermarkDrawable() {
            mPaint = new Paint();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect rect = getBounds();
            // Uses right and bottom as width and height, which matches the size only when the
            // bounds start at 0,0.
            int w = rect.right;
            int h = rect.bottom;

            // The diagonal bounds the tiled area so it still covers the bounds after rotation: w
            // 300, h 400 give size 500, then rowH 50, so ten rows at y 50 to 500.
            int size = (int) Math.sqrt(w * w + h * h);
            mPaint.setColor(mTextColor);
            // A fixed alpha of 120 replaces whatever alpha mTextColor carries.
            mPaint.setAlpha(120);
            mPaint.setTextSize(DpPxUtil.sp2px(App.getInstance(), mTextSize));
            mPaint.setAntiAlias(true);
            float tw = mPaint.measureText(mText);
            int rowH = size / 10;

            int i = 0;
            canvas.drawColor(Color.TRANSPARENT);
            canvas.save();
            // Rotation turns around the canvas origin, so each row starts at x = -w to fill the
            // corner the rotation swings into view.
            canvas.rotate(mRotation);
            // 文字宽度或行高为0时无法平铺，直接返回以免死循环
            if (tw <= 0 || rowH <= 0) {
                canvas.restore();
                return;
            }
            for (int y = rowH; y <= size; y += rowH) {
                float x2 = -w;
                // Every odd row shifts by one text width, and the inner loop steps by two widths,
                // so text and gaps alternate like a checkerboard.
                x2 += (i++ % 2) * tw;
                for (float x = x2; x < w; x += 2 * tw) {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }
            canvas.restore();
        }

        /**
         * Both overrides ignore their input, so alpha and color filters set on the drawable have
         * no effect.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
