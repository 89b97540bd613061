package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.AddFileInfo;
import com.solvodor.scanner.ui.converter.SearchFileDetailActivity;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ConvertTest extends PhotoTestBase {

    /** The converted document of type, once polling has downloaded it (up to ~60 s of the server's work). */
    static DocEntity converted(int type) throws Exception {
        for (int i = 0; i < 30; i++) {
            for (DocEntity d : DbDocManager.queryDocUpdateTime()) {
                d.resetFiles();
                if (d.getType() == type && d.getFiles().get(0).getFilePath() != null) return d;
            }
            settle();
        }
        throw new AssertionError("no converted document of type " + type);
    }

    @Test
    public void aPickedPdfNeedsABoughtConversionThenComesBackAsAWordFile() throws Exception {
        guest();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        doc.add(new Paragraph("QUARTERLY REPORT CONVERTED"));
        doc.close();
        AddFileInfo picked = new AddFileInfo();
        picked.setName(pdf.getName());
        picked.setPath(pdf.getPath());

        Activity main = start(intent(MainActivity.class));
        SearchFileDetailActivity a = (SearchFileDetailActivity) start(intent(SearchFileDetailActivity.class)
                .putExtra("converter_type", "application_pdf_to_word"));
        a.onItemClick(picked);
        settle();
        assertEquals(MemberActivity.class.getName(), started().getComponent().getClassName());
        resume(a);
        tapIn(a, CommonBuyCountHintDialog.class, "btn_confirm");
        tapIn(a, CommonBuyTypeCountDialog.class, "btn_confirm");
        pay(a, "orderNo");
        resume(a);
        tapIn(a, PayStoreCountDialog.class, "tv_submit");
        a.onItemClick(picked);
        DocEntity word = converted(30);
        String xml = "";
        try (ZipInputStream z = new ZipInputStream(new FileInputStream(word.getFiles().get(0).getFilePath()))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (e.getName().equals("word/document.xml")) xml = new String(z.readAllBytes(), "UTF-8");
        }
        assertTrue(xml, xml.contains("QUARTERLY REPORT CONVERTED"));
        assertTrue(((ViewGroup) find(main, "ll_notify_root")).getChildCount() > 0);// the success banner on home
    }
}
