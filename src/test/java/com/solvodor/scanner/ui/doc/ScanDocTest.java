/*
 * Builds scanned pages from a synthetic photo and checks the routes from a shot to a saved
 * document. Those routes are crop, details and save; rotation on the details screen; the home
 * tab's album; and the camera of an open document. The static helpers are shared with other test
 * classes. photo() writes the image, shoot() queues pages in the global App.fileEntityList,
 * savedDoc() saves the queue and empties it, and cropLast() opens the crop screen over the queue.
 * Because the queue is global, shoot must run before cropLast or saveDocFile. Clearing it in
 * savedDoc keeps those pages out of later screens.
 */
package com.solvodor.scanner.ui.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.solvodor.scanner.App;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.ui.file.DocumentsTest;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.other.CropPreviewActivity;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.ui.other.CameraDocsDetailsAddActivity;
import com.solvodor.scanner.utils.DocExtKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

public class ScanDocTest extends AppTestBase {

    /** A photo as the camera leaves it: a white sheet with text lines on a dark desk. */
    public static String photo() {
        // The canvas is 600×800 with a white sheet from (100,120) to (500,680), i.e. 400×560.
        // Cutting away the desk therefore leaves under 560×760, the bound the first test asserts.
        Bitmap b = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(60, 50, 40));
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        c.drawRect(100, 120, 500, 680, p);
        p.setColor(Color.BLACK);
        // Bars are drawn at y = 180, 220, … 620, each 12 px high and spanning x 140 to 460. That
        // is (620 − 180) / 40 + 1 = 12 text lines.
        for (int y = 180; y < 640; y += 40) c.drawRect(140, y, 460, y + 12, p);
        return AppFileCacheUtils.saveTempBitmap(b, true);
    }

    public static void shoot(int pages) {
        for (int i = 0; i < pages; i++) {
            // The third argument is the list's size before adding, so pages shot into an empty
            // list get 0, 1, 2 … in turn.
            NewFileEntity e = AppExtKt.createTempImgEntity(photo(), 0, App.fileEntityList.size());
            e.isAutoCrop = true;
            App.fileEntityList.add(e);
        }
    }

    /** A document of the given number of pages, saved as the editors save one. */
    public static DocEntity savedDoc(int pages) {
        shoot(pages);
        // The queue is cleared after saving so that the pages just saved are not picked up again
        // by later shots or screens.
        long id = DocExtKt.saveDocFile(false, 0L, null, true);
        App.fileEntityList.clear();
        return DbDocManager.queryDocKey(id);
    }

    public static Activity openDoc(DocEntity doc) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), DocsDetailsActivity.class).putExtra("docEntity", doc));
    }

    /** Opens the crop screen as the camera does, from the last photo taken. */
    static Activity cropLast(boolean single, long docId) throws Exception {
        // actionStart needs a launching activity, and a throwaway Robolectric activity serves. The
        // intent it fires is then taken from the application's queue and started.
        CropPreviewActivity.Companion.actionStart(Robolectric.buildActivity(Activity.class).setup().get(), single, docId, true);
        return start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aShotPageIsCroppedFilteredAndSavedAsANewDocument() throws Exception {
        loginAsGuest();
        shoot(1);
        Activity crop = cropLast(true, 0);
        Activity details = tap(crop, "btn_next");
        // Each tap returns the screen it opened: the crop screen's next leads to details, and the
        // details screen's next saves and opens the document.
        Activity docs = tap(details, "btn_next");
        assertEquals(DocsDetailsActivity.class, docs.getClass());
        // Saving empties the shared page queue.
        assertTrue(App.fileEntityList.isEmpty());
        DocEntity doc = (DocEntity) docs.getIntent().getParcelableExtra("docEntity");
        List<NewFileEntity> pages = DbNewFilemanager.queryAscNewFiles(doc.getLocalId());
        assertEquals(1, pages.size());
        Bitmap saved = BitmapFactory.decodeFile(pages.get(0).getFilePath());
        // the dark desk around the sheet is cut away
        assertTrue(saved.getWidth() < 560 && saved.getHeight() < 760);
    }

    @Test
    public void eachRotateTurnsThePageAQuarterMore() throws Exception {
        loginAsGuest();
        shoot(1);
        Activity details = tap(cropLast(true, 0), "btn_next");
        tap(details, "text:Rotate");
        tap(details, "text:Rotate");
        // Both Rotate taps happen before next, so the save stores the page after both turns. The
        // document screen's intent carries the saved document.
        DocEntity doc = (DocEntity) tap(details, "btn_next").getIntent().getParcelableExtra("docEntity");
        Bitmap saved = BitmapFactory.decodeFile(DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).get(0).getFilePath());
        // two quarter turns leave the sheet upright in height, upside down
        assertTrue(saved.getWidth() < saved.getHeight());
    }

    @Test
    public void aDocumentScannedFromTheHomeTabIsInItsRecentListOnReturn() throws Exception {
        loginAsGuest();
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a photo from the album, with a real picture's grain (the album leaves out files under 20 KB)
        Bitmap grain = BitmapFactory.decodeFile(photo()).copy(Bitmap.Config.ARGB_8888, true);
        // The fixed seed 1 makes the noise identical on every run. The OR with 0xFF000000 makes
        // each of the 100000 random pixels fully opaque.
        java.util.Random r = new java.util.Random(1);
        for (int i = 0; i < 100000; i++) grain.setPixel(r.nextInt(600), r.nextInt(800), r.nextInt() | 0xFF000000);
        // The picked path is set only for the taps below and cleared in finally, so it cannot leak
        // into later tests.
        System.setProperty("app.pick", AppFileCacheUtils.saveTempBitmap(grain, true));
        try {
            // The taps are the camera button, the album entry and next, each returning the screen
            // it opened.
            Activity docs = tap(tap(tap(main, "iv_camera"), "ll_camera_album"), "btn_next");
            assertEquals(DocsDetailsActivity.class, docs.getClass());
            assertEquals(main, tap(docs, "iv_left"));
        } finally {
            System.clearProperty("app.pick");
        }
        // The recent list is read after returning, so it shows a document saved while another
        // screen was on top.
        assertEquals(1, ((RecyclerView) DocumentsTest.tab(main, 0, "mRecyclerView")).getAdapter().getItemCount());
    }

    @Test
    public void aPageShotFromTheDocumentIsAppendedAfterItsPages() throws Exception {
        loginAsGuest();
        DocEntity doc = savedDoc(1);
        Activity docs = openDoc(doc);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraDocsDetailsAddActivity add = (CameraDocsDetailsAddActivity) tap(docs, "iv_add_photo");
        // saveImg queues the photo before startCutScan opens the crop screen for it.
        add.saveImg(photo()); // what the camera's picture callback does before startCutScan
        add.startCutScan();
        settle();
        Activity crop = start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(add, tap(crop, "btn_next")); // the crop screen closes with its result, back to the camera
        assertTrue(crop.isFinishing());
        Activity details = tap(add, "rl_photo_preview_root");
        tap(details, "btn_next");
        assertTrue(add.isFinishing());
        List<NewFileEntity> pages = DbNewFilemanager.queryAscNewFiles(doc.getLocalId());
        assertEquals(2, pages.size());
        // The new page's order must equal the "position" extra the document screen handed to the
        // camera, which places it after the existing page.
        assertEquals(add.getIntent().getIntExtra("position", -1), (int) pages.get(1).getTheOrder());
        // the open document shows the new page (and its trailing add tile)
        assertEquals(3, ((RecyclerView) find(docs, "rr_recyclerview")).getAdapter().getItemCount());
    }
}
