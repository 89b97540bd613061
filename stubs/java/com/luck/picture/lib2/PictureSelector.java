// Stand-in for PictureSelector (com.luck.picture.lib2, the maker's fork): hands on to the system image
// picker; obtainMultipleResult copies the picked images into the app cache, compressed where asked.
package com.luck.picture.lib2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib2.config.PictureMimeType;
import com.luck.picture.lib2.engine.ImageEngine;
import com.luck.picture.lib2.entity.LocalMedia;
import com.luck.picture.lib2.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * forResult stores this builder in the static request and drops its activity. obtainMultipleResult
 * then reads that last request, not extras of the result Intent as the library does, so a later
 * forResult replaces the settings a pending result is read with.
 */
public class PictureSelector {
    /** the last request; obtainMultipleResult reads its settings */
    private static PictureSelector request;
    private Activity activity;
    private final Context context;
    private int chooseMode, selectionMode = 2, maxSelectNum = 9, minimumCompressSize = 100;
    private boolean autoCorp, compress;
    private long filterMinFileSize;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public PictureSelector isAutoCorp(boolean autoCorp) {
        this.autoCorp = autoCorp;
        return this;
    }

    /** 1 single, 2 multiple */
    public PictureSelector selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelector isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** The system picker pages and checks its files itself. */
    public PictureSelector isPageStrategy(boolean isPageStrategy, boolean isFilterInvalidFile) {
        return this;
    }

    /** in KB */
    public PictureSelector minimumCompressSize(int size) {
        minimumCompressSize = size;
        return this;
    }

    /** in KB */
    public PictureSelector filterMinFileSize(long size) {
        filterMinFileSize = size;
        return this;
    }

    /** The system picker draws its own thumbnails. */
    public PictureSelector imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(int requestCode) {
        request = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2 && maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
        activity = null;
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        PictureSelector r = request;
        if (data == null || r == null) return list;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (clip == null && data.getData() != null) uris.add(data.getData());
        File dir = PictureFileUtils.cacheDir(r.context);
        for (Uri uri : uris) {
            // The system picker does not stop at maxSelectNum, so extra picks are dropped here
            // instead of being refused while picking.
            if (list.size() >= r.maxSelectNum) break;
            String type = r.context.getContentResolver().getType(uri);
            String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            File file = new File(dir, System.nanoTime() + "." + (TextUtils.isEmpty(ext) ? "jpg" : ext));
            try (InputStream in = r.context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                file.delete();
                continue;
            }
            if (file.length() < r.filterMinFileSize * 1024) {
                file.delete();
                continue;
            }
            LocalMedia media = new LocalMedia(uri.toString(), file.getPath(), r.autoCorp);
            // With minimumCompressSize 100, a 90 KB copy is never compressed. A 300 KB copy gets a
            // JPEG at quality 80, and that is kept only if it is smaller than the copy.
            if (r.compress && file.length() > r.minimumCompressSize * 1024L) {
                File small = new File(dir, "c" + file.getName().replaceFirst("\\.\\w+$", ".jpg"));
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                try (OutputStream out = new FileOutputStream(small)) {
                    if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) && small.length() < file.length()) {
                        media.setCompressPath(small.getPath());
                    }
                } catch (Exception ignored) {
                }
            }
            list.add(media);
        }
        return list;
    }
}
