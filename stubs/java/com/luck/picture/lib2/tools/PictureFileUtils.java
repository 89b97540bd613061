// Stand-in for PictureSelector's PictureFileUtils: the picker's copies in the app cache.
package com.luck.picture.lib2.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    public static void deleteAllCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
    }
}
