/*
 * Starts the app from scratch and checks that the first run ends on the home screen with a
 * logged-in guest whose session is stored.
 */
package com.solvodor.scanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.ui.home.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunGoesFromTheAgreementThroughGuestLoginToTheHomeTab() throws Exception {
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        // the guest login's session is kept and sent with later requests
        assertFalse(((String) SharedPreferencesHelper.get("scanner_cookie", "")).isEmpty());
        assertTrue(UserModeConfig.getInstance().isLogin());
        // isShown also requires every ancestor to be visible, so the count view must actually
        // appear on the home tab, not merely be in the layout.
        assertTrue(find(main, "tv_document_count").isShown());
    }
}
