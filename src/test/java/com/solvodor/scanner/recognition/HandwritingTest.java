/*
 * Checks handwriting removal (tab 40). A printed photo gets a thick red stroke, the guest is sent
 * to the member page and buys membership there, and the preview then opens
 * ClearHandWritingDetailsActivity with a saved type-40 document. The cleaned image, whose path is
 * stored in the page's ocrResult, must keep the dark print and lose the red.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.ui.other.ClearHandWritingDetailsActivity;
import com.solvodor.scanner.ui.other.ClearHandWritingPreviewActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;

import org.junit.Test;

import java.io.FileOutputStream;
import java.util.List;

public class HandwritingTest extends PhotoTestBase {

    @Test
    public void membersGetTheWorksheetBackWithoutTheRedHandwriting() throws Exception {
        guest();
        String path = photo("PRINTED QUESTION 1");
        // Decoded bitmaps are immutable, so a mutable ARGB_8888 copy is made before drawing on it.
        Bitmap b = BitmapFactory.decodeFile(path).copy(Bitmap.Config.ARGB_8888, true);
        Paint red = new Paint();
        red.setColor(Color.RED);
        red.setStrokeWidth(12);
        // The photo has one line, so it is 1400x340 with its baseline at y=200; this 12px red line
        // runs from (150,260) to (1200,300), just below the print.
        new Canvas(b).drawLine(150, 260, 1200, 300, red);
        try (FileOutputStream o = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        // The marked image overwrites the photo's file before shot() lists it for tab 40.
        shot(40, path);
        Activity a = start(intent(ClearHandWritingPreviewActivity.class));
        Activity member = tap(a, "btn_confirm");
        assertEquals(MemberActivity.class, member.getClass());
        tap(member, "tv_buy");
        pay(member, "orderNo");
        resume(member);
        assertEquals(ClearHandWritingDetailsActivity.class, go(a, "btn_confirm").getClass());
        List<DocEntity> docs = DbDocManager.queryDocUpdateTime();
        assertEquals(40, (int) docs.get(0).getType());
        Bitmap clean = BitmapFactory.decodeFile(DbNewFilemanager.queryNewFiles(docs.get(0).getLocalId()).get(0).getOcrResult());
        boolean dark = false, reddish = false;
        // Every second pixel in both directions is sampled. Dark means red and green both below 60
        // (the black print); reddish means red exceeds green by more than 60 (the stroke).
        for (int y = 0; y < clean.getHeight(); y += 2) {
            for (int x = 0; x < clean.getWidth(); x += 2) {
                int c = clean.getPixel(x, y);
                dark |= Color.red(c) < 60 && Color.green(c) < 60;
                reddish |= Color.red(c) - Color.green(c) > 60;
            }
        }
        assertTrue(dark);
        assertFalse(reddish);
    }
}
