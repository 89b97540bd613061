/*
 * Turns a list of image paths into one PDF file through iText's Document and PdfWriter. The short
 * overload forwards to the full one with no margin, orientation 1 and no watermark. The full
 * overload decides each page's orientation from the orientation argument and the image shape, sets
 * that page size before starting the page, and then adds the fitted, centred image. It returns the
 * written file, or null after closing the document if any step throws.
 */
package com.solvodor.scanner.utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.solvodor.scanner.entity.WaterMarkEntity;
import com.solvodor.scanner.widgets.pdfWaterMask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 图片生成 PDF（iText 5），每张图片一页，居中等比缩放
 */
public class PdfManager {

    /**
     * 单页 A4 分享用：纵向、无边距、无水印
     */
    public static File Pdf(Rectangle pageSize, List<String> images, String pdfPath) {
        return Pdf(pageSize, false, 1, null, images, pdfPath);
    }

    /**
     * @param pageSize        页面大小
     * @param isMargin        是否留页边距
     * @param orientation     页面方向：0 随图片自适应，1 纵向，2 横向（PDFConstants）
     * @param waterMarkEntity 水印，null 为无水印
     * @return 生成的文件，失败返回 null
     */
    public static File Pdf(Rectangle pageSize, Boolean isMargin, int orientation, WaterMarkEntity waterMarkEntity, List<String> images, String pdfPath) {
        // 与预览一致：365dp 宽的页面留 10dp 边距
        float margin = isMargin ? pageSize.getWidth() * 10 / 365 : 0;
        Document document = new Document(pageSize, margin, margin, margin, margin);
        try {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            if (waterMarkEntity != null) {
                // Registered before the first page opens, so the page event runs for every page.
                writer.setPageEvent(new pdfWaterMask(orientation, waterMarkEntity));
            }
            for (String path : images) {
                Image image = Image.getInstance(path);
                // Example: with orientation 0, a 3000×2000 image gets a rotated (landscape) page
                // and a 2000×3000 image keeps pageSize. Orientation 2 rotates every page.
                boolean landscape = orientation == 2 || (orientation == 0 && image.getWidth() > image.getHeight());
                Rectangle page = landscape ? pageSize.rotate() : pageSize;
                // iText applies a new page size to the page started next, so it must be set before
                // open or newPage.
                document.setPageSize(page);
                if (document.isOpen()) {
                    document.newPage();
                } else {
                    document.open();
                }
                // scaleToFit keeps the aspect ratio: a 1000×2000 image on a 595×842 page with no
                // margin becomes 421×842 and is placed at x≈87.
                image.scaleToFit(page.getWidth() - margin * 2, page.getHeight() - margin * 2);
                image.setAbsolutePosition((page.getWidth() - image.getScaledWidth()) / 2, (page.getHeight() - image.getScaledHeight()) / 2);
                document.add(image);
            }
            document.close();
            return new File(pdfPath);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                document.close();
            } catch (Exception ignored) {
            }
            return null;
        }
    }
}
