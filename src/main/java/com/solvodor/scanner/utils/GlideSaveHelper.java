/*
 * Loads an image URL as a bitmap through Glide, optionally rotates it, writes it to the local file
 * cache, records the saved path against a database id, shows the bitmap in the given ImageView,
 * and then reports the path to an optional listener. The two shorter overloads fill in defaults:
 * type 0, which means no rotation, and an empty RequestOptions. They forward to the full overload,
 * so all the work happens in one Glide callback. Saving, the database update and display happen
 * only inside onResourceReady, so none of them occurs unless Glide delivers a bitmap.
 */
package com.solvodor.scanner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvodor.scanner.R;
import com.solvodor.scanner.db.util.DbNewFilemanager;

/**
 * 保存glide加载的图片
 */

public class GlideSaveHelper {
    public static void savePicture(Context context, String url, ImageView imageView, Long id, OnSaveListener onSaveListener) {
        // Passing type 0 makes onResourceReady skip the orientation correction.
        savePicture(context, 0, url, imageView, id, onSaveListener);
    }

    /**
     * 保存图片
     *
     * @param context       上下文
     * @param type          图片方向
     * @param url           图片链接
     * @param imageView     要显示的ImageView
     * @param id            待保存到数据库的id
     * @param onSaveListener 回调监听
     */
    public static void savePicture(Context context, int type, String url, ImageView imageView, Long id, OnSaveListener onSaveListener) {
        savePicture(context, type, url, imageView, id, new RequestOptions(), onSaveListener);
    }

    /**
     * 保存图片
     *
     * @param context       上下文
     * @param type          图片方向
     * @param url           图片链接
     * @param imageView     要显示的ImageView
     * @param id            待保存到数据库的id
     * @param options       option
     * @param onSaveListener 回调监听
     */
    public static void savePicture(Context context, int type, String url, ImageView imageView, Long id, RequestOptions options, OnSaveListener onSaveListener) {
        // The placeholder is set before apply(options), so a placeholder carried in options takes
        // its place.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.mipmap.icon_convert_default_img)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        // A non-zero type is handed to checkPhotoOrientation. Type 0 keeps the
                        // bitmap exactly as Glide delivered it.
                        if (type != 0) {
                            bitmap = AppExtKt.checkPhotoOrientation(bitmap, type);
                        }
                        LogUtils.a("下载文件 " + url);
                        // The possibly rotated bitmap is what gets saved, so the cached file
                        // matches what the ImageView shows.
                        String localPath = AppFileCacheUtils.saveUseBitmap(bitmap);
                        //修改本地数据库
                        DbNewFilemanager.updateSaveFile(id, localPath);
                        // The view is updated only after the file is saved and the database row is
                        // updated, so the listener always gets a path that is already recorded.
                        imageView.setImageBitmap(bitmap);
                        // The listener is optional. With null, the save and the display still
                        // happen.
                        if (onSaveListener != null) {
                            onSaveListener.onSave(localPath);
                        }
                    }
                });
    }

    public interface OnSaveListener {
        void onSave(String localPath);
    }
}
