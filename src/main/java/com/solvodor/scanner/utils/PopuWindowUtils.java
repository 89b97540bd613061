/*
 * Dims a screen behind a popup by changing an Activity's window or a given Window. Each overload
 * sets the window alpha and switches FLAG_DIM_BEHIND on or off to match.
 */
package com.solvodor.scanner.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class PopuWindowUtils {


    /**
     * 设置透明度 0.0 - 1.0
     *
     * @param f
     * @param activity
     */
    public static void setWindowAlpha(float f, Activity activity) {
        // Values outside 0.0 to 1.0 change nothing. For example, 1.5 returns immediately.
        if (f < 0.0f || f > 1.0f) {
            return;
        }
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = f;

        // Only exactly 1.0 clears the dim flag and restores the window. Any lower value adds the
        // flag.
        if (f == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed alpha takes effect only when the attributes are written back here.
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * 设置透明度 0.0 - 1.0
     *
     * @param f
     * @param window
     */
    public static void setWindowAlpha(float f, Window window) {
        if (f < 0.0f || f > 1.0f)
            return;
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = f;
        // The same rule as the Activity overload: 1.0 removes the dim, and anything below it keeps
        // the dim.
        if (f == 1.0f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(attributes);
    }
}
