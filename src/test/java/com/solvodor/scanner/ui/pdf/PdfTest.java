/*
 * Checks PDF export from the preview screen reached through a document's bottom bar. preview()
 * saves and opens a two-page document and taps bar item 3. share() goes through the name box to
 * the chooser and parses the shared file with iText's PdfReader. Setting the server config
 * "isShowVip" to "0" lets the guest share; without it sharing leads to the member screen. Page
 * size and orientation live in the PDFConstants singleton, which the settings screens write and
 * the export reads. The watermark test compares preview bitmaps before and after.
 */
package com.solvodor.scanner.ui.pdf;

import static com.solvodor.scanner.ui.doc.DocsDetailsTest.row;
import static com.solvodor.scanner.ui.doc.PageEditTest.bar;
import static com.solvodor.scanner.ui.doc.ScanDocTest.openDoc;
import static com.solvodor.scanner.ui.doc.ScanDocTest.savedDoc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.common.PDFConstants;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.server.ScannerServer;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

public class PdfTest extends AppTestBase {

    /** The PDF preview of a new two-page document, opened from its "create PDF" item. */
    static Activity preview() throws Exception {
        // External storage is marked mounted before the preview screen is opened.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return start(bar(openDoc(savedDoc(2)), 3));
    }

    /** Shares under the given name; returns the PDF the chooser is handed. */
    static PdfReader share(Activity pdf, String name) throws Exception {
        tap(pdf, "ll_share");
        ((EditText) find(pdf, "et_new_name")).setText(name);
        find(pdf, "rl_confirm").performClick();
        settle();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and the PDF's type and stream are
        // read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith("/" + name + ".pdf"));
        // The stream is closed on return; the reader has parsed it while being constructed.
        try (InputStream in = pdf.getContentResolver().openInputStream(uri)) {
            return new PdfReader(in);
        }
    }

    @Test
    public void aDocumentIsSharedAsAPdfWithOnePagePerImage() throws Exception {
        ScannerServer.setConfig("isShowVip", "0");
        loginAsGuest();
        // A non-ASCII name checks that the typed name is carried into the file name as is.
        PdfReader pdf = share(preview(), "报价单");
        assertEquals(2, pdf.getNumberOfPages());
        Rectangle a4 = pdf.getPageSize(1);
        // A tolerance of 1 point is allowed on each side against A4 (about 595×842).
        assertEquals(PageSize.A4.getWidth(), a4.getWidth(), 1);
        assertEquals(PageSize.A4.getHeight(), a4.getHeight(), 1);
    }

    @Test
    public void theUnpaidGuestIsSentToTheMemberScreenToShare() throws Exception {
        loginAsGuest();
        Activity member = tap(preview(), "ll_share");
        assertTrue(member.getClass().getSimpleName().endsWith("MemberActivity"));
    }

    @Test
    public void aPageSizeAndOrientationChosenInTheSettingsShapeThePdf() throws Exception {
        ScannerServer.setConfig("isShowVip", "0");
        loginAsGuest();
        Activity pdf = preview();
        Activity settings = tap(pdf, "tv_pdf_page_setting");
        Activity sizes = tap(settings, "rl_layout_page_size");
        // The size list's row 2 is A5, confirmed with layout_right.
        row(sizes, "rlv_list", 2).itemView.performClick(); // A5
        tap(sizes, "layout_right");
        tap(settings, "rl_layout_orientation");
        row(settings, "rlv_list", 2).itemView.performClick(); // landscape
        tap(settings, "btn_comfirm");
        find(settings, "switch_view").performClick(); // no margin
        settings.finish();
        assertEquals("A5", PDFConstants.Companion.getInstance().getPDFPageSize().getSizeName());
        assertEquals(2, PDFConstants.Companion.getInstance().getPDFPageOrientation().getId());
        PdfReader out = share(pdf, "横向A5");
        // A landscape A5 page is as wide as A5 is high. getPageSizeWithRotation applies any page
        // rotation entry, so a rotated portrait page passes too.
        assertEquals(PageSize.A5.getHeight(), out.getPageSizeWithRotation(1).getWidth(), 1);
        assertEquals(PageSize.A5.getWidth(), out.getPageSizeWithRotation(1).getHeight(), 1);
    }

    /** Opening the size list and confirming without a pick keeps the size in force. */
    @Test
    public void confirmingTheSizeListUntouchedKeepsTheSize() throws Exception {
        loginAsGuest();
        // Index 3 is stored before the size list opens. Confirming without a pick must leave it as
        // B4.
        PDFConstants.Companion.getInstance().putPDFPageSizeIndex(3);
        Activity sizes = start(new Intent(RuntimeEnvironment.getApplication(), PDFPreviewPageSizeActivity.class));
        tap(sizes, "layout_right");
        assertEquals("B4", PDFConstants.Companion.getInstance().getPDFPageSize().getSizeName());
    }

    @Test
    public void aWatermarkIsBurnedIntoThePreviewsAndAnEmptyOneRemovesIt() throws Exception {
        loginAsGuest();
        Activity pdf = preview();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) find(pdf, "rv_list")).getAdapter();
        String original = ((NewFileEntity) list.getData().get(0)).getFilePath();
        tap(pdf, "tv_pdf_water_mark");
        ((EditText) find(pdf, "et_water_str")).setText("仅供内部使用");
        tap(pdf, "btn_confirm");
        // The watermark makes the adapter point at a new file, while the original stays on disk
        // for the comparison below.
        String marked = ((NewFileEntity) list.getData().get(0)).getFilePath();
        assertNotEquals(original, marked);
        Bitmap a = BitmapFactory.decodeFile(original), b = BitmapFactory.decodeFile(marked);
        assertEquals(a.getWidth(), b.getWidth());
        int changed = 0;
        // Every fourth pixel in each direction is compared, one in sixteen, and more than 500 must
        // differ.
        for (int x = 0; x < a.getWidth(); x += 4) for (int y = 0; y < a.getHeight(); y += 4) if (a.getPixel(x, y) != b.getPixel(x, y)) changed++;
        assertTrue(changed > 500);

        tap(pdf, "tv_pdf_water_mark");
        ((EditText) find(pdf, "et_water_str")).setText("");
        tap(pdf, "btn_confirm");
        // An empty watermark makes the adapter point back at the original file.
        assertEquals(original, ((NewFileEntity) list.getData().get(0)).getFilePath());
    }
}
