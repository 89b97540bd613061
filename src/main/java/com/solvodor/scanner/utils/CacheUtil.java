/*
 * Reports and clears both cache directories.
 */
package com.solvodor.scanner.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）大小与清理
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        // Converts bytes to megabytes using 1048576; for example, 5,242,880 bytes shows as
        // "5.00M". Locale.US keeps a dot as the decimal separator.
        return size == 0 ? "0M" : String.format(Locale.US, "%.2fM", size / 1048576f);
    }

    public static void clearAllCache(Context context) {
        // Only the contents are deleted; both cache directories themselves remain.
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
