/*
 * Sends analytics events through Umeng's MobclickAgent. When no custom map is given, it attaches a
 * JSON snapshot of the user's session id, zuid and VIP flag under the key info. getEventMap clears
 * the cached string first, so getInfo rebuilds it from SharedPreferences and UserModeConfig on
 * every such event.
 */
package com.solvodor.scanner.common;

import android.content.Context;
import android.text.TextUtils;

import com.android.library.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AppMobclickAgent {
    /**
     * One static map is reused for every default event; only its info entry is written, so each
     * call overwrites the previous value.
     */
    private static Map<String, Object> eventMap = new HashMap<>();
    private static String TAG = "sacnner_";

    private static String getInfo() {
        if (TextUtils.isEmpty(mDataStr)) {
            mDataStr = new Gson().toJson(getUserMap());
        }
        return mDataStr;
    }

    private static void cleanInfo() {
        mDataStr = "";
    }

    private static String mDataStr = "";

    private static Map<String, Object> getUserMap() {
        Map<String, Object> infoMap = new HashMap<>();
        String sessionId = SharedPreferencesHelper.getString(Constants.ShareKeyValue.COOKIE);
        if (!TextUtils.isEmpty(sessionId))
            infoMap.put(TAG + "sessionid", sessionId);
        infoMap.put(TAG + "zuid", UserModeConfig.getInstance().getZuid());
        infoMap.put(TAG + "isVip", UserModeConfig.getInstance().getVipIsValid());
        return infoMap;
    }


    private static Map<String, Object> getEventMap() {
        // "info" is rebuilt on every call so it reflects the current user data.
        cleanInfo();
        eventMap.put("info", getInfo());
        return eventMap;
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, getEventMap());
    }

    /**
     * 统计事件-- 自定义参数
     *
     * @param context 上下文
     * @param eventId 事件id 对应后台事件管理id
     */
    public static void onEvent(Context context, String eventId, Map<String, Object> dataMap) {
        // The given map is passed straight to Umeng, so the two-argument overload sends the shared
        // eventMap itself.
        MobclickAgent.onEventObject(context, eventId, dataMap);
    }
}
