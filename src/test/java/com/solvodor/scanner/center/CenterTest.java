/*
 * Exercises the Me tab of the main screen and the screens it opens, plus the exit prompt on back
 * and the app update offer. Views on the tab are found by id name inside the fragment tagged tab3.
 * Rows are tapped by calling that fragment's clickItem with a row index, then the next started
 * intent is read from the application's shadow. Server config is set through ScannerServer before
 * the main screen starts. The tests then check texts, intent extras, stored preferences and files
 * written to disk.
 */
package com.solvodor.scanner.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.adapter.ClickItemListener;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.R;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.BaseInfoEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.server.ScannerServer;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.setting.ReportSettingActivity;
import com.solvodor.scanner.ui.setting.SwitchSettingActivity;
import com.solvodor.scanner.ui.webview.CommonH5Actvity;
import com.solvodor.scanner.widgets.dialog.AppUpdateDialog;
import com.suke.widget.SwitchButton;
import com.zylib.onlinelibrary.activity.FeedChatActivity;
import com.zylib.onlinelibrary.activity.MessageChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.FutureTask;

/** The "Me" page and what it opens, exit, app update. */
public class CenterTest extends AppTestBase {

    /**
     * Each call starts a fresh MainActivity; the update test calls it twice so that the second
     * start sees the config set in between.
     */
    static Activity main() throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static Intent next() {
        // Robolectric removes each intent as it is returned, so every navigation must be read once
        // and in order.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The "Me" tab's view with that id. */
    static View me(Activity main, String id) {
        // The fragment tagged tab3 must already have a view, which is why each test taps
        // tab_center first. The id is resolved from its name at run time.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab3").getView()
                .findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
    }

    /** A tap on row i of the "Me" list (sync, recycle bin, service, feedback, report, version, more settings). */
    static Intent meRow(Activity main, int i) throws Exception {
        ((ClickItemListener) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab3")).clickItem(null, i);
        // Settles before reading the intent so that work started by the click has run.
        settle();
        return next();
    }

    @Test
    public void mePageShowsTheGuestTheVipStateAndTheCloudQuota() throws Exception {
        ApiService api = loginAsGuest();
        Activity main = tap(main(), "tab_center");
        UserEntity user = new DbCacheManager<UserEntity>().query(1000L);
        String name = ((TextView) me(main, "tv_username")).getText().toString();
        // The guest's name must start with the visitor label and contain "ID:" followed by the
        // cached user's id.
        assertTrue(name, name.startsWith(main.getString(R.string.me_user_visitor)) && name.contains("ID:" + user.getId()));
        BaseInfoEntity cpc = api.getCpcInfo().blockingFirst().getData();
        // The expected quota comes from the server's used and total capacity, formatted through
        // common_used, so the test follows whatever the server holds.
        assertEquals(main.getString(R.string.common_used, cpc.getUsedCapacity(), cpc.getCapacity()),
                ((TextView) me(main, "tv_used_space")).getText().toString());
        assertEquals("您还未升级到VIP", ((TextView) me(main, "tv_user_vip_status")).getText().toString());
        me(main, "btn_vip_state").performClick();
        settle();
        assertEquals("com.solvodor.scanner.ui.vip.MemberActivity", next().getComponent().getClassName());
    }

    @Test
    public void aPaidMemberSeesTheExpiryInsteadOfTheUpgradeOffer() throws Exception {
        ApiService api = loginAsGuest();
        payForMembership(api);
        Activity main = tap(main(), "tab_center");
        String status = ((TextView) me(main, "tv_user_vip_status")).getText().toString();
        assertTrue(status, status.startsWith("有效期至："));
    }

    @Test
    public void serviceAndFeedbackChatsOpenWithTheConfiguredContacts() throws Exception {
        // The contacts are set before login so that the Me page reads them. Row 2 is service and
        // row 3 is feedback, in the order listed for meRow.
        ScannerServer.setConfig("serviceweixin", "kefu_wx");
        ScannerServer.setConfig("serviceMobile", "4001234567");
        loginAsGuest();
        Activity main = tap(main(), "tab_center");
        Intent chat = meRow(main, 2);
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Arrays.asList("", "kefu_wx"), Arrays.asList(chat.getStringArrayExtra("params")));
        Intent feed = meRow(main, 3);
        assertEquals(FeedChatActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(Arrays.asList("4001234567", "", "kefu_wx"), Arrays.asList(feed.getStringArrayExtra("params")));
    }

    @Test
    public void reportNeedsTextPhoneAndAScreenshotThenIsSent() throws Exception {
        loginAsGuest();
        Activity main = tap(main(), "tab_center");
        // Row 4 returns the report screen's intent, and start launches it.
        Activity report = start(meRow(main, 4));
        assertEquals(ReportSettingActivity.class, report.getClass());
        ((EditText) find(report, "et_input_text")).setText("盗用了我的文档");
        ((EditText) find(report, "et_input_number")).setText("13800138000");
        tap(report, "btn_confirm");
        // Text and phone alone are refused while no screenshot is attached.
        assertFalse("no screenshot, no report", report.isFinishing());

        ((RecyclerView) find(report, "rlv_list")).getChildAt(0).performClick();
        settle();
        button(report.getWindow().getDecorView(), "确定").performClick();
        settle();
        // The first list item and the button labelled 确定 lead to a picker intent. The test answers
        // it with RESULT_OK and the file URI from screenshot, as if an image had been picked.
        Intent pick = next();
        Shadows.shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot(report))));
        settle();
        ((EditText) find(report, "et_input_text")).setText("太短");
        // The two-character text is refused. The ten-character text below passes the length check,
        // and the report is sent.
        tap(report, "btn_confirm");
        assertFalse("a text under 7 characters is refused", report.isFinishing());
        ((EditText) find(report, "et_input_text")).setText("盗用了我的文档并转发");
        tap(report, "btn_confirm");
        assertTrue(report.isFinishing());
    }

    /**
     * Writes a 200 by 200 PNG of random opaque pixels to the cache dir as shot.png. The fixed seed
     * 1 makes the image the same on every run.
     */
    static File screenshot(Activity a) throws Exception {
        int[] px = new int[200 * 200];
        Random r = new Random(1);
        // OR with 0xff000000 sets full alpha; nextInt(0xffffff) supplies the colour bits.
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | r.nextInt(0xffffff);
        File f = new File(a.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Depth-first search for the first Button whose text equals text, returning null if none
     * matches. contentEquals compares the CharSequence directly.
     */
    static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void moreSettingsOpenTheLegalPagesAndSwitchesKeepTheirChoice() throws Exception {
        loginAsGuest();
        Activity main = tap(main(), "tab_center");
        Activity more = start(meRow(main, 6));
        ((RecyclerView) find(more, "rl_list")).getChildAt(0).performClick();
        settle();
        // Row 0 of the more-settings list opens the privacy page; its url extra is what is
        // checked.
        assertEquals("http://www.docs-host.example/html/privacy_scanner.html", next().getStringExtra("url"));
        // the SDK list's page closes itself through its bridge, which calls in on a thread of its own
        ((RecyclerView) find(more, "rl_list")).getChildAt(2).performClick();
        settle();
        CommonH5Actvity sdk = (CommonH5Actvity) start(next());
        // The FutureTask runs goClose on another thread. get waits for it and rethrows any failure
        // here, so the finish check runs only after the call has returned.
        FutureTask<Void> close = new FutureTask<>(sdk::goClose, null);
        new Thread(close).start();
        close.get();
        settle();
        assertTrue(sdk.isFinishing());

        SwitchSettingActivity.Companion.actionStart(more, SwitchSettingActivity.Companion.getTAG_AD_SETTING());
        Activity ad = start(next());
        SwitchButton sw = (SwitchButton) find(ad, "switch_view");
        // The switch reflects ad_setting, which reads as true when nothing is stored. Toggling
        // stores false, and a freshly started switch screen must show it unchecked.
        assertTrue(sw.isChecked());
        sw.toggle();
        settle();
        assertEquals(false, SharedPreferencesHelper.get("ad_setting", true));
        SwitchSettingActivity.Companion.actionStart(more, SwitchSettingActivity.Companion.getTAG_AD_SETTING());
        assertFalse(((SwitchButton) find(start(next()), "switch_view")).isChecked());
    }

    @Test
    public void backOnTheHomeScreenAsksBeforeLeaving() throws Exception {
        loginAsGuest();
        Activity main = main();
        // Back opens a prompt. cancel keeps the activity; confirm, after a second back, finishes
        // it.
        main.onBackPressed();
        Dialog out = ShadowDialog.getLatestDialog();
        assertTrue(out.isShowing());
        out.findViewById(R.id.cancel).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServerSaysSoAndDownloadsTheApk() throws Exception {
        loginAsGuest();
        main();
        // With no appUpdate config, the first main screen shows no update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        // The download url points at the test server's html/apk path, built from the
        // scanner.server system property.
        ScannerServer.setConfig("appUpdate", Map.of("isUpdate", 1, "url", System.getProperty("scanner.server") + "html/apk"));
        Activity main = main();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof AppUpdateDialog && update.isShowing());
        update.findViewById(R.id.tv_agree).performClick();
        settle();
        // The apk is looked for in the external cache dir when there is one, otherwise in the
        // internal cache dir.
        File apk = new File(main.getExternalCacheDir() == null ? main.getCacheDir() : main.getExternalCacheDir(), "scanner.apk");
        assertTrue(apk.length() > 0);
    }
}
