package com.solvodor.scanner.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.solvodor.scanner.App;
import com.umeng.commonsdk.UMConfigure;

public class SystemUtil {
    private static volatile String sOaid = "";
    private static boolean sOaidRequested;

    /**
     * 设备 OAID：首次调用时向系统异步获取，取到之前及不支持的设备返回 ""
     */
    public static String getOAID() {
        if (!sOaidRequested) {
            sOaidRequested = true;
            UMConfigure.getOaid(App.getInstance(), oaid -> {
                if (oaid != null) sOaid = oaid;
            });
        }
        return sOaid;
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
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
