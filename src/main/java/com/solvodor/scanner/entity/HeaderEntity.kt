/*
 * Supplies per-request header values from a single shared instance.
 */
package com.solvodor.scanner.entity

import android.text.TextUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.DeviceUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.utils.SystemUtil
import com.zyhd.library.net.api.NetManagerHolder

class HeaderEntity {

    //sessionId
    val sessionid: String
        get(){
            // A missing stored cookie becomes an empty string, so the getter never returns null.
            var cookie = SharedPreferencesHelper.getString("scanner_cookie")
            if (TextUtils.isEmpty(cookie)){
                cookie = ""
            }
            return cookie
        }
    //为空时从网络库解码获取
    var zuid = ""
        get() {
            // An empty zuid is fetched again on each read until the network library returns a
            // non-empty value, which is then cached in the backing field.
            if (field.isEmpty()){
                field = NetManagerHolder.trygetDecodeZuid()
            }
            return field
        }
    //APP版本号
    val version: String by lazy { "3.9.0" }
    //系统版本
    val system: String by lazy {"Android_${SystemUtil.getSystemVersion()}"}
    //包渠道
    val channel: String by lazy {App.getInstance().getChannel()}
    //设备信息
    val adrid: String by lazy {
        // Falls back to the utility's unique device id when the Android ID is empty.
        val androidId = DeviceUtils.getAndroidID()
        if (TextUtils.isEmpty(androidId)){
            DeviceUtils.getUniqueDeviceId()
        } else {
            androidId
        }
    }
    //手机型号
    val model: String by lazy {
        var mac = SystemUtil.getSystemModel()
        if (TextUtils.isEmpty(mac)){
            mac = ""
        }
        mac
    }
    //手机oaid
    val oaid: String by lazy {  SystemUtil.getOAID()   }
    //语言
    val lang : String by lazy { "zh" }

    companion object{
        /**
         * Synchronized lazy creation gives one HeaderEntity per process, so every lazy value below
         * is computed once and then reused.
         */
        val instance: HeaderEntity by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            HeaderEntity()
        }
    }
}
