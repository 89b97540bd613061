/*
 * One lazily built, shared instance carries two MutableLiveData streams, the device OAID and the
 * WeChat auth code, to observers.
 */
package com.zyhd.library.login

import androidx.lifecycle.MutableLiveData

/**
 * 登录库向应用回传的数据
 */
class LoginLiveData private constructor() {
    /** 设备 OAID，取到后发送 */
    val oaidData = MutableLiveData<String>()

    /** 微信授权返回的 code */
    val wxLoginCodeData = MutableLiveData<String>()

    companion object {
        val instance by lazy { LoginLiveData() }
    }
}
