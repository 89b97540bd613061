/*
 * Drives a photo whose rows are given as pipe-separated cells through the table cut screen to the
 * table detail screen. It then checks that the stored document has the type passed to shot, and
 * that sharing produces spreadsheet XML holding the photo's rows.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.ui.table.CutTableActivity;
import com.solvodor.scanner.ui.table.TableDetailActivity;

import org.junit.Test;

import java.util.List;

public class TableTest extends PhotoTestBase {

    @Test
    public void tablePhotoBecomesAnExcelDocumentWhoseSheetIsShared() throws Exception {
        guest();
        shareTarget("application/vnd.ms-excel");
        shot(14, photo("NAME|CITY", "ALICE|PARIS", "BOB|TOKYO"));
        Activity cut = start(intent(CutTableActivity.class));
        // Bottom bar item 2 is the one that moves on; the class assertion below checks that it
        // lands on the detail screen.
        tapItem(find(cut, "bottom_view"), 2);
        Activity a = await(cut);
        assertEquals(TableDetailActivity.class, a.getClass());
        List<DocEntity> docs = DbDocManager.queryDocUpdateTime();
        // The first document that queryDocUpdateTime returns must carry the type number given to
        // shot, 14.
        assertEquals(14, (int) docs.get(0).getType());
        // Share fetches the sheet and hands it on
        find(a, "btn_comfirm").performClick();
        String xls = shared(started());
        // (?s) lets . span line breaks, so the pattern finds one Row anywhere whose two Cells hold
        // the second line's values in order, with any attributes on Data.
        assertTrue(xls, xls.matches("(?s).*<Row><Cell><Data[^>]*>ALICE</Data></Cell><Cell><Data[^>]*>PARIS</Data></Cell></Row>.*"));
    }
}
