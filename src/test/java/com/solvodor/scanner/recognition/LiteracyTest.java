/*
 * Checks the photo-to-text flow (tab 1) from CutLiteracyActivity. Printed words come back in
 * LiteracyDetailsActivity. A guest gets three free uses before the member page appears, and after
 * that only a paid single use opens the result again. A photo without text stays on the crop
 * screen with a toast.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solvodor.scanner.R;
import com.solvodor.scanner.ui.other.CutLiteracyActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.ui.other.LiteracyDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class LiteracyTest extends PhotoTestBase {

    @Test
    public void printedTextPhotoComesBackAsItsWords() throws Exception {
        guest();
        // Two lines give a 1400x480 photo with baselines at y=200 and y=340.
        shot(1, photo("HELLO SCANNER", "PRINTED WORDS 2026"));
        Activity a = go(start(intent(CutLiteracyActivity.class)), "btn_confirm");
        assertEquals(LiteracyDetailsActivity.class, a.getClass());
        String text = ((TextView) find(a, "tv_content")).getText().toString();
        assertTrue(text, text.contains("HELLO SCANNER") && text.contains("PRINTED WORDS 2026"));
    }

    @Test
    public void threeFreeUsesThenTheMemberPageUntilABoughtUseIsPaid() throws Exception {
        guest();
        shot(1, photo("FREE TRIAL"));
        Activity cut = start(intent(CutLiteracyActivity.class));
        // Each confirm spends one free use, so after three the literacy count in the VIP function
        // config reads 0.
        for (int i = 0; i < 3; i++) assertEquals(LiteracyDetailsActivity.class, go(cut, "btn_confirm").getClass());
        assertEquals(0, DocExtKt.getVipFunctionConfig().getLiteracy());
        // The fourth attempt goes to the member page instead.
        assertEquals(MemberActivity.class, go(cut, "btn_confirm").getClass());
        // back from the member page: the pay-per-use offer, an order, unpaid
        resume(cut);
        tapIn(cut, CommonBuyCountHintDialog.class, "btn_confirm");
        tapIn(cut, CommonBuyTypeCountDialog.class, "btn_confirm");
        // both offers stay up over the screen until closed
        tapIn(cut, CommonBuyTypeCountDialog.class, "iv_close");
        tapIn(cut, CommonBuyCountHintDialog.class, "iv_close");
        // The order is still unpaid, so the next confirm goes to the member page again.
        assertEquals(MemberActivity.class, go(cut, "btn_confirm").getClass());
        // The order in the activity's orderNo field is paid only now; the next resume shows
        // PayStoreCountDialog, which confirms the bought use.
        pay(cut, "orderNo");
        resume(cut);
        tapIn(cut, PayStoreCountDialog.class, "tv_submit");
        assertEquals(LiteracyDetailsActivity.class, go(cut, "btn_confirm").getClass());
    }

    @Test
    public void aPhotoWithoutTextStaysOnTheCropScreenAndSaysSo() throws Exception {
        guest();
        // With no lines, the photo is a blank white 1400x200 image.
        shot(1, photo());
        Activity cut = start(intent(CutLiteracyActivity.class));
        // A plain click is used instead of go() because no new screen is expected.
        find(cut, "btn_confirm").performClick();
        String none = cut.getString(R.string.toast_no_content_recognition);
        // Recognition finishes in the background, so up to ten settles are allowed for the
        // no-content toast.
        for (int i = 0; i < 10 && !none.equals(ShadowToast.getTextOfLatestToast()); i++) settle();
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        // No activity was started, so the screen stayed on the crop step.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
