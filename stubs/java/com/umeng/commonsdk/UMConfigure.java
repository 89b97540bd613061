// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, whose classes fail the host JVM's bytecode
// verifier): starting the remote statistics service is only logged, like the MobclickAgent stand-in.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.d("UMConfigure", "preInit " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + channel);
    }
}
