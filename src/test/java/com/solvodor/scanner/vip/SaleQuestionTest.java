/*
 * Drives the flash sale and VIP questionnaire flows across real screens under Robolectric. next
 * pops the oldest start request that the shadow application recorded, so each call consumes one,
 * and the tests start that intent themselves to reach the next screen. The sale test ends at the
 * payment intent, and the questionnaire test ends at the result screen and the stored flag.
 */
package com.solvodor.scanner.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.question.VipQuestion1Activity;
import com.solvodor.scanner.ui.question.VipQuestion3Activity;
import com.solvodor.scanner.ui.question.VipQuestionResultActivity;
import com.solvodor.scanner.ui.vip.FlashSaleActivity;
import com.solvodor.scanner.ui.vip.FlashSaleInterface;
import com.solvodor.scanner.ui.vip.PaymentWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The flash sale and the VIP questionnaire. */
public class SaleQuestionTest extends AppTestBase {

    static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps row i of a list and returns the screen it opens. */
    static Activity row(Activity a, String list, int i) throws Exception {
        RecyclerView rv = (RecyclerView) find(a, list);
        rv.getChildAt(i).performClick();
        settle();
        // When the tap started nothing, the same screen comes back. i indexes attached rows, not
        // adapter positions.
        Intent n = next();
        return n == null ? a : start(n);
    }

    /**
     * Checks v itself before its children, depth first, and returns the first view of class c, or
     * null when the tree has none.
     */
    static <T extends View> T first(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void flashSaleWindowOpensTheSalePageWhichOrdersWhatThePageAsks() throws Exception {
        loginAsGuest();
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, "tab_emoji");
        // The window is resolved by fragment tag and id name at run time, so both must stay as
        // they are written here.
        View window = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab1").getView()
                .findViewById(main.getResources().getIdentifier("ll_sale_down_windown", "id", main.getPackageName()));
        assertEquals(View.VISIBLE, window.getVisibility());
        window.performClick();
        settle();
        Activity sale = start(next());
        assertEquals(FlashSaleActivity.class, sale.getClass());
        WebView web = first(sale.getWindow().getDecorView(), WebView.class);
        assertTrue(web.getUrl().endsWith("html/flash_sale"));
        ((FlashSaleInterface) Shadows.shadowOf(web).getJavascriptInterface("android"))
                .getPayData("{\"vipId\":\"2\",\"payId\":\"2\",\"payCouponId\":\"1\",\"vipName\":\"年度会员\"}");
        settle();
        // getPayData was called as the page's script would call the bridge named android. The
        // payment intent is only inspected, not started, so the sale screen is still in front for
        // the back press.
        Intent pay = next();
        assertEquals(PaymentWebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("payUrl").contains("/pay/"));
        sale.onBackPressed();
        settle();
        assertFalse("an unpaid sale is held by the retention popup", sale.isFinishing());
    }

    @Test
    public void questionnaireGoesThroughThreeStepsAndIsSent() throws Exception {
        loginAsGuest();
        Activity q = start(new Intent(RuntimeEnvironment.getApplication(), VipQuestion1Activity.class));
        // Two taps on the first row of each list lead from step one to step three.
        q = row(row(q, "rlv_list", 0), "rlv_list", 0);
        assertEquals(VipQuestion3Activity.class, q.getClass());
        EditText input = (EditText) find(q, "et_input");
        // The quoted text in the hint follows from the rows tapped in the earlier steps.
        assertTrue(input.getHint().toString().contains("「学习」"));
        tap(q, "btn_confirm");
        assertFalse("an empty answer is not sent", q.isFinishing());
        input.setText("拍作业");
        Activity done = tap(q, "btn_confirm");
        assertEquals(VipQuestionResultActivity.class, done.getClass());
        // The default true means a missing key fails too.
        assertEquals(false, SharedPreferencesHelper.get("vip_question_show", true));
    }
}
