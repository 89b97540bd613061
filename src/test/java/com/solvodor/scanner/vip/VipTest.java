/*
 * Checks the VIP purchase, pay-per-use pack and new-user coupon flows against ScannerServer, where
 * markPaid confirms an order by its id. The tests get each order id from the started intent or
 * from the dialog's callback. They then check that nothing is credited until markPaid runs. json
 * builds the bodies for direct ApiService calls, and count reads the pack balance through that
 * service.
 */
package com.solvodor.scanner.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.server.ScannerServer;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.ui.vip.PaymentWebActivity;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.utils.AppExtKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Buy VIP (web payment page), pay-per-use packs, coupons. */
public class VipTest extends AppTestBase {

    static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void vipOrderStaysUnpaidUntilTheServerMarksItPaid() throws Exception {
        // This is set before logging in and building the screen. The test then expects the buy
        // button to hold back the order until the member agreement is ticked.
        ScannerServer.setConfig("agreementStatus", 2);
        loginAsGuest();
        ActivityController<MemberActivity> c = Robolectric.buildActivity(MemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class).putExtra("vipMobAgent", "PDF_")).setup();
        settle();
        // The controller is kept so that pause and resume can be replayed later. Each time, the
        // screen looks up the membership again, as the asserts below expect.
        MemberActivity m = c.get();
        ((RecyclerView) find(m, "mPayWayList")).getChildAt(1).performClick();
        find(m, "tv_buy").performClick();
        settle();
        assertNull("no order before the member agreement is ticked", next());
        ((CheckBox) find(m, "cb_member_protocol")).setChecked(true);
        find(m, "tv_buy").performClick();
        settle();
        Intent pay = next();
        assertEquals(PaymentWebActivity.class.getName(), pay.getComponent().getClassName());
        String payUrl = pay.getStringExtra("payUrl");
        Activity web = start(pay);
        assertEquals(payUrl, ((com.tencent.smtt.sdk.WebView) find(web, "mWebView")).getUrl());

        c.pause().resume();
        settle();
        assertFalse("an unpaid order leaves the VIP gate shut", AppExtKt.checkUserVip(false));
        // The order id is the last path segment of payUrl: for a URL ending in /pay/abc it is abc.
        ScannerServer.markPaid(payUrl.substring(payUrl.lastIndexOf('/') + 1));
        c.pause().resume();
        settle();
        assertTrue(AppExtKt.checkUserVip(false));
    }

    @Test
    public void payPerUsePackIsCreditedOnlyOncePaid() throws Exception {
        ApiService api = loginAsGuest();
        Activity host = start(new Intent(RuntimeEnvironment.getApplication(), com.solvodor.scanner.ui.question.VipQuestionResultActivity.class));
        MemberEntity prices = api.getPriceData(json("{\"priceType\":3,\"scheme\":\"wordPrice\"}")).blockingFirst().getData();
        // A one-slot array lets the anonymous callback hand back the order id, since a local it
        // captures must be effectively final.
        String[] order = new String[1];
        AppExtKt.showPopup(host, new CommonBuyTypeCountDialog(host, prices, new CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark() {
            public void onOrder(String o) {
                order[0] = o;
            }

            public void showLoading() {
            }

            public void dismissLoading() {
            }
        }, "Word_"));
        settle();
        assertEquals("non-VIP users are offered VIP first", View.VISIBLE, find(host, "ll_vip_title").getVisibility());
        find(host, "btn_confirm").performClick();
        settle();
        assertNotNull(order[0]);
        assertEquals(0, count(api));
        ScannerServer.markPaid(order[0]);
        // The balance is read right after markPaid with no settle, so the credit must already be
        // in place when markPaid returns.
        assertEquals(1, count(api));
    }

    /**
     * Asks the server for the type 4 balance and returns its recharge count, blocking until the
     * first response arrives.
     */
    static int count(ApiService api) {
        return api.getUserSurplusCount(json("{\"type\":4}")).blockingFirst().getData().getRechargeCount();
    }

    @Test
    public void newUserCouponIsReportedAndKept() throws Exception {
        loginAsGuest();
        MemberActivity m = (MemberActivity) start(new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class));
        // Tapping tv_confirm stores the claimed coupon: its type and details that contain
        // validTime.
        tap(m, "tv_confirm");
        assertEquals(4, SharedPreferencesHelper.get("vip_couple_type", 0));
        assertTrue(((String) SharedPreferencesHelper.get("vip_couple1_info", "")).contains("validTime"));
        ((RecyclerView) find(m, "mVipStoreList")).getChildAt(2).performClick(); // plans come longest first
        settle();
        // getChildAt counts attached rows, not adapter positions, so these indexes hold only while
        // the list shows at least three plans from its top.
        assertEquals("the coupon is not for the monthly plan", View.GONE, find(m, "ll_sale_bottom_root").getVisibility());
        ((RecyclerView) find(m, "mVipStoreList")).getChildAt(1).performClick();
        settle();
        // Picking the second row brings the sale bar back, so the bar follows the selected plan.
        assertEquals(View.VISIBLE, find(m, "ll_sale_bottom_root").getVisibility());
    }
}
