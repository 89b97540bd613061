/*
 * Drives the ID-card flow (tab 5) as a guest: two printed photos are cropped one after the other
 * in CutScanActivity and end up as one document on DocumentDetailActivity. The tests then check
 * what that screen does with the document. A combined picture is saved once the user is a member,
 * a PDF is shared only after membership or a bought single use, and a member's watermark is stored
 * on the page. Membership comes from paying on the server and loading the new user config into
 * UserModeConfig.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solvodor.scanner.R;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.http.RetrofitServiceManager;
import com.solvodor.scanner.ui.other.CutScanActivity;
import com.solvodor.scanner.ui.other.DocumentDetailActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class CertificateTest extends PhotoTestBase {

    /** Both sides of an ID card, cropped, saved as one type-5 document and shown on its result screen. */
    static Activity idCard() throws Exception {
        guest();
        shot(5, photo("FRONT SIDE"), photo("BACK SIDE"));
        Activity cut = start(intent(CutScanActivity.class));
        // The first layout_next tap stays on CutScanActivity for the back side; the second one,
        // through go(), waits for the saving job and follows to the next screen.
        assertEquals(CutScanActivity.class, tap(cut, "layout_next").getClass());// second side
        return go(cut, "layout_next");
    }

    @Test
    public void bothSidesOfAnIdCardAreSavedAsOneDocumentAndOnePicture() throws Exception {
        Activity a = idCard();
        assertEquals(DocumentDetailActivity.class, a.getClass());
        List<DocEntity> docs = DbDocManager.queryDocUpdateTime();
        // Type 5 is the tab given to shot(), and the two pages are the two sides.
        assertEquals(5, (int) docs.get(0).getType());
        assertEquals(2, DbNewFilemanager.queryNewFiles(docs.get(0).getLocalId()).size());
        ApiService api = RetrofitServiceManager.getInstance().creat(ApiService.class);
        // payForMembership pays on the server, and the next line copies the resulting user config
        // into UserModeConfig so the app sees the member state.
        payForMembership(api);
        UserModeConfig.getInstance().setUserModeConfig(api.getUserConfig().blockingFirst().getData());
        tapItem(find(a, "bottom_view"), 1); // save to photos
        // The saved picture stacks both sides, so it is at least twice as tall as one shown image.
        assertTrue("the front and the back below it", savedPhoto().getHeight() >= 2 * find(a, "iv_image").getHeight());
    }

    @Test
    public void sharingAsPdfNeedsMembershipOrABoughtUseWhichIsSpentOnThisDocument() throws Exception {
        Activity a = idCard();
        shareTarget("*/*");
        tapItem(find(a, "bottom_view"), 2);
        // Item 0 of the share dialog leads to the PDF export; with neither membership nor a bought
        // use, it opens the member page.
        tapItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0);
        assertEquals(MemberActivity.class.getName(), started().getComponent().getClassName());
        // Coming back from the member page offers the pay-per-use dialogs. The order in the
        // activity's orderNo field is then paid, and the next resume shows PayStoreCountDialog to
        // finish the purchase.
        resume(a);
        tapIn(a, CommonBuyCountHintDialog.class, "btn_confirm");
        tapIn(a, CommonBuyTypeCountDialog.class, "btn_confirm");
        pay(a, "orderNo");
        resume(a);
        tapIn(a, PayStoreCountDialog.class, "tv_submit");
        tapItem(find(a, "bottom_view"), 2);
        tapItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0);
        // The shared file begins with the PDF header, so the bought use allowed the export.
        assertTrue(shared(started()).startsWith("%PDF"));
        // Spending the use writes user_id "root" onto the document.
        assertEquals("root", DbDocManager.queryDocUpdateTime().get(0).getUser_id());
    }

    @Test
    public void aMembersWatermarkIsStoredWithTheCertificateAndShownWhenReopened() throws Exception {
        idCard();
        ApiService api = RetrofitServiceManager.getInstance().creat(ApiService.class);
        payForMembership(api);
        UserModeConfig.getInstance().setUserModeConfig(api.getUserConfig().blockingFirst().getData());
        DocEntity doc = DbDocManager.queryDocUpdateTime().get(0);
        // With isCreate false, the stored document opens as an existing one, as it would on a
        // later visit.
        Activity a = start(intent(DocumentDetailActivity.class).putExtra("docEntity", doc).putExtra("isCreate", false));
        tapItem(find(a, "bottom_view"), 0);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_content)).setText("仅供办理签证使用");
        // Confirming the dialog stores the entered text as the watermark of the first page in
        // ascending order.
        add.findViewById(R.id.confirm).performClick();
        assertEquals("仅供办理签证使用", DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).get(0).getWaterMarkText());
        // Reopening from the database rebuilds layout_image with a second child for the stored
        // watermark.
        Activity reopened = start(intent(DocumentDetailActivity.class).putExtra("docEntity", doc).putExtra("isCreate", false));
        assertEquals(2, ((ViewGroup) find(reopened, "layout_image")).getChildCount());// the image and its watermark
    }
}
