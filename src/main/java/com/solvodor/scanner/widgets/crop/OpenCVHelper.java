/*
 * Wraps OpenCV: loads the native library either synchronously or on a pool thread, reads and
 * writes images between Mat and files, frees Mats, and copies a Bitmap into a new ARGB_8888
 * Bitmap. Loading must succeed before any Mat is created or Imgcodecs is called, since those need
 * the native library. Callers own the Mats they receive and free them through release, except that
 * the quality variant of imwrite releases the Mat passed to it.
 */
package com.solvodor.scanner.widgets.crop;

import android.graphics.Bitmap;
import android.util.Log;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class OpenCVHelper {

    private static final String TAG = "OpenCVHelper";

    /**
     * Result callback for initOpenCVAsync; both methods are called on the pool thread, not the
     * caller's thread.
     */
    public interface OpenCVListener<T> {
        void onSuccess(T t);

        void onFailure(Throwable e);
    }

    public static void initOpenCVAsync(final OpenCVListener<Boolean> openCVListener) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A false result still goes to onSuccess; onFailure is reached only when
                    // loading throws.
                    boolean initOpenCV = initOpenCV();
                    if (openCVListener != null) {
                        openCVListener.onSuccess(initOpenCV);
                    }
                } catch (Throwable e) {
                    if (openCVListener != null) {
                        openCVListener.onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * @return 是否初始化成功
     */
    public static boolean initOpenCV() {
        // 初始化
        boolean initDebug = OpenCVLoader.initDebug();
        Log.e(TAG, "initOpenCV: " + initDebug);
        return initDebug;
    }

    /**
     * Mat写到本地文件
     *
     * @param mat          图片 Mat
     * @param destFilePath 本地文件输出路径
     * @return 是否成功
     */
    public static boolean imwrite(Mat mat, String destFilePath) {
        return Imgcodecs.imwrite(destFilePath, mat);
    }

    /**
     * Mat写到本地文件
     * 编码相关参数
     *
     * @param mat          图片 Mat
     * @param destFilePath 本地文件输出路径
     * @param quality      图片质量（0--100） ，越大代表质量越好（图片就越大）
     * @return 是否成功
     */
    public static boolean imwrite(Mat mat, String destFilePath, int quality) {
        // The format comes from the file extension, so the quality setting takes effect only when
        // destFilePath names a JPEG file.
        MatOfInt mParams = new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, quality);
        boolean imwrite = Imgcodecs.imwrite(destFilePath, mat, mParams);
        // This also releases the caller's mat, so it must not be used after this call.
        release(mParams, mat);
        return imwrite;
    }


    /**
     * 从本地文件中读取 图片
     *
     * @param sourceFilePath 本地图片路径
     * @return 返回　Mat （不可用时为　empty()）
     */
    public static Mat imread(String sourceFilePath) {
        // 此时返回的是三通道图片, 如果直接使用Utils的matToBitmap来绘制时是会有问题
        Mat mat = Imgcodecs.imread(sourceFilePath);
        return mat;
    }


    /**
     * A null array or null entries are skipped and errors from release are swallowed, so cleanup
     * can pass partly built Mats.
     */
    public static void release(Mat ... mats) {
        if (mats != null) {
            for (Mat mat:mats) {
                if (mat != null) {
                    try {
                        mat.release();
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }

    /**
     * 将 Bitmap 转换为新的 ARGB_8888 Bitmap
     * @param bitmap 源图片
     * @return 转换后的新图片
     */
    public static Bitmap convertToRGBA(Bitmap bitmap) {
        Bitmap copyBitmap = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Mat mat = new Mat();

        Utils.bitmapToMat(
                bitmap,
                mat
        );
        // Branches on the layout bitmapToMat produced: three-channel data goes through cvtColor
        // with code 0 in place, single-channel grey is expanded to RGBA, and any other type is
        // copied unchanged.
        int typeId = mat.type();
        if (typeId == CvType.CV_8UC3) {
            Imgproc.cvtColor(
                    mat,
                    mat,
                    0
            );
        } else if (typeId == CvType.CV_8UC1) {
            Imgproc.cvtColor(
                    mat,
                    mat,
                    Imgproc.COLOR_GRAY2RGBA
            );
        }
        // The true flag stores premultiplied alpha in the copy; the source bitmap is only read,
        // and the temporary mat is freed before returning.
        Utils.matToBitmap(
                mat,
                copyBitmap,
                true
        );
        mat.release();
        return copyBitmap;
    }

}
