package com.android.library.utils;

// TEMP placeholder for integration.
public class ToastHelper {
    public static void showDefaultToast(String msg) {
    }
}
