/*
 * Checks turning a scanned document's pages into Word. A tab-0 page is saved as a document with
 * saveDocFile and opened in DocsDetailsActivity, where bottom-bar item 1 sends a guest to the
 * member page. Once membership is paid, choosing all pages and confirming yields a type-50
 * document whose docx text holds the printed words.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.utils.DocExtKt;

import org.junit.Test;


public class PagesToWordTest extends PhotoTestBase {

    @Test
    public void membersTurnAScannedDocumentsPagesIntoAWordFileOfTheirText() throws Exception {
        guest();
        shot(0, photo("SCANNED PAGE WORDS"));
        // saveDocFile returns the local id of the saved document, which queryDocKey loads for the
        // intent.
        long id = DocExtKt.saveDocFile(false, 0L, "scan", true);
        start(intent(MainActivity.class));
        Activity a = start(intent(DocsDetailsActivity.class).putExtra("docEntity", DbDocManager.queryDocKey(id)));
        tapItem(find(a, "bottom_view"), 1);
        // await() waits for the started screen instead of expecting it right after the tap.
        Activity member = await(a);
        assertEquals(MemberActivity.class, member.getClass());
        tap(member, "tv_buy");
        pay(member, "orderNo");
        resume(member);
        tapItem(find(a, "bottom_view"), 1);// choose pages
        tap(a, "tv_right_2");// all
        tap(a, "btn_comfirm");
        DocEntity word = converted(50);
        String xml = docx(word);
        assertTrue(xml, xml.contains("SCANNED PAGE WORDS"));
    }
}
