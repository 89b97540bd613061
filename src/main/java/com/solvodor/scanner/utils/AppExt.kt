/*
 * Top-level helpers for a document-scanner app. They show XPopup dialogs with a dimmed backdrop,
 * start endless property animations, debounce clicks, and deep-copy objects. They also gate
 * actions on the login and VIP flags in UserModeConfig, format countdowns, fix bitmap orientation,
 * open the gallery picker, and save bitmaps to the album off the main thread. Other helpers wipe
 * stored session data and share files through a chooser. Most functions hold no state; the click
 * debounce keeps one tracked view hash and one timestamp in file-level variables shared by every
 * view that uses it.
 */
package com.solvodor.scanner.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.rxLifeScope
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.solvodor.scanner.R
import com.solvodor.scanner.callback.SaveBitmapAlbumCallback
import com.solvodor.scanner.common.AppMobclickAgent
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.db.util.DbCacheManager
import com.solvodor.scanner.db.util.DbDocManager
import com.solvodor.scanner.db.util.DbFolderManager
import com.solvodor.scanner.db.util.DbNewFilemanager
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.UserEntity
import com.solvodor.scanner.sync.SyncManager
import com.solvodor.scanner.utils.ext.SharePathUtils
import com.luck.picture.lib2.PictureSelector
import com.luck.picture.lib2.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.interfaces.XPopupCallback
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus


/**
 * Shows a popup that neither the back key nor an outside touch can close, and that does not focus
 * an input or raise the keyboard.
 */
fun showPopup(context: Context, popupView: BasePopupView): BasePopupView {
    val show = XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(popupView)
            .show()
    // The library shadow is turned off, so the popup view's own background color is set after
    // show() and acts as the dimmed backdrop.
    show.setBackgroundColor(ContextCompat.getColor(context, R.color.color_c7000000))
    return show
}

/**
 * Without this name, the extension would compile to showPopup(Context, BasePopupView) and clash
 * with the top-level function of the same JVM signature.
 */
@JvmName("showPopupOn")
fun Context.showPopup(popupView: BasePopupView): BasePopupView = showPopup(this, popupView)

@JvmName("showPopupOn")
fun Context.showPopup(popupView: BasePopupView, dismissOn: Boolean): BasePopupView = showPopup(this, popupView, dismissOn)

/**
 * The single dismissOn flag controls both the back key and outside touches together.
 */
fun showPopup(context: Context, popupView: BasePopupView, dismissOn: Boolean): BasePopupView {
    val show = XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnBackPressed(dismissOn)
            .dismissOnTouchOutside(dismissOn)
            .asCustom(popupView)
            .show()
    show.setBackgroundColor(ContextCompat.getColor(context, R.color.color_c7000000))
    return show
}

/**
 * Here id is a color resource for the backdrop instead of the fixed dimming color, and an empty
 * SimpleCallback is registered.
 */
fun showPopup(context: Context, popupView: BasePopupView, id: Int): BasePopupView {
    val show = XPopup.Builder(context)
            .setPopupCallback(SimpleCallback())
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popupView)
            .show()
    show.setBackgroundColor(ContextCompat.getColor(context, id))
    return show
}

/**
 * The caller's callback receives the popup's show and dismiss events; otherwise this behaves like
 * the two-argument version.
 */
fun showPopup(context: Context, popupView: BasePopupView, callback: SimpleCallback): BasePopupView {
    val show = XPopup.Builder(context)
            .hasShadowBg(false)
            .setPopupCallback(callback)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popupView)
            .show()
    show.setBackgroundColor(ContextCompat.getColor(context, R.color.color_c7000000))
    return show
}

/**
 * Slides the popup in from the top over 1500 ms, centered horizontally at offsetY. Touches pass
 * through to the screen below. Only the back key dismisses it, and no reference is returned.
 */
fun Activity.showPopupBuyCountHint(offsetY: Int, popupView: BasePopupView, callback: XPopupCallback) {
    XPopup.Builder(this)
            .animationDuration(1500)
            .isClickThrough(true)//点击透传
            .hasShadowBg(false)//不显示半透明背景
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .isCenterHorizontal(true)
            .offsetY(offsetY)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .setPopupCallback(callback)
            .asCustom(popupView)
            .show()
}

/** 旋转动画 */
fun aimatorRotation(view: View):ObjectAnimator {
    // Turns the view a full 360 degrees every 6 seconds forever at constant speed; the caller must
    // cancel the returned animator to stop it.
    return ObjectAnimator.ofFloat(view, "rotation", 0f,360f).apply {
        duration = 6000
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
        start()
    }
}

/** 旋转动画 */
fun aimatorRotation(view: View,duration: Long,vararg values: Float):ObjectAnimator{
    return aimatorRotation(view,duration,0,*values)
}

/** 旋转动画 */
fun aimatorRotation(view: View,duration: Long,time: Long,vararg values: Float):ObjectAnimator{
    // The values are rotation keyframes in degrees; for example 0f, 360f with a duration of 1000
    // gives one full turn per second, repeated forever.
    return ObjectAnimator.ofFloat(view, "rotation", *values).apply {
        this.duration = duration
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
        start()
    }
}

fun animatorScaleY(view: View):ObjectAnimator{
    return animatorScaleY(view, 2000)
}

fun animatorScaleY(view: View,durations: Long):ObjectAnimator{
    // Pulses the height 1 → 1.1 → 1 per cycle, forever, using the animator's default easing
    // because no interpolator is set.
    return ObjectAnimator.ofFloat(view, "scaleY",1f,1.1f,1f).apply {
        duration = durations
        repeatCount = ObjectAnimator.INFINITE
        start()
    }
}

fun animatorScaleX(view: View):ObjectAnimator{
    return animatorScaleX(view, 2000)
}

fun animatorScaleX(view: View,durations: Long):ObjectAnimator{
    return ObjectAnimator.ofFloat(view, "scaleX",1f,1.1f,1f).apply {
        duration = durations
        repeatCount = ObjectAnimator.INFINITE
        start()
    }
}

fun animatorTranslationX(view: View,):ObjectAnimator{
    // Sways the view between -6 and 6 pixels horizontally, one full sway every 3 seconds, forever.
    return ObjectAnimator.ofFloat(view, "translationX",-6f,6f,-6f).apply {
        duration = 3000
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
        start()
    }
}

fun animatorTranslationY(view: View,vararg values: Float):ObjectAnimator{
    return ObjectAnimator.ofFloat(view, "translationY",*values).apply {
        duration = 3000
        repeatCount = ObjectAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
}

/**
 * The view is made visible first so the fade from opaque to transparent can be seen; afterwards it
 * stays VISIBLE with alpha 0.
 */
fun animatorAlpha(view: View,durations: Long = 100) {
    view.visibility = View.VISIBLE
    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
        duration = durations
        start()
    }
}

/** 延时显示 控件 */
fun delayedVisible(views: View?, delayMillis: Long = 3000L){
    // The no-argument Handler binds to the calling thread's Looper, so this must be called from a
    // thread that has one. A null view makes the delayed post do nothing.
    Handler().postDelayed(Runnable { views?.visibility = View.VISIBLE }, delayMillis)
}

/** 同一控件在间隔时间内的重复点击会被忽略 */
fun View.setOnDelayClickListener(interval: Long = 800L, clickAction:() ->Unit){
    // One hash and one timestamp are shared by all views. Example with interval 800: a click at
    // 1000 ms fires, 1500 ms is ignored, and 1900 ms fires because 900 > 800. A click on a
    // different view always fires and takes over the tracking.
    this.setOnClickListener {
        // Inside the listener, this is still the receiver View, so the hash identifies the view
        // that was clicked.
        if(this.hashCode() != hash){
            hash = this.hashCode()
            lastClickTime = System.currentTimeMillis()
            clickAction()
        }else if(System.currentTimeMillis() - lastClickTime > interval){
            lastClickTime = System.currentTimeMillis()
            clickAction()
        }
    }
}

/**
 * File-level state written only by setOnDelayClickListener.
 */
var hash = 0
var lastClickTime:Long = 0

@Throws(IOException::class, ClassNotFoundException::class)
fun <T> T.copy(): T {
    if (this == null) return this
    val byteOut = ByteArrayOutputStream()
    val out = ObjectOutputStream(byteOut)
    out.writeObject(this)
    val byteIn = ByteArrayInputStream(byteOut.toByteArray())
    val `in` = ObjectInputStream(byteIn)
    return `in`.readObject() as T
}

/**
 * Deep copy through a Gson JSON round trip; only the fields Gson serializes survive, and the
 * result is rebuilt as the given class.
 */
fun <T> T.gsonCopy(any: Class<T>): T {
    if (this == null) return this
    val json = Gson().toJson(this)
    return Gson().fromJson(json, any)
}

/**
 * Returns whether a user is logged in; when not, it can also open the login screen on the current
 * top activity.
 */
fun checkUserLogin(isShowLogin:Boolean = true):Boolean{
    if(!UserModeConfig.getInstance().isLogin()){
        if(isShowLogin) {
            LanguageActivityManager.loginActivityStart(ActivityUtils.getTopActivity())
        }
        return false
    }else{
        return true
    }
}

fun checkIsSync():Boolean{
    // Reads the cached UserEntity stored under key 1000. With no cached record the answer is true;
    // otherwise it is the record's isGuest flag.
    val query = DbCacheManager<UserEntity>().query(1000L) ?: return true
    return query.isGuest
}

fun checkUserVip(isShowVip:Boolean = true):Boolean{
    return checkUserVip(isShowVip,"")
}

fun checkUserVip(isShowVip:Boolean = true,vipMobAgent:String = ""):Boolean{
    // The VIP gate applies only while the VIP feature is shown; with it hidden, every user passes.
    // A non-empty vipMobAgent is passed to the purchase screen, and an empty one opens it without
    // that value.
    if(UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()){
        if(isShowVip) {
            if(TextUtils.isEmpty(vipMobAgent)) {
                LanguageActivityManager.buyVipActivityStart(ActivityUtils.getTopActivity())
            }else{
                LanguageActivityManager.buyVipActivityStart(ActivityUtils.getTopActivity(),vipMobAgent)
            }
        }
        return false
    }else{
        return true
    }
}

fun checkUserLoginAndVip(isShowLogin:Boolean = true,isShowVip:Boolean = true):Boolean{
    // Login is checked first, so a logged-out user is sent only to the login screen, never to the
    // purchase screen.
    if(!UserModeConfig.getInstance().isLogin()){
        if(isShowLogin) {
            LanguageActivityManager.loginActivityStart(ActivityUtils.getTopActivity())
        }
        return false
    }else if(UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()){
        if(isShowVip) {
            LanguageActivityManager.buyVipActivityStart(ActivityUtils.getTopActivity())
        }
        return false
    }else{
        return true
    }

}

fun checkIsShowAd():Boolean{
    // Ads appear only when ads are enabled, the VIP feature is shown, and the user is not a VIP.
    return UserModeConfig.getInstance().isShowAd() &&
            UserModeConfig.getInstance().isShowVip() &&
            !UserModeConfig.getInstance().isVipUser()
}

fun createTempImgEntity(path:String, type:Int, theOrder:Int): NewFileEntity {
   return NewFileEntity().apply {
       val currentTimeMillis = System.currentTimeMillis()
       createTime = currentTimeMillis
       updateTime = currentTimeMillis
       filePath = path
       this.type = type
       this.theOrder = theOrder
       // Math.random() * 99999 + 2 is a Double in [2, 100001), so the name holds a fractional
       // number, e.g. "1000_512.37…_IMG", which makes clashes within the same millisecond
       // unlikely.
       name = "${currentTimeMillis}_${(Math.random() * 99999 + 1 + 1)}_IMG"
   }
}

fun AppMobclickAgent(str:String){
    AppMobclickAgent.onEvent(ActivityUtils.getTopActivity(),str)
}

/**
 * Splits seconds into hours, minutes and seconds joined by str, each padded to two digits.
 * Example: 3725 with ":" gives 1 h, then 125 s → 2 min 5 s → "01:02:05". Under an hour, 125 gives
 * "00:02:05". Hours of 100 or more print three digits.
 */
fun formatDownTime(second:Long,str:String): String {
    var time = ""
    var hour:Long = 0
    var minute:Long = 0
    var second = second
    if (second >= 3600) {
        hour = second / 3600
        second %= 3600
        if (second != 0L) {
            if (second >= 60) {
                minute = second / 60
                second %= 60
                if (second == 0L) { second = 0 }
            } else { minute = 0 }
        } else {
            second = 0
            minute = 0
        }
        time = formatSecond(hour) + str + formatSecond(minute) + str + formatSecond(second)
    } else {
        minute = second / 60
        second %= 60
        if (second == 0L) { second = 0 }
        time = formatSecond(hour) + str + formatSecond(minute) + str + formatSecond(second)
    }
    return time
}

fun formatSecond(l: Long): String {
    // Pads single-digit values with a leading zero, e.g. 5 → "05" and 12 → "12".
    return if (l >= 10) l.toString() + "" else "0$l"
}

/**
 * Type 1 wants a landscape image and type 2 a portrait one. A bitmap in the other shape is turned
 * 90 degrees counterclockwise about its center, and the last argument asks ImageUtils to recycle
 * the source. A null bitmap returns null.
 */
fun checkPhotoOrientation(bm: Bitmap?, type:Int): Bitmap? {
     return bm?.let {
        val width = bm.width
        val height = bm.height
        when {
            type == 1 && width < height -> {
                ImageUtils.rotate(bm, -90, (width / 2).toFloat(), (height / 2).toFloat(), true)
            }
            type == 2 && width > height -> {
                ImageUtils.rotate(bm, -90, (width / 2).toFloat(), (height / 2).toFloat(), true)
            }
            else -> {
                bm
            }
        }
    }
}

@JvmOverloads
fun openPictureSelector(activity: Activity, mode:Int, maxSize:Int, isAutoCorp:Boolean = false){
    PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isAutoCorp(isAutoCorp)
            .selectionMode(mode)
            .isCompress(true)
            .isPageStrategy(true, true)
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .filterMinFileSize(20)//过滤小于20kb的图片
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .maxSelectNum(maxSize)
            .forResult(188)
}

fun AppCompatActivity.saveImgPhoto(path:String, saveCallback: SaveBitmapAlbumCallback? = null) {
    this.saveImgPhoto(ImageUtils.getBitmap(path),saveCallback)
}

/**
 * saveStart runs on the launching coroutine before the switch. The save, the recycling and saveEnd
 * all run on the IO dispatcher, so a callback that touches views must post back to the main
 * thread. The bitmap is recycled after saving, so callers must not draw it afterwards.
 */
fun AppCompatActivity.saveImgPhoto(bitmap: Bitmap?, saveCallback: SaveBitmapAlbumCallback? = null) {
    rxLifeScope.launch{
        saveCallback?.saveStart()
        withContext(Dispatchers.IO) {
            bitmap?.let {
                BitmapUtils.saveBitmapAlbum(
                    this@saveImgPhoto,
                    bitmap,
                    System.currentTimeMillis().toString()
                )
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                saveCallback?.saveEnd()
            }
        }
    }
}

/**
 * Masks indices 3 to 6 of an exactly 11-character string, e.g. "abcdefghijk" → "abc****hijk"; any
 * other length is returned unchanged.
 */
fun String.hidePhoneStr():String{
    if(this.length != 11){
        return this
    }
    return this.replaceRange(3, 7, "****")
}
/** 清理用户登录信息 */
fun clearUserInfo(){
    // Clears the stored cookie and function config, deletes the cached user under key 1000, and
    // resets the sync version both in memory and in preferences. When isZH() returns 0, it also
    // empties the file, document and folder tables and posts BRAND_UPDATE so listeners can
    // refresh.
    SharedPreferencesHelper.put("scanner_cookie","")
    SharedPreferencesHelper.put("function_config","")
    SharedPreferencesHelper.remove("scanner_cookie")
    DbCacheManager<UserEntity>().deleteByKey(1000L)
    SyncManager.syncVersion = 0
    SharedPreferencesHelper.put("syn_version",0)
    if(LanguageActivityManager.isZH() == 0){
        DbNewFilemanager.deleteAll()
        DbDocManager.deleteAll()
        DbFolderManager.deleteAll()
        EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.BRAND_UPDATE))
    }
}

/**
 * Euclid's algorithm. Example: (1920, 1080) → (1080, 840) → (840, 240) → (240, 120) → 120. The
 * height must be nonzero, because the remainder is taken by it.
 */
fun getGCD(width:Int, height:Int):Int{
    val remian = width % height
    return if (remian == 0) {
        height
    } else getGCD(height,remian)
}

/**
 * The JvmName keeps this extension from clashing with shareFilePath(Context, String) on the JVM.
 */
@JvmName("shareFilePathOn")
fun Context.shareFilePath(fileStr: String): Unit = shareFilePath(this, fileStr)

fun shareFilePath(context: Context, fileStr: String) {
    // A missing file or a failed URI conversion shows a toast and returns without sending an
    // intent.
    if (!FileUtils.isFileExists(fileStr)) {
        ToastUtils.showShort("分享的文件已删除")
        return
    }
    val share_uri = SharePathUtils.filePathToShareUri(context, fileStr)
    if (share_uri == null) {
        ToastUtils.showLong("分享文件失败")
        return
    }
    val shareIntent = Intent("android.intent.action.SEND")
    shareIntent.putExtra(Intent.EXTRA_STREAM, share_uri)
    shareIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    // This flag lets the receiving app read the shared content URI.
    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.setType(getIntentFileType(fileStr))
    // The chooser asks the user to pick a target app each time, instead of reusing a default app.
    context.startActivity(Intent.createChooser(shareIntent, "选择分享应用"))
}
