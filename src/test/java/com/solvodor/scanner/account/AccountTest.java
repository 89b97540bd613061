/*
 * Drives the account screens the way a user would. Each test logs in as a guest, opens an
 * activity, types into its fields by id name and taps views. It then checks whether the activity
 * finished and what the local user cache and the test server now hold. SMS codes are read back
 * with ScannerServer.verifyCode, so a test can enter either the issued code or one that is sure to
 * differ. The local user is read under key 1000, and me() fetches the server's copy so the two can
 * be compared.
 */
package com.solvodor.scanner.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.R;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.server.ScannerServer;
import com.solvodor.scanner.ui.center.BindMobileActivity;
import com.solvodor.scanner.ui.center.InformationActivity;
import com.solvodor.scanner.ui.center.UnBindMobileActivity;
import com.solvodor.scanner.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.http.RetrofitServiceManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Guest re-login, phone login, profile, bind/unbind phone. */
public class AccountTest extends AppTestBase {
    /**
     * The number used for login and binding; the unbind test enters another number to show that a
     * mismatch is refused.
     */
    static final String PHONE = "13800138000";

    /**
     * Starts an activity of class c on the test application; the helpers here name views by their
     * id as a string.
     */
    static Activity open(Class<?> c) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static void type(Activity a, String id, String text) {
        ((EditText) find(a, id)).setText(text);
    }

    static UserEntity cachedUser() {
        // The local cache holds the logged-in user under key 1000, so a login that replaces the
        // guest shows up here.
        return new DbCacheManager<UserEntity>().query(1000L);
    }

    @Test
    public void phoneLoginTakesOnlyTheIssuedCode() throws Exception {
        loginAsGuest();
        Activity login = open(LoginActivity.class);
        type(login, "edt_phone", PHONE);
        tap(login, "tv_get_code");
        // Tapping get-code before the agreement box is ticked must not make the server issue a
        // code.
        assertNull("no code before the agreement is ticked", ScannerServer.verifyCode(PHONE));
        tap(login, "cb_select");
        tap(login, "tv_get_code");
        String code = ScannerServer.verifyCode(PHONE);
        assertNotNull(code);
        // The wrong code always differs from the issued one: if the server issued 000000 the test
        // types 111111, otherwise 000000. The first login must therefore fail and leave the guest
        // cached.
        type(login, "edt_phone_code", code.equals("000000") ? "111111" : "000000");
        tap(login, "tv_login");
        assertFalse(login.isFinishing());
        assertTrue(cachedUser().getIsGuest());
        type(login, "edt_phone_code", code);
        tap(login, "tv_login");
        assertTrue(login.isFinishing());
        assertFalse(cachedUser().getIsGuest());
        assertEquals(PHONE, cachedUser().getMobile());
    }

    @Test
    public void nicknameAndSignatureAreSavedOnTheServerAndShown() throws Exception {
        loginAsGuest();
        Activity info = open(InformationActivity.class);
        tap(info, "layout_nickname");
        edit("小扫");
        tap(info, "layout_sign");
        // An empty signature is confirmed first, and the dialog must stay open; the next edit
        // reuses that same latest dialog.
        edit("");
        assertTrue("an empty signature keeps the dialog open", ShadowDialog.getLatestDialog().isShowing());
        edit("天天扫描");
        assertEquals("小扫", ((TextView) find(info, "tv_nickName")).getText().toString());
        assertEquals("天天扫描", ((TextView) find(info, "tv_sign")).getText().toString());
        assertEquals("小扫", cachedUser().getNickName());
    }

    /**
     * Fills in and confirms whichever dialog was shown last, so it must follow the tap that opened
     * it. settle lets the confirm's work finish before the caller asserts.
     */
    static void edit(String text) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_content)).setText(text);
        d.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void logoutLogsInAgainAsANewGuest() throws Exception {
        loginAsGuest();
        // The scanner_cookie preference holds the session. After logout it must be non-empty and
        // different, which shows a new guest login took place.
        String before = (String) SharedPreferencesHelper.get("scanner_cookie", "");
        Activity info = open(InformationActivity.class);
        tap(info, "tv_logout");
        tap(info, "cancel");
        assertTrue(info.isFinishing());
        String after = (String) SharedPreferencesHelper.get("scanner_cookie", "");
        assertFalse(after.isEmpty());
        assertNotEquals(before, after);
    }

    @Test
    public void closingTheAccountTakesTheSecondConfirmation() throws Exception {
        loginAsGuest();
        Activity info = open(InformationActivity.class);
        // Confirm on the first prompt leaves the screen open. Only cancel on the first prompt
        // followed by confirm on the second closes the account and finishes the activity.
        tap(info, "tv_logOff");
        tap(info, "confirm");
        assertFalse(info.isFinishing());
        tap(info, "tv_logOff");
        tap(info, "cancel");
        tap(info, "confirm");
        assertTrue(info.isFinishing());
        assertNotEquals("", SharedPreferencesHelper.get("scanner_cookie", ""));
    }

    @Test
    public void bindAndUnbindPhone() throws Exception {
        loginAsGuest();
        Activity bind = open(BindMobileActivity.class);
        type(bind, "et_phone", PHONE);
        tap(bind, "tv_get_sms");
        // Prefixing x makes the entry differ from the issued code, so nothing may bind; the next
        // entry uses the code itself.
        type(bind, "et_sms_code", "x" + ScannerServer.verifyCode(PHONE));
        tap(bind, "tv_confirm");
        assertFalse("a wrong code binds nothing", bind.isFinishing());
        type(bind, "et_sms_code", ScannerServer.verifyCode(PHONE));
        tap(bind, "tv_confirm");
        assertTrue(bind.isFinishing());

        // Writes the server's copy of the user into the cache under key 1000 so the unbind screen
        // sees the bound state.
        new DbCacheManager<UserEntity>().insert(me(), 1000L);
        assertTrue(cachedUser().getBindMobile());
        Activity unbind = open(UnBindMobileActivity.class);
        type(unbind, "et_new_phone", "13900139000");
        tap(unbind, "tv_confirm");
        assertFalse("only the bound number unbinds", unbind.isFinishing());
        type(unbind, "et_new_phone", PHONE);
        tap(unbind, "tv_confirm");
        assertTrue(unbind.isFinishing());
        // After unbinding, the server's copy is checked, not the cache.
        assertFalse(me().getBindMobile());
    }

    /** The user as the server now holds it. */
    static UserEntity me() {
        // Posts an empty JSON object to updateUserInfo and blocks on the first emission, returning
        // its data.
        return RetrofitServiceManager.getInstance().creat(ApiService.class)
                .updateUserInfo(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst().getData();
    }
}
