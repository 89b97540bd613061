/*
 * Decides whether an image request may run for a context. It returns false only when the context
 * is an Activity, or wraps an Activity one level down, that is finishing or destroyed.
 */
package com.solvodor.scanner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 避免destroy的activity刷新图片
     *
     * @param context
     * @return
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            return !isDestroy(((Activity) ((ContextWrapper) context).getBaseContext()));
        }
        // Any other context counts as valid, for example an application context or a wrapper
        // around a non-Activity. Only one layer of ContextWrapper is unwrapped.
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
