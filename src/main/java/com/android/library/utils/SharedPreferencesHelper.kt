/*
 * Process-wide wrapper around one private SharedPreferences file named after the package. init
 * must run first, because every other method reads the lateinit sp and fails until it is set. put
 * and get pick the typed accessor from the runtime type of the value or default, and fall back to
 * strings for anything else.
 */
package com.android.library.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 存取，需先在 Application 中调用 init
 */
object SharedPreferencesHelper {

    private lateinit var sp: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * 按 value 的类型保存
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        // Types other than Boolean, Int, Long and Float are stored as their toString text, and a
        // null value is passed on as a null string.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        // apply writes asynchronously, so put returns before the value reaches disk.
        editor.apply()
    }

    /**
     * 按默认值的类型读取，未保存时返回默认值
     */
    @JvmStatic
    operator fun get(key: String, defaultValue: Any?): Any? = when (defaultValue) {
        is Boolean -> sp.getBoolean(key, defaultValue)
        is Int -> sp.getInt(key, defaultValue)
        is Long -> sp.getLong(key, defaultValue)
        is Float -> sp.getFloat(key, defaultValue)
        else -> sp.getString(key, defaultValue?.toString())
    }

    @JvmStatic
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    @JvmStatic
    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)

    /**
     * 当前值（未保存时为 defaultValue）与 value 不同时保存 value
     */
    @JvmStatic
    fun setBooleanValue(key: String, defaultValue: Boolean, value: Boolean) {
        if (sp.getBoolean(key, defaultValue) != value) put(key, value)
    }

    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
