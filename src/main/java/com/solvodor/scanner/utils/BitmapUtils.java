/*
 * Static bitmap helpers: screen-bounded decoding, memory-size checks, JPEG compression toward 1
 * MB, view snapshots, EXIF rotation, and saving to the shared gallery through MediaStore.
 */
package com.solvodor.scanner.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * 按屏幕尺寸采样解码，避免大图 OOM
     */
    public static Bitmap decodeFile(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sample = 1;
        // sample doubles only while halving again still leaves both sides at least screen size.
        // For example, an 8000x6000 image on a 1080x1920 screen stops at 2 and decodes at
        // 4000x3000. If the bounds read fails, outWidth stays negative and sample stays 1.
        while (options.outWidth / (sample * 2) >= dm.widthPixels && options.outHeight / (sample * 2) >= dm.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 图片占用内存，单位 MB
     */
    public static int getBimapSize(Bitmap bitmap) {
        // Integer division truncates, so anything under 1 MB reports 0. For example, 1080x1920
        // ARGB_8888 is 8,294,400 bytes, which reports 7.
        return bitmap.getByteCount() / 1024 / 1024;
    }

    /**
     * 逐步降低 JPEG 质量直到不超过 1MB，返回压缩后的图片
     */
    public static Bitmap byteForCompressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down 100, 90, … 10, so there are at most ten encodes; at 10 it stops even
        // if the output is still over 1 MB. The result is decoded back from JPEG, so its pixel
        // size and memory use are unchanged and only compression artefacts differ.
        while (out.size() > 1024 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }

    /**
     * 把 View 当前显示的内容绘制成图片
     */
    public static Bitmap getViewBitmap(View view) {
        // Needs a laid-out view, since zero width or height makes createBitmap throw. Areas the
        // view does not draw stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 读取 EXIF 旋转角度：0、90、180、270
     */
    public static int readPictureDegree(String path) {
        try {
            // getRotationDegrees maps the orientation tag to degrees, with 0 when the tag is
            // missing; read errors also fall back to 0.
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmap2(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Rotating by 90 or 270 swaps width and height; filter true smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 顺时针旋转 90 度
     */
    public static Bitmap toturn(Bitmap bitmap) {
        return rotateBitmap2(bitmap, 90);
    }

    /**
     * 通过 MediaStore 保存到系统相册 Pictures 目录
     */
    public static void saveBitmapAlbum(Context context, Bitmap bitmap, String name) {
        // Slashes become underscores so the name cannot form subfolders; for example, "a/b"
        // becomes "a_b.jpg".
        String fileName = name.replace("/", "_") + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android Q onward RELATIVE_PATH places the file. Older versions need an absolute
        // DATA path, and the directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, fileName).getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    ToastUtils.showShort("已保存到相册");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When compression fails or throws, the inserted row is deleted so no empty gallery
            // entry remains. A null uri goes straight to the failure toast.
            resolver.delete(uri, null, null);
        }
        ToastUtils.showShort("保存到相册失败");
    }
}
