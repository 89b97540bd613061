/*
 * Turns four user-chosen corner points into a straightened image. Points given in preview
 * coordinates are multiplied by scaleNum, and the file is read with OpenCV and rotated by its EXIF
 * orientation plus any extra rotation. The quadrilateral is then warped to an upright rectangle by
 * a perspective transform. Images over 6000x8000 in either orientation are halved first, with the
 * points halved to match. Mat ownership passes along the chain: rotate(Mat, int) and crop(Mat,
 * String, List) hand their input to OpenCVHelper.release. crop(Mat, List) returns its input
 * unchanged when the points cover the whole frame, so callers compare before releasing. pCrop and
 * convertBitmap form a separate Bitmap path through AutoCropper.
 */
package com.solvodor.scanner.widgets.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.ExifInterface;
import android.util.Log;
import android.util.Size;

import com.blankj.utilcode.util.ActivityUtils;
import com.zyhd.lib.autocrop.AutoCropper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

/**
 * CropHelper 裁图
 * <p>
 * <p>
 * 1.图片宽和高都超过 6000 8000。按比例缩小到 2 分之一截取展示 然后用最终裁图使用。2
 * 2.图片宽有一个超过 8000 或者 6000。使用全图展示识别。原图裁切
 */
public class CropHelper {

    private static final String TAG = "CropHelper";
    /**
     * Divisor for the oversized path: both the decoded image size and the scaled points are
     * divided by it.
     */
    public static final int SAMPLE_SIZE = 2;
    /**
     * Pixel limits for the oversized test; executeCrop also checks the pair swapped for landscape
     * images.
     */
    public static final int MAX_SUPPORT_IMAGE_WIDTH = 6000;
    public static final int MAX_SUPPORT_IMAGE_HEIGHT = 8000;

    /**
     * 根据 图片旋转角度、宽高 进行裁剪
     *
     * @param imageRotation   图片在文件上的旋转角度
     * @param scaleNum        点点的坐标是缩小 n 倍，修复为原始大小 scaleNum
     * @return String 写入成功时返回 targetImageFile 路径，否则返回 null
     */
    public static String executeCrop(File sourceImageFile, File targetImageFile, Point[] cropPoints, int imageRotation, float scaleNum) throws Throwable {
        // Writes the cropped Mat to targetImageFile and passes it to OpenCVHelper.release whether
        // or not the write succeeded; null signals a failed write, while crop errors propagate as
        // Throwables.
        Mat resultMat = executeCrop(sourceImageFile, cropPoints, imageRotation, scaleNum);
        boolean writeSuccess = OpenCVHelper.imwrite(resultMat, targetImageFile.getAbsolutePath());
        OpenCVHelper.release(resultMat);
        if (writeSuccess) {
            return targetImageFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * 根据 图片旋转角度、宽高 进行裁剪
     *
     * @param imageRotation   图片在文件上的旋转角度
     * @param scaleNum        点点的坐标是缩小 n 倍，修复为原始大小 scaleNum
     * @return Mat
     */
    public static Mat executeCrop(File sourceImageFile, Point[] cropPoints, int imageRotation, float scaleNum) throws Throwable {
        // These bounds come from BitmapFactory before any rotation, so they describe the file as
        // stored.
        Size imageSize = calculateImageSize(sourceImageFile);
        final int imageWidth = imageSize.getWidth();
        final int imageHeight = imageSize.getHeight();
        // 1.如果图片的宽高都超过设定的宽高，按缩放倍数获取缩放后的图片
        // 2.如果图片有一个未到达指定的宽高，直接返回全图
        final boolean TOO_BIG = imageWidth > MAX_SUPPORT_IMAGE_WIDTH && imageHeight > MAX_SUPPORT_IMAGE_HEIGHT;
        // TOO_SMALL is the same test with the limits swapped, so 9000x7000 also qualifies; either
        // flag sends the image down the halved path.
        final boolean TOO_SMALL = imageWidth > MAX_SUPPORT_IMAGE_HEIGHT && imageHeight > MAX_SUPPORT_IMAGE_WIDTH;
        final int rotate = fetchRotation(sourceImageFile.getAbsolutePath()) + imageRotation;
        // Brings the summed angle into 0..359: EXIF 90 plus imageRotation 270 gives 0 (no
        // rotation), and EXIF 0 plus -90 gives 270.
        final int rotation = (rotate + 360) % 360;
        try {
            List<Point> finalPoint = new ArrayList<>();
            if (TOO_BIG || TOO_SMALL) {
                for (Point cropPoint : cropPoints) {
                    // Points are restored to full size, then halved to match the resized Mat, so
                    // (500, 400) with scaleNum 4 becomes (1000, 800); the int casts truncate.
                    finalPoint.add(new Point((int) (cropPoint.x * scaleNum / SAMPLE_SIZE), (int) (cropPoint.y * scaleNum / SAMPLE_SIZE)));
                }
                // IMREAD_UNCHANGED does not apply EXIF orientation, so the resize uses the stored
                // dimensions and rotation follows separately; the points are applied after
                // rotation, so they must describe the rotated image.
                Mat resizeMat = resize(sourceImageFile.getAbsolutePath(), imageWidth / SAMPLE_SIZE, imageHeight / SAMPLE_SIZE);
                // 1.旋转
                if (rotation == 0) {
                    // 2.裁切
                    return CropHelper.crop(resizeMat, finalPoint);
                } else {
                    // rotate passes resizeMat to OpenCVHelper.release when it rotates, and crop
                    // works on the new Mat it returns.
                    return CropHelper.crop(rotate(resizeMat, rotation), finalPoint);
                }
            } else {
                for (Point cropPoint : cropPoints) {
                    finalPoint.add(new Point((int) (cropPoint.x * scaleNum), (int) (cropPoint.y * scaleNum)));
                }
                if (rotation == 0) {
                    // 无需旋转
                    Mat sourceMat = OpenCVHelper.imread(sourceImageFile.getAbsolutePath());
                    // 2.裁切
                    Mat cropped = CropHelper.crop(sourceMat, finalPoint);
                    // crop returns the same Mat for a full-frame selection, and releasing it then
                    // would free the result, hence the identity check.
                    if (cropped != sourceMat) OpenCVHelper.release(sourceMat);
                    return cropped;
                }
                // 1.旋转
                Mat mat = rotate(sourceImageFile.getAbsolutePath(), rotation);
                // 2.裁切
                Mat cropped = CropHelper.crop(mat, finalPoint);
                if (cropped != mat) OpenCVHelper.release(mat);
                return cropped;
            }
        } catch (Throwable e) {
            // Logs and rethrows, so callers of both executeCrop overloads still receive the
            // original Throwable.
            Log.e("Crop", "executeCrop " + e.getMessage());
            throw e;
        }
    }

    /**
     * 计算图片大小
     */
    public static Size calculateImageSize(File imageFile) {
        // Runs only a bounds pass: no pixels are decoded, and the size is as stored, without EXIF
        // rotation.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        return new Size(options.outWidth, options.outHeight);
    }

    /**
     * 计算两点之间的距离
     */
    public static double getPointsDistance(float x1, float y1, float x2, float y2) {
        // Euclidean distance; crop uses it to average the lengths of opposite edges.
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * 获得图片旋转角度
     */
    public static int fetchRotation(String filePath) {
        try {
            // Same mapping as BitmapUtil.getRotateDegree, but any Exception, not only IOException,
            // yields 0; mirrored and unknown orientations also give 0.
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 旋转图片
     */
    public static String rotate(String filePath, String outputFilePath, int degrees) {
        // Writes a rotated copy only for 90, 180 or 270 after the % 360; for 0 or any other value,
        // negative ones included, nothing is written and the input path is returned.
        int degree = degrees % 360;
        if (degree == 90) {
            Mat mat = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_UNCHANGED);
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_90_CLOCKWISE);
            Imgcodecs.imwrite(outputFilePath, target);
            OpenCVHelper.release(mat, target);
            return outputFilePath;
        } else if (degree == 180) {
            Mat mat = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_UNCHANGED);
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_180);
            Imgcodecs.imwrite(outputFilePath, target);
            OpenCVHelper.release(mat, target);
            return outputFilePath;
        } else if (degree == 270) {
            Mat mat = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_UNCHANGED);
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_90_COUNTERCLOCKWISE);
            Imgcodecs.imwrite(outputFilePath, target);
            OpenCVHelper.release(mat, target);
            return outputFilePath;
        }
        return filePath;
    }


    public static String crop(String filePath, String outputFilePath, List<Point> cropPoints) {
        // Applies only the EXIF rotation, then crops; both src and dst go to OpenCVHelper.release,
        // and null means the write failed.
        int degrees = fetchRotation(filePath);
        Mat src = rotate(filePath, degrees);
        Mat dst = crop(src, cropPoints);
        boolean successful = Imgcodecs.imwrite(outputFilePath, dst);
        OpenCVHelper.release(src, dst);
        return successful ? outputFilePath : null;
    }

    /**
     * 旋转图片
     */
    public static Mat rotate(String filePath, int degrees) {
        int degree = degrees % 360;
        // Reads pixels without applying EXIF orientation, which is why the caller supplies the
        // degrees; the read Mat is released whenever a rotated copy replaces it.
        Mat mat = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_UNCHANGED);
        if (degree == 90) {
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_90_CLOCKWISE);
            OpenCVHelper.release(mat);
            return target;
        } else if (degree == 180) {
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_180);
            OpenCVHelper.release(mat);
            return target;
        } else if (degree == 270) {
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_90_COUNTERCLOCKWISE);
            OpenCVHelper.release(mat);
            return target;
        }
        return mat;
    }

    /**
     * 旋转图片
     */
    public static Mat rotate(Mat mat, int degrees) {
        // Takes ownership of mat: it is passed to release when a rotated copy is returned, and
        // returned itself for 0 or any other angle, so only the returned Mat stays in use.
        int degree = degrees % 360;
        if (degree == 90) {
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_90_CLOCKWISE);
            OpenCVHelper.release(mat);
            return target;
        } else if (degree == 180) {
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_180);
            OpenCVHelper.release(mat);
            return target;
        } else if (degree == 270) {
            Mat target = new Mat();
            Core.rotate(mat, target, Core.ROTATE_90_COUNTERCLOCKWISE);
            OpenCVHelper.release(mat);
            return target;
        }
        return mat;
    }


    /**
     * 图像裁剪
     *
     * @param mat       mat
     * @param imageName 图片
     */
    public static String crop(Mat mat, String imageName, List<Point> cropPoints) {
        // Crops, writes to imageName and releases both the input and the result; null means the
        // write failed.
        Mat dst = crop(mat, cropPoints);
        boolean successful = Imgcodecs.imwrite(imageName, dst);
        OpenCVHelper.release(mat, dst);
        return successful ? imageName : null;
    }

    /**
     * 裁剪图片 ,只需要传四个定点坐标即可
     * <p>
     * cropPoints 应该依次为：左上XY、右上XY、右下XY、左下XY
     */
    public static Mat crop(Mat mat, List<Point> cropPoints) {
        // Points must be ordered leftTop, rightTop, rightBottom, leftBottom; a null list throws
        // NullPointerException and any count other than four throws RuntimeException.
        Objects.requireNonNull(cropPoints, "CropHelper crop  cropPoints = null");
        if (cropPoints.size() != 4) throw new RuntimeException("CropHelper crop  cropPoints.size() != 4");

        Point leftTop = cropPoints.get(0);
        Point rightTop = cropPoints.get(1);
        Point rightBottom = cropPoints.get(2);
        Point leftBottom = cropPoints.get(3);

        // 宽、高度
        final int imageWidth = (int) ((getPointsDistance(leftTop.x, leftTop.y, rightTop.x, rightTop.y) + getPointsDistance(leftBottom.x, leftBottom.y, rightBottom.x, rightBottom.y)) / 2.0);
        // The output size averages opposite edges: a top edge of 100 and a bottom edge of 120 give
        // width 110, the left and right edges give the height the same way, and the casts
        // truncate.
        final int imageHeight = (int) ((getPointsDistance(leftTop.x, leftTop.y, leftBottom.x, leftBottom.y) + getPointsDistance(rightTop.x, rightTop.y, rightBottom.x, rightBottom.y)) / 2.0);

        //计算输入点的位置
        final int fullHeight = mat.height();
        final int fullWidth = mat.width();
        final boolean leftTopFull = leftTop.x == 0 && leftTop.y == 0;
        final boolean rightTopFull = rightTop.x == fullWidth && rightTop.y == 0;
        final boolean rightBottomFull = rightBottom.x == fullWidth && rightBottom.y == fullHeight;
        final boolean leftBottomFull = leftBottom.x == 0 && leftBottom.y == fullHeight;

        // Points exactly on the Mat's corners, as buildCropPoints produces for the Mat's own size,
        // skip the warp and return the input Mat itself rather than a copy.
        if (leftTopFull && rightTopFull && rightBottomFull && leftBottomFull) return mat;

        List<org.opencv.core.Point> inputPoints = calculateInputPoints(cropPoints);
        List<org.opencv.core.Point> outputPoints = calculateOutputPoints(imageWidth, imageHeight);
        // 计算输出点的位置
        final Mat startM = Converters.vector_Point_to_Mat(inputPoints, CvType.CV_32F);
        final Mat endM = Converters.vector_Point_to_Mat(outputPoints, CvType.CV_32F);
        // Builds the 3x3 homography mapping each input corner to the matching rectangle corner, so
        // the two lists must share one corner order.
        final Mat perspectiveTransform = Imgproc.getPerspectiveTransform(startM, endM);
        Mat dst = new Mat();
        // The warp fills a new Mat of exactly imageWidth x imageHeight; the input Mat is left to
        // the caller.
        Imgproc.warpPerspective(mat/*inputImage*/, dst/*dst*/, perspectiveTransform/* M */, new org.opencv.core.Size(imageWidth, imageHeight)/*dsize*/);
        // The temporary Mats hold native memory and are handed to OpenCVHelper.release here.
        OpenCVHelper.release(startM, endM, perspectiveTransform);
        inputPoints.clear();
        outputPoints.clear();
        return dst;
    }

    /**
     * 计算输入点的位置
     */
    private static List<org.opencv.core.Point> calculateInputPoints(List<Point> cropPoints) {
        // Copies the four points in order into OpenCV points; the order must match
        // calculateOutputPoints.
        List<org.opencv.core.Point> inputPoints = new ArrayList<org.opencv.core.Point>();//左上XY、右上XY、右下XY、左下XY
        Point leftTop = cropPoints.get(0);
        Point rightTop = cropPoints.get(1);
        Point rightBottom = cropPoints.get(2);
        Point leftBottom = cropPoints.get(3);

        inputPoints.add(new org.opencv.core.Point(leftTop.x, leftTop.y));
        inputPoints.add(new org.opencv.core.Point(rightTop.x, rightTop.y));
        inputPoints.add(new org.opencv.core.Point(rightBottom.x, rightBottom.y));
        inputPoints.add(new org.opencv.core.Point(leftBottom.x, leftBottom.y));
        return inputPoints;
    }

    /**
     * 计算输出点的位置
     */
    private static List<org.opencv.core.Point> calculateOutputPoints(int imageWidth, int imageHeight) {
        List<org.opencv.core.Point> outputPoints = new ArrayList<>();
        // Corners of the destination rectangle, clockwise from top-left, in the same order as the
        // input points.
        outputPoints.add(new org.opencv.core.Point(0, 0));
        outputPoints.add(new org.opencv.core.Point(imageWidth, 0));
        outputPoints.add(new org.opencv.core.Point(imageWidth, imageHeight));
        outputPoints.add(new org.opencv.core.Point(0, imageHeight));
        return outputPoints;
    }

    public static Point[] buildCropPoints(Point[] cropPoints, int fullWidth, int fullHeight) {
        // Fills the first four slots of the caller's array in place with the full-frame corners
        // and returns that same array, which must hold at least four elements.
        cropPoints[0] = new Point(0, 0);
        cropPoints[1] = new Point(fullWidth, 0);
        cropPoints[2] = new Point(fullWidth, fullHeight);
        cropPoints[3] = new Point(0, fullHeight);
        return cropPoints;
    }

    public static Mat resize(String filePath, final int width, final int height) throws Throwable {
        // Reads the file without EXIF rotation and stretches it to exactly width x height with no
        // aspect preservation; executeCrop passes half the stored size.
        Mat mat = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_UNCHANGED);
        Mat result = new Mat();
        Imgproc.resize(mat, result, new org.opencv.core.Size(width, height));
        OpenCVHelper.release(mat);
        return result;
    }


    public static Bitmap pCrop(Bitmap bitmap, Point[] point) {
        // Hands the converted bitmap and the current top Activity to the AutoCropper instance and
        // returns its result unchanged.
        return AutoCropper.Companion.getInstance().crop(ActivityUtils.getTopActivity(), convertBitmap(bitmap), point);
    }

    public static Bitmap convertBitmap(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        // ARGB_8888 and RGB_565 bitmaps pass through unchanged; any other config, or a null
        // config, is redrawn into a new RGB_565 bitmap, and the original is not recycled.
        if (Bitmap.Config.ARGB_8888 != config && Bitmap.Config.RGB_565 != config) {
            Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(target);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            return target;
        }
        return bitmap;
    }

}
