/*
 * Shows a bitmap fitted in the view with a crop quadrilateral over it, and lets the user drag its
 * corners or edge midpoints. Points are stored in bitmap pixels in mCropPoints. They are mapped to
 * view coordinates through drawMatrix for drawing and hit tests, and back through its inverse for
 * touches. Loading a bitmap resets the selection to the whole image. setImageAndPoint then posts
 * AutoCropper detection to ThreadPoolManager and applies the corners through the main-looper
 * handler only if the same bitmap is still shown.
 */
package com.solvodor.scanner.widgets.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.zyhd.lib.autocrop.AutoCropper;

import java.util.Arrays;

/**
 * 裁剪视图：居中显示图片，四个角点和四条边中点可拖动。
 * 角点为图片坐标，依次为左上、右上、右下、左下
 */
public class CropImageViewV2 extends AppCompatImageView {

    public interface MoreTouchEvent {
        /**
         * 拖动结束
         */
        void onMoreUp(Point[] points);

        /**
         * 自动识别出角点
         */
        void onImageFindPoint();

        /**
         * 开始识别
         */
        void onShow();

        /**
         * 识别结束
         */
        void onDismiss();
    }

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Corner handle radius, 8 dp. Edge handles are drawn at 0.7 of it, and touches hit within
     * three times it.
     */
    private final float mPointRadius;
    private Bitmap mBitmap;
    private Point[] mCropPoints;
    private MoreTouchEvent mMoreTouchEvent;
    private boolean mHideFourVertex;
    /**
     * The handle being dragged, or null when no drag is active. It is set on ACTION_DOWN and
     * cleared on up or cancel.
     */
    private DragPointType mDragPointType;
    private float[] mLastPoint;

    public CropImageViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        mPointRadius = 8 * density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(Color.parseColor("#1BB46E"));
        mPointPaint.setColor(Color.WHITE);
    }

    public void setMoreTouchEvent(MoreTouchEvent moreTouchEvent) {
        mMoreTouchEvent = moreTouchEvent;
    }

    /**
     * 隐藏四个角点，只留边中点可拖动
     */
    public void setBoolHideFourVertex(boolean hide) {
        mHideFourVertex = hide;
        invalidate();
    }

    /**
     * 设置图片，选框为整图
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        mBitmap = bitmap;
        // A null bitmap leaves mCropPoints null, which turns off both drawing and touch handling
        // of the selection.
        mCropPoints = getFullImgCropPoints();
    }

    /**
     * 设置图片，按文件的 exif 角度转正
     */
    public void setImageBitmap(Bitmap bitmap, String filePath) {
        setImageBitmap(rotate(bitmap, BitmapUtil.getRotateDegree(filePath)));
    }

    public void setImageToCrop(Bitmap bitmap) {
        setImageAndPoint(bitmap);
    }

    /**
     * 设置图片并在子线程识别文档角点，识别前后回调 onShow、onDismiss
     */
    public void setImageAndPoint(Bitmap bitmap) {
        setImageBitmap(bitmap);
        // With no bitmap, nothing is scanned and neither onShow nor onDismiss is sent.
        if (bitmap == null) return;
        if (mMoreTouchEvent != null) mMoreTouchEvent.onShow();
        ThreadPoolManager.post(() -> {
            Point[] points;
            // Any Throwable from detection counts as no result, which leaves the whole-image
            // selection in place.
            try {
                points = AutoCropper.Companion.getInstance().scan(getContext(), bitmap);
            } catch (Throwable e) {
                points = null;
            }
            Point[] found = points;
            mHandler.post(() -> {
                // 识别期间已换图时不再使用结果
                if (bitmap == mBitmap && found != null) {
                    setCropPoints(found);
                    if (mMoreTouchEvent != null) mMoreTouchEvent.onImageFindPoint();
                }
                // Sent even when the result was stale or missing, so a failed scan still ends with
                // onDismiss.
                if (mMoreTouchEvent != null) mMoreTouchEvent.onDismiss();
            });
        });
    }

    /**
     * 当前图片顺时针转 90 度并重新识别
     */
    public void setImageBitmapRotate() {
        setImageBitmapRotate(90);
    }

    public void setImageBitmapRotate(int degree) {
        // Rotation resets the selection and runs detection again on the rotated copy. Nothing
        // happens without a bitmap.
        if (mBitmap != null) setImageAndPoint(rotate(mBitmap, degree));
    }

    /**
     * 显示旋转后的图片，角点为旋转后图片上的坐标
     */
    public void setImageBitmapRotate(Bitmap bitmap, int degree, Point[] points) {
        setImageBitmap(rotate(bitmap, degree));
        // points must already be in the rotated bitmap's coordinates; no detection runs here.
        setCropPoints(points);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * 返回视图正在使用的角点数组，拖动会改变其中的点
     */
    public Point[] getCropPoints() {
        return mCropPoints;
    }

    /**
     * 设置角点，不是四个点时选中整图
     */
    public void setCropPoints(Point[] points) {
        // The array is kept, not copied, so later drags also change the caller's points.
        mCropPoints = points != null && points.length == 4 ? points : getFullImgCropPoints();
        invalidate();
    }

    public Point[] getFullImgCropPoints() {
        return mBitmap == null ? null : CropHelper.buildCropPoints(new Point[4], mBitmap.getWidth(), mBitmap.getHeight());
    }

    public void setFullImgCrop() {
        setCropPoints(getFullImgCropPoints());
    }

    /**
     * 选框是否为整图
     */
    public boolean isMaxPoints() {
        // Point.equals compares x and y, so this is true when each corner matches the whole-image
        // points by value.
        return mCropPoints != null && Arrays.equals(mCropPoints, getFullImgCropPoints());
    }

    /**
     * 清除选框
     */
    public void resetCropPoints() {
        mCropPoints = null;
        invalidate();
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotation also applies to the bounds, so turning a 400×300 bitmap 90 degrees gives
        // 300×400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 图片坐标到视图坐标的矩阵
     */
    private Matrix drawMatrix() {
        // A copy, so getImageMatrix itself stays unchanged. Padding is added because the image
        // matrix places the drawable inside the padded content area.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /**
     * 四个角点后接四条边（上、右、下、左）的中点，视图坐标
     */
    private float[] viewPoints() {
        float[] p = new float[16];
        for (int i = 0; i < 4; i++) {
            // Edge i runs from corner i to corner (i+1)%4, so midpoints 4 to 7 are top, right,
            // bottom and left. Point k is stored at p[2k] and p[2k+1].
            Point a = mCropPoints[i], b = mCropPoints[(i + 1) % 4];
            p[2 * i] = a.x;
            p[2 * i + 1] = a.y;
            p[8 + 2 * i] = (a.x + b.x) / 2f;
            p[9 + 2 * i] = (a.y + b.y) / 2f;
        }
        drawMatrix().mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mCropPoints == null) return;
        float[] p = viewPoints();
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        for (int i = 1; i < 4; i++) path.lineTo(p[2 * i], p[2 * i + 1]);
        path.close();
        canvas.drawPath(path, mLinePaint);
        // Each handle is filled white and then outlined in the line colour. Starting at 4 skips
        // the corners when they are hidden.
        for (int i = mHideFourVertex ? 4 : 0; i < 8; i++) {
            float r = i < 4 ? mPointRadius : mPointRadius * 0.7f;
            canvas.drawCircle(p[2 * i], p[2 * i + 1], r, mPointPaint);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], r, mLinePaint);
        }
    }

    /**
     * 触点附近的角点或边中点，没有时为 null
     */
    private DragPointType findDragPoint(float x, float y) {
        float[] p = viewPoints();
        for (int i = mHideFourVertex ? 4 : 0; i < 8; i++) {
            // The hit radius is three handle radii (24 dp). Corners are tested before midpoints,
            // and the first match in index order wins.
            if (Math.hypot(x - p[2 * i], y - p[2 * i + 1]) <= mPointRadius * 3) {
                // The enum ordinal must equal the point index 0..7, because onTouchEvent uses the
                // ordinal to pick the points to move.
                return DragPointType.values()[i];
            }
        }
        return null;
    }

    private float[] toBitmapPoint(MotionEvent event) {
        Matrix inverse = new Matrix();
        drawMatrix().invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        return p;
    }

    private void moveTo(Point point, float x, float y) {
        // Clamps to 0..width and 0..height, inclusive, then rounds; for example, x = -5 becomes 0.
        point.set(Math.round(Math.max(0, Math.min(x, mBitmap.getWidth()))), Math.round(Math.max(0, Math.min(y, mBitmap.getHeight()))));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mCropPoints == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragPointType = findDragPoint(event.getX(), event.getY());
                // Returning false on a miss means the rest of this gesture is not delivered to
                // this view.
                if (mDragPointType == null) return false;
                // Keeps parent views such as scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastPoint = toBitmapPoint(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragPointType == null) return false;
                float[] now = toBitmapPoint(event);
                int i = mDragPointType.ordinal();
                if (DragPointType.isEdgePoint(mDragPointType)) {
                    // 拖边：该边两端点一起平移
                    float dx = now[0] - mLastPoint[0], dy = now[1] - mLastPoint[1];
                    // For edge ordinal i, the endpoints are corners i-4 and (i-3)%4; for example,
                    // the left edge (7) moves corners 3 and 0. Each endpoint is clamped on its
                    // own, so an edge pushed against the border can tilt.
                    for (Point point : new Point[]{mCropPoints[i - 4], mCropPoints[(i - 3) % 4]}) {
                        moveTo(point, point.x + dx, point.y + dy);
                    }
                } else {
                    moveTo(mCropPoints[i], now[0], now[1]);
                }
                mLastPoint = now;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragPointType == null) return false;
                mDragPointType = null;
                if (mMoreTouchEvent != null) mMoreTouchEvent.onMoreUp(mCropPoints);
                return true;
        }
        return true;
    }
}
