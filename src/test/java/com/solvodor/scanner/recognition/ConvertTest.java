/*
 * Tests file conversion started from SearchFileDetailActivity while MainActivity runs behind it.
 * pdf() writes a one-paragraph PDF with iText into the cache dir and wraps it as the picked
 * AddFileInfo. For a guest, the first pick opens the member page, buyOne() pays for one
 * conversion, and the second pick submits the job. Success is read from the converted docx and the
 * home banner; failure is read from the failure banner, a toast and an empty document list.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.AddFileInfo;
import com.solvodor.scanner.ui.converter.SearchFileDetailActivity;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;
import com.solvodor.scanner.widgets.ConvertFailedHintView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class ConvertTest extends PhotoTestBase {

    /** A text PDF, picked in SearchFileDetailActivity for a conversion; the home screen runs behind it. */
    static AddFileInfo pdf() throws Exception {
        guest();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        Document doc = new Document();
        // The writer must be attached before open(), and close() finishes the file so that the app
        // reads a complete PDF.
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        doc.add(new Paragraph("QUARTERLY REPORT CONVERTED"));
        doc.close();
        AddFileInfo picked = new AddFileInfo();
        picked.setName(pdf.getName());
        picked.setPath(pdf.getPath());
        return picked;
    }

    /** After the member page, one conversion bought and paid for. */
    static void buyOne(SearchFileDetailActivity a) throws Exception {
        // Purchase sequence: resuming shows the pay-per-use offers, both are confirmed, the order
        // in orderNo is marked paid, and a second resume brings up PayStoreCountDialog, whose
        // submit completes the purchase.
        resume(a);
        tapIn(a, CommonBuyCountHintDialog.class, "btn_confirm");
        tapIn(a, CommonBuyTypeCountDialog.class, "btn_confirm");
        pay(a, "orderNo");
        resume(a);
        tapIn(a, PayStoreCountDialog.class, "tv_submit");
    }

    @Test
    public void aPickedPdfNeedsABoughtConversionThenComesBackAsAWordFile() throws Exception {
        AddFileInfo picked = pdf();
        Activity main = start(intent(MainActivity.class));
        SearchFileDetailActivity a = (SearchFileDetailActivity) start(intent(SearchFileDetailActivity.class)
                .putExtra("converter_type", "application_pdf_to_word"));
        // onItemClick is called directly with the picked file, as a tap in the file list would
        // call it.
        a.onItemClick(picked);
        settle();
        // With no conversion bought, the pick opens the member page instead of converting.
        assertEquals(MemberActivity.class.getName(), started().getComponent().getClassName());
        buyOne(a);
        a.onItemClick(picked);
        // The Word result is saved as a type-30 document, and converted() polls until its file has
        // been downloaded.
        String xml = docx(converted(30));
        assertTrue(xml, xml.contains("QUARTERLY REPORT CONVERTED"));
        assertTrue(((ViewGroup) find(main, "ll_notify_root")).getChildCount() > 0);// the success banner on home
    }

    @Test
    public void aFailedConversionLeavesNoDocumentAndSaysSo() throws Exception {
        AddFileInfo picked = pdf();
        Activity main = start(intent(MainActivity.class));
        SearchFileDetailActivity a = (SearchFileDetailActivity) start(intent(SearchFileDetailActivity.class)
                .putExtra("converter_type", "application_pdf_to_ppt"));// the server has no tool for it
        a.onItemClick(picked);
        settle();
        // Takes the member-page intent off the queue so that later checks for started screens do
        // not see it.
        started();
        buyOne(a);
        a.onItemClick(picked);
        // The failure arrives asynchronously, so up to ten settles are allowed for the banner to
        // appear.
        for (int i = 0; i < 10 && find(find(main, "ll_notify_root"), ConvertFailedHintView.class) == null; i++) settle();
        assertTrue(find(find(main, "ll_notify_root"), ConvertFailedHintView.class) != null);// the failure banner on home
        assertEquals("文件转换失败，从重新尝试", ShadowToast.getTextOfLatestToast());// and the converter's own toast
        // A failed conversion leaves no document in the database.
        assertTrue(DbDocManager.queryDocUpdateTime().isEmpty());
    }
}
