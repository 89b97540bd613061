/*
 * Small device helpers: model and OS release strings from Build, a fixed empty OAID, a
 * connectivity check, and detaching a view from its parent.
 */
package com.solvodor.scanner.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class SystemUtil {

    /**
     * 设备 OAID：由设备的 OAID 服务提供；此处没有该服务（其 SDK 不可得），返回 ""
     */
    public static String getOAID() {
        return "";
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both give false. Otherwise
        // the result is whether the active network reports connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void removeSelfFromParent(View view) {
        // Does nothing for a null view or one whose parent is not a ViewGroup, so it can be called
        // on a view that is already detached.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
