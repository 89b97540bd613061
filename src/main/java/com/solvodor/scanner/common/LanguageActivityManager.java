/*
 * Opens the VIP purchase or login screen only when isZH returns 0. Because isZH always returns 0,
 * both screens open on every call, and isEnabledSync always reports true.
 */
package com.solvodor.scanner.common;

import android.app.Activity;

import com.solvodor.scanner.ui.login.LoginActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;

/**
 * @Description 根据语言开启界面
 */
public class LanguageActivityManager {

    public static void buyVipActivityStart(Activity activity) {
        // Delegates with an empty record string.
        buyVipActivityStart(activity, "");
    }

    public static void buyVipActivityStart(Activity activity, String record) {

        if (isZH() == 0) {
            MemberActivity.actionStart(activity, record);
        }
    }

    public static void loginActivityStart(Activity activity) {

        if (isZH() == 0) {
            LoginActivity.actionStart(activity);
        }
    }

    // 0 表示中文界面
    public static int isZH() {
        return 0;
    }

    public static boolean isEnabledSync() {
        return true;
    }

}
