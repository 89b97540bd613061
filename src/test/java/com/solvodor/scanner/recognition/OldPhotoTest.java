/*
 * Checks old-photo repair (tab 16) in CropPageActivity. For a guest, one-click repair first opens
 * the member page, and a bought single use then lets the repair run. The result screen saves a
 * type-16 document whose image is the picture returned by the server, kept locally, and the next
 * repair needs another purchase.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.solvodor.scanner.App;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.oldphoto.CropPageActivity;
import com.solvodor.scanner.ui.oldphoto.CropPageResultActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;

import org.junit.Test;

import java.util.List;

public class OldPhotoTest extends PhotoTestBase {

    @Test
    public void repairNeedsABoughtUseThenTheColouredPhotoIsSavedAsADocument() throws Exception {
        guest();
        shot(16, photo("OLD PHOTO"));
        Activity a = start(intent(CropPageActivity.class));
        assertEquals(MemberActivity.class, tap(a, "tv_one_click_repair").getClass());
        resume(a);
        tapIn(a, CommonBuyCountHintDialog.class, "btn_confirm");
        tapIn(a, CommonBuyTypeCountDialog.class, "btn_confirm");
        pay(a, "orderNo");
        resume(a);
        tapIn(a, PayStoreCountDialog.class, "tv_submit");
        // go() waits for the repair job to bring up the result screen.
        Activity result = go(a, "tv_one_click_repair");
        assertEquals(CropPageResultActivity.class, result.getClass());
        // After repair, the temp page's ossPath points at the server named by the scanner.server
        // system property.
        assertTrue(App.fileEntityList.get(0).getOssPath().startsWith(System.getProperty("scanner.server")));
        // layout_right saves the result and returns to the home screen.
        assertEquals(MainActivity.class, tap(result, "layout_right").getClass());
        List<DocEntity> docs = DbDocManager.queryDocUpdateTime();
        assertEquals(16, (int) docs.get(0).getType());
        String saved = DbNewFilemanager.queryNewFiles(docs.get(0).getLocalId()).get(0).getFilePath();
        assertTrue(saved, saved.contains("use_dir") && BitmapFactory.decodeFile(saved) != null);// the server's picture, kept locally
        // the one use is spent
        assertEquals(MemberActivity.class, tap(a, "tv_one_click_repair").getClass());
        // a saved photo's screen opened without its document closes instead of failing
        assertNotEquals(CropPageResultActivity.class, start(intent(CropPageResultActivity.class).putExtra("isCreate", false)).getClass());
    }
}
