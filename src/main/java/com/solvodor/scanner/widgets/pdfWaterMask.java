/*
 * An iText page event that stamps a repeated text watermark on each page as it ends. The
 * constructors load a font from assets and build the iText Font used for drawing. onEndPage lays
 * staggered rows of the text across the page diagonal at 45 degrees, using an Android Paint only
 * to measure the spacing. The no-argument constructor sets neither the text nor FONT, so onEndPage
 * relies on one of the other constructors.
 */
package com.solvodor.scanner.widgets;

import android.graphics.Color;
import android.graphics.Paint;

import com.solvodor.scanner.entity.WaterMarkEntity;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

public class pdfWaterMask extends PdfPageEventHelper {
    private String waterCont;
    private int size;
    private int color;
    BaseFont baseFont;
    private int alpha = 120;
    private int pageOrientation;
    private WaterMarkEntity waterMarkEntity;

    Font FONT;

    public pdfWaterMask() {
        try {
                // Load failures are only printed, leaving baseFont null for the Font built
                // afterwards.
                baseFont = BaseFont.createFont("assets/WeiRuanYaHei-1.ttf", BaseFont.IDENTITY_H, false);// 使用字体

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public pdfWaterMask(int pageOrientation, WaterMarkEntity waterMarkEntity) {
        try {
            baseFont = BaseFont.createFont("assets/WeiRuanYaHei-1.ttf", BaseFont.IDENTITY_H, false);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.waterCont = waterMarkEntity.getWaterStr();
        // The entity's size is doubled; an entity size of 12 gives a 24-point font.
        this.size = waterMarkEntity.getWaterSize() * 2;
        // Color.parseColor throws IllegalArgumentException when the string is not a valid color.
        this.color = Color.parseColor(waterMarkEntity.getColorStr());
        this.alpha = waterMarkEntity.getWaterAlpha();
        this.pageOrientation = pageOrientation;
        // Splits the packed RGB into channels, so 0x123456 gives 18, 52 and 86. The alpha comes
        // from the entity, not from the color's top byte.
        FONT = new Font(baseFont, this.size, Font.NORMAL, new BaseColor((color & 0xff0000) >> 16, (color & 0x00ff00) >> 8, color & 0x0000ff, alpha));
    }

    @Deprecated
    public pdfWaterMask(String waterCont, int size, int color, int alpha) {
        try {
            baseFont = BaseFont.createFont("assets/WeiRuanYaHei-1.ttf", BaseFont.IDENTITY_H, false);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.waterCont = waterCont;
        this.size = size * 2;
        this.color = color;
        this.alpha = alpha;
        BaseColor fontColor = getColor(color);
        FONT = new Font(baseFont, this.size, Font.NORMAL, fontColor);
    }

    @Deprecated
    private BaseColor getColor(int color) {

        BaseColor baseColor = new BaseColor(74, 74, 74, alpha);
        if (color == 0) {
            return new BaseColor(74, 74, 74, alpha);
        } else if (color == 1) {
            return new BaseColor(255, 255, 255, alpha);
        } else if (color == 2) {
            return new BaseColor(30, 188, 156, alpha);
        } else if (color == 3) {
            return new BaseColor(253, 147, 22, alpha);
        } else if (color == 4) {
            return new BaseColor(252, 98, 98, alpha);
        } else if (color == 5) {
            return new BaseColor(11, 132, 240, alpha);
        }
        return baseColor;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {

        float pageWidth = document.getPageSize().getWidth();
        float pageHeight = document.getPageSize().getHeight();
        // Page diagonal, used as both row range and row spacing: a 595 by 842 page gives 1031, so
        // jg is 103.
        int heightSpace = (int) Math.sqrt(pageWidth * pageWidth + pageHeight * pageHeight);
        Paint painting = new Paint();
        // Measures with an Android Paint in its default typeface at size pixels, not with the PDF
        // font, so the gap between copies only approximates the drawn width.
        painting.setTextSize(size * 1.0f);
        float textWidth = painting.measureText(waterCont);
        int rowNum = 0;
        int jg = heightSpace / 10;
        // 文字宽度或行距为0时无法平铺，直接返回以免死循环
        if (textWidth <= 0 || jg <= 0) {
            return;
        }
        for (int y = jg; y <= heightSpace; y += jg) {
            float x = -pageWidth;
            // Odd rows start one text width further right, and x then steps by two widths,
            // staggering the copies row by row.
            x += (rowNum++ % 2) * textWidth;
            for (; x < pageWidth; x += 2 * textWidth) {
//                更改水印倾斜角度
                ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER, new Phrase(waterCont, FONT), x, y, 45);
            }
        }
    }
}
