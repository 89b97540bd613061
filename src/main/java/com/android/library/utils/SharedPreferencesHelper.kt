package com.android.library.utils

import android.content.Context
import com.solvodor.scanner.App

// TEMP placeholder for integration.
object SharedPreferencesHelper {
    @JvmStatic
    operator fun get(key: String, defaultValue: Any?): Any? =
        App.getInstance().getSharedPreferences("temp", Context.MODE_PRIVATE).getString(key, defaultValue?.toString())
}
