/*
 * Null-or-empty string checks, plus copying text to the system clipboard. copyText leaves the
 * clipboard untouched and returns false when the service is missing or the text is null or empty.
 * Otherwise it returns true after setting a plain-text clip.
 */
package com.android.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 复制文字到剪贴板
     *
     * @return 是否复制成功
     */
    public static boolean copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || isEmpty(text)) return false;
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
