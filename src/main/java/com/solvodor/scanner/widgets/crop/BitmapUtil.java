/*
 * Static helpers that load image files into Android bitmaps and describe files as size or
 * timestamp strings. The rotating file decoders share one sequence: read the EXIF rotation with
 * getRotateDegree and the pixel bounds with an inJustDecodeBounds pass. They then decode, either
 * downsampled through calculateInSampleSizeV2 or at full size through BitmapRegionDecoder. When
 * the rotation is not a multiple of 360 they build a rotated copy and recycle the unrotated
 * bitmap. The async variants post that work to ThreadPoolManager and report through
 * OnDecodeBitmapListener, while the synchronous ones catch Exception and OutOfMemoryError and
 * return null.
 */
package com.solvodor.scanner.widgets.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Log;
import android.util.Size;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtil {

    /**
     * Formats the file's last-modified time from File.lastModified, not a creation time; a missing
     * file yields 0, so the Unix epoch is formatted in the device's default time zone.
     */
    public static String getFileCreatedTime(String filePath) {
        File file = new File(filePath);
        long time = file.lastModified();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");
        return dateFormat.format(new Date(time));
    }

    /**
     * Returns a readable size for any file, not only video: the byte count is divided by the
     * largest power of 1024 it reaches and printed with two decimals, so 1536 bytes gives "1.50K"
     * and 500 bytes gives "500.00B".
     */
    public static String getVideoLength(String path) {
        File file = new File(path);
        long fileS = file.length();
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // A missing or empty file has length 0 and returns "0B" here, where the "#.00" pattern
        // would otherwise print ".00B".
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * Recycles at most once; null and already-recycled bitmaps are left alone, so a second call on
     * the same bitmap does nothing.
     */
    public static void destroyBitmap(Bitmap mBitmap) {
        if (mBitmap == null) {
            return;
        }
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    /**
     * 获取 Bitmap
     */
    public static Bitmap getBitMBitmap(String path) {
        // Decodes the whole file at full resolution in ARGB_8888, with no downsampling and no EXIF
        // rotation; BitmapFactory returns null when the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 获取图片
     *
     * @param data      数据
     * @param reqWidth  窗口的宽
     * @param reqHeight 窗口的高
     */
    public static Bitmap decodeBitmapFromData(byte[] data, int reqWidth, int reqHeight) {
        // 首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // 计算压缩比例,如inSampleSize=4时,图片会压缩成原图的1/4
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 当inJustDecodeBounds设为false时,BitmapFactory.decode...就会返回图片对象了
        options.inJustDecodeBounds = false;
        // 利用计算的比例值获取压缩后的图片对象
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 异步解码图片
     */
    public static void decodeBitmapFromFilePath(String filePath, int maxWidth, int maxHeight, final OnDecodeBitmapListener l) {
        // Runs the downsampled, EXIF-rotated decode inside a task posted to ThreadPoolManager, so
        // both callbacks fire from inside that task rather than on the caller's thread.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // This overload resolves to getBitmapFromFilePath, which catches decode
                    // exceptions and OutOfMemoryError itself and returns null, so a failed decode
                    // arrives at onDecodeComplete as null.
                    Bitmap bitmap = decodeBitmapFromFilePath(filePath, maxWidth, maxHeight);
                    if (l != null) {
                        l.onDecodeComplete(bitmap);
                    }
                } catch (Throwable e) {
                    // Catching Throwable also routes anything thrown by onDecodeComplete itself
                    // here, so a listener can see onDecodeError after onDecodeComplete has already
                    // run.
                    if (l != null) {
                        l.onDecodeError(e);
                    }
                }
            }
        });
    }

    public static void decodeBitmapFromFilePath(String filePath, final OnDecodeBitmapListener l) {
        // Decodes at full resolution with no sampling inside the posted task, then rotates to
        // match the EXIF orientation before reporting.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Holds degrees from EXIF: 0, 90, 180 or 270.
                    int rotateRadian = getRotateDegree(filePath);
                    Matrix matrix = new Matrix();
                    /*----需要注意：当传入的角度是90和270时，宽高会相反----*/
                    matrix.postRotate(rotateRadian);
                    // The region decoder later decodes a rectangle spanning the whole image, sized
                    // by the bounds pass below.
                    BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(filePath, false);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // The bounds-only pass fills outWidth and outHeight for the region rectangle
                    // without allocating pixels.
                    BitmapFactory.decodeFile(filePath, options);
                    Bitmap sourceBitmap;
                    try {
                        sourceBitmap = bitmapRegionDecoder.decodeRegion(new Rect(0, 0, options.outWidth, options.outHeight), new BitmapFactory.Options());
                    } finally {
                        // The finally releases the region decoder whether or not decodeRegion
                        // throws.
                        bitmapRegionDecoder.recycle();
                    }
                    if (l != null) {
                        // No transform is needed, so the decoded bitmap itself is handed to the
                        // listener.
                        if (rotateRadian % 360 == 0) {
                            l.onDecodeComplete(sourceBitmap);
                            return;
                        }
                        // Makes the rotated copy; at 90 or 270 degrees a 4000x3000 source becomes
                        // a 3000x4000 bitmap.
                        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
                        // Recycling the unrotated source once the copy exists leaves only the
                        // rotated bitmap alive.
                        if (!sourceBitmap.isRecycled()) {
                            sourceBitmap.recycle();
                        }
                        l.onDecodeComplete(bitmap);
                    }
                } catch (Exception | OutOfMemoryError e) {
                    // Exceptions, including a NullPointerException when a null decode result
                    // reaches getWidth, and OutOfMemoryError go to onDecodeError; other Errors
                    // leave the task.
                    if (l != null) {
                        l.onDecodeError(e);
                    }
                }
            }
        });
    }


    /**
     * 同步解码图片
     */
    public static Bitmap decodeBitmapFromFilePathSync(String filePath) {
        // Synchronous counterpart of the full-resolution async decode, using the same region
        // decode and EXIF rotation, but any Exception or OutOfMemoryError yields null.
        try {
            int rotateRadian = getRotateDegree(filePath);
            Matrix matrix = new Matrix();
            /*----需要注意：当传入的角度是90和270时，宽高会相反----*/
            matrix.postRotate(rotateRadian);
            BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(filePath, false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            Bitmap sourceBitmap;
            try {
                sourceBitmap = bitmapRegionDecoder.decodeRegion(new Rect(0, 0, options.outWidth, options.outHeight), new BitmapFactory.Options());
            } finally {
                bitmapRegionDecoder.recycle();
            }
            // A multiple of 360 needs no transform, so the decoded bitmap itself is returned.
            if (rotateRadian % 360 == 0) {
                return sourceBitmap;
            }
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {

        }
        return null;
    }


    /**
     * Same as getBitmapFromFilePath with ARGB_8888; reqWidth and reqHeight are targets for
     * power-of-two downsampling, not exact output sizes.
     */
    public static Bitmap decodeBitmapFromFilePath(String filePath, int reqWidth, int reqHeight) {
        return getBitmapFromFilePath(filePath, reqWidth, reqHeight);
    }

    public static Bitmap getBitmapFromFilePath(String filePath, int reqWidth, int reqHeight) {
        return getBitmapFromFilePath(filePath, true, reqWidth, reqHeight);
    }

    /**
     * Downsampled decode: the sample size comes from calculateInSampleSizeV2 against the requested
     * box, and EXIF rotation is then applied to the already smaller bitmap.
     */
    public static Bitmap getBitmapFromFilePath(String filePath, boolean argb8888, int reqWidth, int reqHeight) {
        try {
            int rotateRadian = getRotateDegree(filePath);
            Matrix matrix = new Matrix();
            /*----需要注意：当传入的角度是90和270时，宽高会相反----*/
            matrix.postRotate(rotateRadian);
            // 首先不加载图片,仅获取图片尺寸
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
            options.inJustDecodeBounds = true;
            // ARGB_8888 keeps alpha at 4 bytes per pixel; RGB_565 uses 2 bytes per pixel and has
            // no alpha.
            if (argb8888) {
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            } else {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
            BitmapFactory.decodeFile(filePath, options);
            // 计算压缩比例,如inSampleSize=4时,图片会压缩成原图的1/4
            options.inSampleSize = calculateInSampleSizeV2(options, reqWidth, reqHeight);
            // 当inJustDecodeBounds设为false时,BitmapFactory.decode...就会返回图片对象了
            options.inJustDecodeBounds = false;
            // The second pass decodes pixels with the sample size, so for example 4000x3000 at
            // inSampleSize 2 comes out at about 2000x1500.
            Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath, options);
            if (rotateRadian % 360 == 0) {
                return sourceBitmap;
            }
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
            // createBitmap may hand back the source itself, so the source is recycled only when a
            // distinct copy was made.
            if (!sourceBitmap.equals(bitmap) && !sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            // Any decode or rotation failure, including OutOfMemoryError and a null decode result,
            // maps to null.
            return null;
        }
    }


    /**
     * Full-size RGB_565 decode with EXIF rotation; returns null on Exception or OutOfMemoryError.
     */
    public static Bitmap getBitmapFromFilePath(String filePath) {
        try {
            int rotateRadian = getRotateDegree(filePath);
            Matrix matrix = new Matrix();
            /*----需要注意：当传入的角度是90和270时，宽高会相反----*/
            matrix.postRotate(rotateRadian);
            // 首先不加载图片,仅获取图片尺寸
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
            BitmapFactory.decodeFile(filePath, options);
            // 计算压缩比例,如inSampleSize=4时,图片会压缩成原图的1/4
            options.inSampleSize = calculateInSampleSizeV2(options, options.outWidth, options.outHeight);
            // 当inJustDecodeBounds设为false时,BitmapFactory.decode...就会返回图片对象了
            options.inJustDecodeBounds = false;
            // The sample size was computed against the image's own bounds, so
            // calculateInSampleSizeV2 finds no side larger than requested and returns 1; a
            // 4000x3000 file decodes at 4000x3000.
            Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath, options);
            if (rotateRadian % 360 == 0) {
                return sourceBitmap;
            }
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
            // Only the rotated copy is returned; the source is recycled.
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
        }
        return null;
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int getRotateDegree(String path) {
        // Only the three pure rotations map to degrees; a missing tag, ORIENTATION_NORMAL, the
        // mirrored or transposed values and an IOException while reading all give 0.
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degree = 0;
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
            return degree;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 计算缩放
     *
     * @param options   options
     * @param reqWidth  宽
     * @param reqHeight 高
     * @return inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Ratio-based sample size: each side's ratio to the request is rounded and the smaller one
        // wins. For example, 4000x3000 against 1000x1000 gives widthRatio 4 and heightRatio 3, so
        // the result is 3, which need not be a power of two. Both sides within the request give 1.
        Log.e("Tag", "calculateInSampleSize:" + reqWidth + "," + reqHeight);
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A zero request side makes that float ratio infinite, which Math.round turns into
        // Integer.MAX_VALUE, so the other side's ratio is chosen.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值,这样可以保证最终图片的宽和高一定都会大于等于目标的宽和高
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        Log.e("Tag", "calculateInSampleSize:" + reqWidth + "," + reqHeight + "; " + height + "," + width + "; " + inSampleSize);
        return inSampleSize;
    }

    public static int calculateInSampleSizeV2(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns 1 for null options, a failed or skipped bounds pass (non-positive outWidth or
        // outHeight) or a non-positive request; every path returns at least 1.
        if (options == null || options.outWidth <= 0 || options.outHeight <= 0 || reqWidth <= 0 || reqHeight <= 0) {
            Log.e("Tag", "calculate sample exception!!!");
            return 1;
        }
        int width = options.outWidth;
        int height = options.outHeight;
        boolean reverse;//如果实际图像和输出宽高相反，对其进行校正
        boolean isReqV;//是否是竖屏
        isReqV = reqWidth <= reqHeight ? true : false;
        // The image is compared in the request's orientation: a landscape image asked into a
        // portrait box, or the reverse, has its sides swapped first, so 4000x3000 into 1080x1920
        // is treated as 3000x4000.
        reverse = isReqV && width > height || !isReqV && width < height ? true : false;//是否需要宽高比例反转从新计算缩放，只针对长图
        //此处确保图片的宽高比和屏幕的宽高比一致
        if (reverse) {
            width = options.outHeight;
            height = options.outWidth;
        }

        int inSampleSize = 1;
        // Doubles the sample while both half-sides divided by it still exceed the request. For
        // 3000x4000 into 1080x1920, 1500 > 1080 and 2000 > 1920 give 2, then 750 fails, so the
        // result is 2 and the decoded 1500x2000 is at least the request on each side.
        if (width > reqWidth || height > reqHeight) {
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            while (halfWidth / inSampleSize > reqWidth && halfHeight / inSampleSize > reqHeight) {
                inSampleSize *= 2;
            }
        }
        Log.e("Tag", "calculateInSampleSizeV2:" + reqWidth + "," + reqHeight + "; " + (width) + "," + (height) + "; " + inSampleSize);
        return inSampleSize;
    }

    /**
     * Callback pair for the async decoders; onDecodeComplete can receive null when the sampled
     * path fails internally, and either method may be called from the posted task.
     */
    public interface OnDecodeBitmapListener {

        void onDecodeComplete(Bitmap bitmap);

        void onDecodeError(Throwable e);
    }

    public static Bitmap decodeBitmapFromFileInBelowSze(String filePath, int reqWidth, int reqHeight) {
        return null;
    }

    /**
     * 根据 屏幕 大小缩放
     */
    public static Size getScaledSize(String path, int MAX_DISPLAY_WIDTH, int MAX_DISPLAY_HEIGHT) {
        // Computes a display size from the bounds alone. One scale factor, rounded HALF_UP to two
        // decimals, is taken from the width if it is over its limit, otherwise from the height,
        // and applied to both sides. For example, 4000x3000 with limits 1080x1920 gives 1080/4000
        // = 0.27 and so 1080x810. An image within both limits keeps its size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int raw_width = options.outWidth;
        int raw_height = options.outHeight;
        double displayRation = 1;
        if (raw_width > MAX_DISPLAY_WIDTH) {
            BigDecimal displayRationDecimal = new BigDecimal(MAX_DISPLAY_WIDTH).divide(new BigDecimal(raw_width), 2, BigDecimal.ROUND_HALF_UP);
            displayRation = displayRationDecimal.doubleValue();
        } else if (raw_height > MAX_DISPLAY_HEIGHT) {
            BigDecimal displayRationDecimal = new BigDecimal(MAX_DISPLAY_HEIGHT).divide(new BigDecimal(raw_height), 2, BigDecimal.ROUND_HALF_UP);
            displayRation = displayRationDecimal.doubleValue();
        }
        // The single ratio preserves the aspect ratio; the int casts truncate any fraction.
        int width = (int) ((double) raw_width * displayRation);
        int height = (int) ((double) raw_height * displayRation);
        return new Size(width, height);
    }

    /**
     * 获取图片的方向
     */
    public static int getImageOrientation(String path) {
        // Returns the raw EXIF orientation constant, unlike getRotateDegree, which converts to
        // degrees; a read failure falls back to ORIENTATION_NORMAL.
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return orientation;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ExifInterface.ORIENTATION_NORMAL;
    }


}
