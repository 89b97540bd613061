/*
 * Builds paths under the app's external files directory and saves or copies images into its
 * subdirectories. getDir creates the subdirectory on every call, so callers never have to. newName
 * joins the current milliseconds, an underscore and the first 8 characters of a random UUID, which
 * keeps names apart even within one millisecond. Each save or copy returns its destination path
 * only when the underlying library call reports success.
 */
package com.solvodor.scanner.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.UUID;

/**
 * 应用内图片文件：temp_dir 存临时图片，use_dir 存保存到文档的图片。失败时返回 ""
 */
public class AppFileCacheUtils {

    public static String getTempPathDir() {
        return getDir("temp_dir");
    }

    /**
     * 新的临时图片路径（文件未创建）
     */
    public static String getTempPath() {
        return getTempPathDir() + File.separator + newName() + ".jpg";
    }

    /**
     * @param dirName 应用目录下的子目录
     * @param suffix  带点的后缀，如 ".xls"
     */
    public static String getFilePath(String dirName, String suffix) {
        return getDir(dirName) + File.separator + newName() + suffix;
    }

    /**
     * Unlike the other helpers, this one keeps the caller's name, so the same fileName always
     * resolves to the same path under "file".
     */
    public static String getFileNamePath(String fileName) {
        return getDir("file") + File.separator + fileName;
    }

    public static String saveTempBitmap(Bitmap bitmap) {
        return save(bitmap, getTempPath(), Bitmap.CompressFormat.JPEG, false);
    }

    public static String saveTempBitmap(Bitmap bitmap, boolean isRecycle) {
        return save(bitmap, getTempPath(), Bitmap.CompressFormat.JPEG, isRecycle);
    }

    /**
     * Writes JPEG to a caller-chosen path; no directory is created for it here.
     */
    public static String saveTempBitmap(Bitmap bitmap, String filePath) {
        return save(bitmap, filePath, Bitmap.CompressFormat.JPEG, false);
    }

    /**
     * @param name 不带后缀的文件名，保存为 temp_dir/name.jpg
     */
    public static String saveTempBitmap(Bitmap bitmap, String name, boolean isRecycle) {
        // The same name always resolves to the same temp_dir path.
        return save(bitmap, getTempPathDir() + File.separator + name + ".jpg", Bitmap.CompressFormat.JPEG, isRecycle);
    }

    /**
     * 保留透明度（抠图结果）
     */
    public static String saveTempBitmapPng(Bitmap bitmap) {
        return save(bitmap, getTempPathDir() + File.separator + newName() + ".png", Bitmap.CompressFormat.PNG, false);
    }

    public static String saveUseBitmap(Bitmap bitmap) {
        return save(bitmap, getDir("use_dir") + File.separator + newName() + ".jpg", Bitmap.CompressFormat.JPEG, false);
    }

    public static String copyTempImage(String path) {
        return copy(path, getTempPathDir());
    }

    public static String copyUseImage(String path) {
        return copy(path, getDir("use_dir"));
    }

    private static String copy(String path, String dir) {
        String ext = FileUtils.getFileExtension(path);
        // Keeps the source extension and falls back to jpg when the path has none. For example,
        // /x/a.png becomes temp_dir/<name>.png and /x/a becomes temp_dir/<name>.jpg.
        String dest = dir + File.separator + newName() + "." + (ext.isEmpty() ? "jpg" : ext);
        return FileUtils.copy(path, dest) ? dest : "";
    }

    private static String save(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean isRecycle) {
        // isRecycle is passed through to ImageUtils.save; callers passing true should not use the
        // bitmap afterwards.
        return ImageUtils.save(bitmap, path, format, isRecycle) ? path : "";
    }

    private static String getDir(String name) {
        String dir = PathUtils.getExternalAppFilesPath() + File.separator + name;
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    private static String newName() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }
}
