/*
 * Turns a list of image paths into a PDF inside the app's external files folder under
 * temp_dir/pdf, and returns the PDF path or null. Each method checks that every image exists,
 * makes sure the folder exists, derives a safe file name, and then hands rendering to
 * PdfManager.Pdf with the final path. createPdf and createPrivatePdf perform the same steps with
 * the same folder.
 */
package com.solvodor.scanner.utils;

import android.text.TextUtils;

import com.android.library.utils.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvodor.scanner.entity.WaterMarkEntity;
import com.itextpdf.text.Rectangle;

import java.io.File;
import java.util.List;

public class PDFUtils {
    /**
     * 生成PDF
     *
     * @param pagesize           页面大小
     * @param fileName           文件名
     * @param isResize           是否缩放图片
     * @param waterMarkEntity    水印
     */
    public static String createPdf(String fileName, Rectangle pagesize, Boolean isResize, int quality, WaterMarkEntity waterMarkEntity, List<String> images) {
        // Any missing image returns null before a folder is created. An empty list passes this
        // check.
        for (String image:images){
            if (!FileUtils.isFileExist(image)){
                return null;
            }
        }
        String fileFolder = PathUtils.getExternalAppFilesPath() + "/temp_dir/pdf";
        // If the folder can't be created, the user sees a toast and the caller gets null.
        if (!com.blankj.utilcode.util.FileUtils.createOrExistsDir(fileFolder)) {
            ToastUtils.showLong("创建PDF文件夹失败！");
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            // A null or empty name becomes the app name, an underscore, and the current time
            // formatted as yyyy_MM_dd HH:mm:ss.
            fileName = AppUtils.getAppName() + "_" + TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy_MM_dd HH:mm:ss");
        }
        // Slashes are replaced so the name can't point into a subfolder. For example, "a/b"
        // becomes "a_b.pdf".
        if (fileName.contains("/")) {
            fileName = fileName.replace("/", "_");
        }
        String pdfPath = fileFolder + File.separator + fileName + ".pdf";
        // The path is returned once PdfManager.Pdf returns. Nothing here checks the written file.
        PdfManager.Pdf(pagesize, isResize, quality, waterMarkEntity, images, pdfPath);
        return pdfPath;
    }

    /**
     * 生成PDF
     *
     * @param pagesize           页面大小
     * @param fileName           文件名
     * @param isResize           是否缩放图片
     * @param waterMarkEntity    水印
     */
    public static String createPrivatePdf(String fileName, Rectangle pagesize, Boolean isResize, int quality, WaterMarkEntity waterMarkEntity, List<String> images) {
        // Same precondition as createPdf: a single missing image returns null.
        for (String image:images){
            if (!FileUtils.isFileExist(image)){
                return null;
            }
        }
        String fileFolder = PathUtils.getExternalAppFilesPath() + "/temp_dir/pdf";
        if (!com.blankj.utilcode.util.FileUtils.createOrExistsDir(fileFolder)) {
            ToastUtils.showLong("创建PDF文件夹失败！");
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            // The default name uses the same app-name-plus-timestamp pattern, so both methods
            // produce names in one format within the same folder.
            fileName = AppUtils.getAppName() + "_" + TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy_MM_dd HH:mm:ss");
        }
        if (fileName.contains("/")) {
            fileName = fileName.replace("/", "_");
        }
        String pdfPath = fileFolder + File.separator + fileName + ".pdf";
        PdfManager.Pdf(pagesize, isResize, quality, waterMarkEntity, images, pdfPath);
        return pdfPath;
    }
}
