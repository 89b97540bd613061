/*
 * Shows short toasts from any thread by posting to a main-looper Handler, and keeps only the
 * latest toast. init stores the application context for showDefaultToast. Before init that call
 * does nothing, since show returns early on a null context or an empty message.
 */
package com.android.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示工具，需先在 Application 中调用 init
 */
public class ToastHelper {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 默认提示，新提示替换正在显示的提示，可在子线程调用
     */
    public static void showDefaultToast(String msg) {
        show(sContext, msg, Gravity.NO_GRAVITY);
    }

    /**
     * 屏幕居中的提示
     */
    public static void showGlobalToast(Context context, String msg) {
        show(context.getApplicationContext(), msg, Gravity.CENTER);
    }

    private static void show(Context context, String msg, int gravity) {
        if (context == null || StringUtils.isEmpty(msg)) return;
        HANDLER.post(() -> {
            // Cancelling here, on the main thread, makes a new message replace the toast on screen
            // instead of waiting behind it.
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            if (gravity != Gravity.NO_GRAVITY) sToast.setGravity(gravity, 0, 0);
            sToast.show();
        });
    }
}
