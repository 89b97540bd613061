/*
 * File helpers for existence checks, directory creation, app storage paths, recursive size totals
 * and saving a bitmap as a JPEG in the public DCIM/Camera folder. Both size methods total bytes
 * through sizeOf, and saveBitmap creates the folder through createDir before writing.
 */
package com.android.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 创建目录（含父目录）
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // Returns true when the directory already exists, so repeat calls do not fail; otherwise
        // the result is whatever mkdirs reports.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 应用私有外部存储下的子目录路径，外部存储不可用时用内部存储
     */
    public static String getBaseFilePath(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        return root.getAbsolutePath() + File.separator + dirName;
    }

    /**
     * 文件或目录的字节数
     */
    public static long getFileSize(String path) {
        return sizeOf(new File(path));
    }

    /**
     * 文件或目录大小
     *
     * @param sizeType 1 B、2 KB、3 MB、4 GB，保留两位小数
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        // Divides by 1024 raised to sizeType minus one. For example, 1,572,864 bytes with sizeType
        // 3 gives 1.5, and the next line rounds that to two decimals.
        double size = sizeOf(new File(path)) / Math.pow(1024, sizeType - 1);
        return Math.round(size * 100) / 100.0;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a path it cannot list. That case returns the
        // file's own length, which ends the recursion.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += sizeOf(child);
        return size;
    }

    /**
     * 保存为 DCIM/Camera 下的 jpg
     *
     * @return 文件路径，失败时为 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!createDir(dir.getAbsolutePath())) return null;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
