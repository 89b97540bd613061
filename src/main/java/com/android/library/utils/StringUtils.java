package com.android.library.utils;

// TEMP placeholder for integration.
public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
