/*
 * Switches on dark status-bar icons by adding the light-status-bar flag to the decor view's
 * current system UI flags. It can also lay content out under the status bar.
 */
package com.solvodor.scanner.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏黑色字体（亮色模式）
 */
public class StatusBarColorUtil {

    public static void StatusBarLightMode(Activity activity) {
        StatusBarLightMode(activity, false);
    }

    /**
     * @param isFullScreen 内容延伸到状态栏下（透明状态栏的页面）
     */
    public static void StatusBarLightMode(Activity activity, boolean isFullScreen) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The light-status-bar flag exists only from API 23, so older systems are left
            // unchanged.
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // ORing into the current flags keeps those already set; nothing here clears a flag.
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (isFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
