/*
 * Draws one bitmap through a transform matrix. The user can drag it with one finger and
 * pinch-scale it with two, and its transformed bounds are outlined while it is selected. Touches
 * that start outside the bitmap are declined so views underneath can take them. clearControl hides
 * the outline, and a new touch on the bitmap shows it again.
 */
package com.solvodor.scanner.widgets.move;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * 照片上可拖动、双指缩放的水印图片。选中时显示边框，clearControl 后隐藏
 */
public class CustomMoveView extends View {
    private Bitmap mBitmap;
    /**
     * Maps bitmap pixels to view coordinates; drags and pinches accumulate here across gestures.
     */
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowControl = true;
    private final PointF mLast = new PointF();
    /**
     * Distance between the first two pointers at the previous step; it is the base of the pinch
     * ratio.
     */
    private float mLastDistance;

    public CustomMoveView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitamp(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    /**
     * 图片中心移动到 point
     */
    public void setCenterPoint(PointF point) {
        // setTranslate replaces the whole matrix, so earlier scaling is dropped. A 200×100 bitmap
        // centred on (500, 400) gets offset (400, 350). mBitmap must be set first.
        mMatrix.setTranslate(point.x - mBitmap.getWidth() / 2f, point.y - mBitmap.getHeight() / 2f);
        invalidate();
    }

    /**
     * 隐藏选中边框（保存图片前调用）
     */
    public void clearControl() {
        mShowControl = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) return;
        canvas.drawBitmap(mBitmap, mMatrix, null);
        if (mShowControl) {
            float w = mBitmap.getWidth(), h = mBitmap.getHeight();
            float[] p = {0, 0, w, 0, w, h, 0, h};
            mMatrix.mapPoints(p);
            for (int i = 0; i < 8; i += 2) {
                // Wrapping with % 8 closes the outline from the last corner back to the first.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 点在图片外交给下层的水印
                if (!isInBitmap(event.getX(), event.getY())) return false;
                mShowControl = true;
                mLast.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float d = distance(event);
                    if (mLastDistance > 0 && d > 0) {
                        float scale = d / mLastDistance;
                        // The scale is new distance over old; for example, 100 px to 150 px gives
                        // 1.5, applied about the fingers' midpoint. A zero distance is skipped.
                        mMatrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    mLastDistance = d;
                } else {
                    mMatrix.postTranslate(event.getX() - mLast.x, event.getY() - mLast.y);
                }
                // mLast follows pointer 0 in both branches, so a later one-finger drag starts from
                // the current position.
                mLast.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 剩下的手指继续拖动，避免跳动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLast.set(event.getX(index), event.getY(index));
                break;
        }
        invalidate();
        return true;
    }

    private boolean isInBitmap(float x, float y) {
        if (mBitmap == null) return false;
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The touch is mapped back into bitmap pixels, and the bounds test includes all four
        // edges.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= mBitmap.getWidth() && p[1] <= mBitmap.getHeight();
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
