/*
 * Tests the translate flow from a text photo and a free-use limit on it. The literacy cut screen
 * leads to the translation details screen and on to the translate screen, where both the source
 * and the target box hold the photo text and the target language can be switched. A second test
 * confirms through the cut screen until the free passes run out. It then checks that only a
 * finished membership payment, not a tap on buy, lets confirm through again.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.ui.other.CutLiteracyActivity;
import com.solvodor.scanner.ui.other.TranslateActivity;
import com.solvodor.scanner.ui.other.TranslateDetailsActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;

import org.junit.Test;

public class TranslateTest extends PhotoTestBase {

    @Test
    public void photoTextGoesThroughTheTranslateRequestToTheTargetBox() throws Exception {
        guest();
        shot(3, photo("GOOD MORNING"));
        Activity details = go(start(intent(CutLiteracyActivity.class)), "btn_confirm");
        assertEquals(TranslateDetailsActivity.class, details.getClass());
        Activity a = tap(details, "btn_next");
        assertEquals(TranslateActivity.class, a.getClass());
        assertTrue(((TextView) find(a, "edt_original_text")).getText().toString().contains("GOOD MORNING"));
        assertTrue(((TextView) find(a, "edt_target_text")).getText().toString().contains("GOOD MORNING"));
        // each target language reads its own name
        tap(tap(a, "layout_language_to"), "text:Korean");
        assertEquals("Korean", ((TextView) find(a, "tv_language_to")).getText().toString());
    }

    @Test
    public void afterTheFreeTranslationsOnlyAPaidMembershipPasses() throws Exception {
        guest();
        shot(3, photo("GOOD MORNING"));
        Activity cut = start(intent(CutLiteracyActivity.class));
        // Each of the three confirms must reach the details screen; the fourth, below, opens the
        // member screen instead.
        for (int i = 0; i < 3; i++) assertEquals(TranslateDetailsActivity.class, go(cut, "btn_confirm").getClass());
        Activity member = tap(cut, "btn_confirm");
        assertEquals(MemberActivity.class, member.getClass());
        tap(member, "tv_buy");
        // Tapping buy alone changes nothing: confirm still opens the member screen until pay runs
        // and the member screen is resumed.
        assertEquals(MemberActivity.class, go(cut, "btn_confirm").getClass());
        pay(member, "orderNo");
        resume(member);
        assertTrue(UserModeConfig.getInstance().isVipUser());
        // With VIP set, the same confirm that was refused above reaches the details screen again.
        assertEquals(TranslateDetailsActivity.class, go(cut, "btn_confirm").getClass());
    }
}
