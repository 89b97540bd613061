/*
 * Exercises the page editor on a saved two-page document through its bottom bar. Item 3 sends the
 * guest to the member screen and item 0 rotates the shown page in storage. Item 4 with a confirm
 * deletes it. The bar helper is shared with other test classes and reports whichever activity a
 * tap started.
 */
package com.solvodor.scanner.ui.doc;

import static com.solvodor.scanner.ui.doc.DocsDetailsTest.row;
import static com.solvodor.scanner.ui.doc.ScanDocTest.savedDoc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.ui.other.DocsPhotoEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class PageEditTest extends AppTestBase {

    /** Taps an item of the screen's bottom bar; returns the activity it started, or null. */
    public static Intent bar(Activity a, int item) throws Exception {
        // The bar is the RecyclerView "rl_list". settle runs posted work before the started-intent
        // queue is read, and reading it yields null when the tap started nothing.
        row(a, "rl_list", item).itemView.performClick();
        settle();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPageIsRotatedAndDeletedAndAccurateOcrAsksTheGuestToPay() throws Exception {
        loginAsGuest();
        DocEntity doc = savedDoc(2);
        Activity edit = start(new Intent(RuntimeEnvironment.getApplication(), DocsPhotoEditActivity.class)
                .putExtra("position", 0).putExtra("docEntity", doc));
        Intent ocr = bar(edit, 3);
        assertTrue(ocr.getComponent().getClassName().endsWith("MemberActivity"));

        // A null result here means rotate started no screen and acted in place.
        assertEquals(null, bar(edit, 0)); // rotate: the page now lies on its side
        DaoManager.getInstance().closeDataBase(); // as stored, not the session's copy the screen changed
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decoding bounds only reads the size without allocating pixels. The 600×800 page from
        // photo() turned a quarter reports 800×600.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).get(0).getFilePath(), o);
        assertEquals(800, o.outWidth);
        assertEquals(600, o.outHeight);

        // The second page's id is recorded before the delete. The page left afterwards can then be
        // identified: deleting the page at position 0 must leave this one.
        long second = DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).get(1).getLocalId();
        bar(edit, 4);
        tap(edit, "confirm");
        assertEquals(1, DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).size());
        assertEquals(second, (long) DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).get(0).getLocalId());
    }
}
