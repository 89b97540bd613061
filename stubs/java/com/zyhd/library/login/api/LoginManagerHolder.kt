package com.zyhd.library.login.api

import android.util.Log

/**
 * Stand-in for the maker's WeChat sign-in library (com.zyhd.library.login): no WeChat sign-in
 * service is reachable here, so openWxLogin starts none and posts no code to LoginLiveData.
 */
class LoginManagerHolder private constructor() {

    fun openWxLogin() {
        Log.w("LoginManagerHolder", "WeChat sign-in is not available")
    }

    companion object {
        val instance by lazy { LoginManagerHolder() }
    }
}
