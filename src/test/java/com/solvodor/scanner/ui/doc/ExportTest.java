/*
 * Tests exporting from the document screen. Selected pages are shared as images to another app,
 * two pages are merged by the puzzle screen into a new third page, an unpaid guest is sent to the
 * member screen for paid exports, and a member saves a page to the photo album. The sharing and
 * puzzle tests set isShowVip to "0" before logging in; the pay test leaves it unset, and the
 * member test pays first and reloads the user config.
 */
package com.solvodor.scanner.ui.doc;

import static com.solvodor.scanner.ui.doc.DocsDetailsTest.menu;
import static com.solvodor.scanner.ui.doc.DocsDetailsTest.row;
import static com.solvodor.scanner.ui.doc.PageEditTest.bar;
import static com.solvodor.scanner.ui.doc.ScanDocTest.openDoc;
import static com.solvodor.scanner.ui.doc.ScanDocTest.savedDoc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.server.ScannerServer;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class ExportTest extends AppTestBase {

    /**
     * True when the intent starts a class whose name ends in MemberActivity; a null intent counts
     * as false, so it can take getNextStartedActivity's result directly.
     */
    static boolean member(Intent i) {
        return i != null && i.getComponent().getClassName().endsWith("MemberActivity");
    }

    @Test
    public void selectedPagesAreExportedAsImages() throws Exception {
        ScannerServer.setConfig("isShowVip", "0");
        loginAsGuest();
        // an app on the phone that takes shared images
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(chat);
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        f.addDataType("image/*");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(chat, f);
        Activity docs = openDoc(savedDoc(2));
        bar(docs, 2); // export
        // Row 1 is the second page; selecting only it is why exactly one stream is expected.
        row(docs, "rr_recyclerview", 1).itemView.performClick();
        tap(docs, "btn_comfirm");
        find(docs, "btn_to_img").performClick();
        settle();
        // The started activity carries the real send intent in EXTRA_INTENT, the way a share
        // chooser does.
        Intent send = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size()); // the selected page only
    }

    @Test
    public void twoPagesArePuzzledIntoANewPageOfTheDocument() throws Exception {
        ScannerServer.setConfig("isShowVip", "0");
        loginAsGuest();
        DocEntity doc = savedDoc(2);
        Activity docs = openDoc(doc);
        menu(docs, 3);
        tap(docs, "tv_right_2"); // select all
        Activity puzzle = tap(docs, "btn_comfirm");
        tap(puzzle, "layout_right");
        // Saving the puzzle finishes its screen and adds the merged image as the third page, last
        // in ascending order.
        assertTrue(puzzle.isFinishing());
        List<NewFileEntity> pages = DbNewFilemanager.queryAscNewFiles(doc.getLocalId());
        assertEquals(3, pages.size());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size; a positive width shows that the file is a
        // decodable image.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pages.get(2).getFilePath(), o);
        assertTrue(o.outWidth > 0);
    }

    /** Album save, image export and saving a puzzle send the unpaid guest to the member screen. */
    @Test
    public void paidExportsAskTheGuestToPay() throws Exception {
        loginAsGuest();
        Activity docs = openDoc(savedDoc(2));
        assertTrue(member(bar(docs, 0)));
        assertTrue(member(bar(docs, 2)));
        menu(docs, 3);
        tap(docs, "tv_right_2");
        Activity puzzle = tap(docs, "btn_comfirm");
        find(puzzle, "layout_right").performClick();
        settle();
        // The member screen is read from the application's next started activity after the save
        // click.
        assertTrue(member(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @Test
    public void aMemberSavesTheSelectedPageToThePhotos() throws Exception {
        ApiService api = loginAsGuest();
        payForMembership(api);
        // The config is reloaded after payment so that UserModeConfig sees the membership before
        // the document is opened.
        UserModeConfig.getInstance().setUserModeConfig(api.getUserConfig().blockingFirst().getData());
        DocEntity doc = savedDoc(2);
        Activity docs = openDoc(doc);
        bar(docs, 0); // save to photos
        row(docs, "rr_recyclerview", 1).itemView.performClick();
        tap(docs, "btn_comfirm");
        assertFalse("the progress dialog closes", ShadowDialog.getLatestDialog().isShowing());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(doc.getFiles().get(1).getFilePath(), o);
        // The saved photo must be as wide as the selected page 1, whose width is read from its
        // file without decoding the pixels.
        assertEquals(o.outWidth, savedPhoto().getWidth());
    }
}
