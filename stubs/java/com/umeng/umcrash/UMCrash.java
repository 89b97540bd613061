// Stand-in for Umeng UMCrash (com.umeng.umsdk:apm, which needs the dropped Umeng common SDK): a remote
// crash-report service, so custom logs only go to the log.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String type, String content) {
        Log.w("UMCrash", type + ": " + content);
    }
}
