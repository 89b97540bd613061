/*
 * Holds the current flash-sale activity and decides when to show its popup, what the popup's
 * buttons do, and when to report that the user took part. checkIsShowFlashSaleDialog checks the
 * user mode and a per-activity saved flag, then calls showPopup. showPopup builds the dialog only
 * when the top activity is the home or member page. Confirm goes through checkUserStatus, which
 * opens FlashSaleActivity. Closing either shows a retention dialog or calls setActivityTakein,
 * which reports through proxyClick. All methods share data, mPopupFlashSaleDialog and isShow, and
 * data must be set before the dialog or setActivityTakein is used, because both dereference it
 * with !!.
 */
package com.solvodor.scanner.ui.coupon

import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.entity.ActivityListEntity
import com.solvodor.scanner.ui.vip.FlashSaleActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.checkUserLogin
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.showPopup
import com.solvodor.scanner.widgets.dialog.PopupFlashSaleCloseDialog
import com.solvodor.scanner.widgets.dialog.PopupFlashSaleDialog

/**
 * desc   : 优惠活动辅助类
 */
object SaleHelper {

    /**
     * While this is null, checkIsShowFlashSaleDialog does nothing.
     */
    var data: ActivityListEntity? = null

    //是否领取了活动弹框
    var isTake: Boolean = false
    /**
     * Non-null from dialog creation until onClose or setPopupDismiss clears it; getPopupIsShow
     * reads it.
     */
    var mPopupFlashSaleDialog: PopupFlashSaleDialog? = null
    /**
     * Receives the activity id when the user declines; if it is null, setActivityTakein reports
     * nothing.
     */
    var proxyClick: ProxyClick? = null
    //是否展示了活动弹框
    var isShow: Boolean = false

    /**
     * 检查是否需要显示限时优惠弹框
     */
    fun checkIsShowFlashSaleDialog(isShowHint: Boolean = true, tag: String) {
        data?.let {
            // The flag is saved per activity, so id 5 reads the key "flash_sale5"; a missing key
            // reads as false.
            val isShowPopup = SharedPreferencesHelper.get("flash_sale" + it.id, false) as Boolean
            // Both branches below call showPopup, so the popup is requested when the saved flag is
            // true or isTake is true.
            if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser() && UserModeConfig.getInstance().isNewShowCoupon() && !data!!.takeIn) {
                //vip会员通道控制
                if (isShowPopup) {
                    //直接展示弹框
                    showPopup(isShowHint, tag)
                } else if (!isShowPopup && isTake) {
                    //之前已经领取过
                    showPopup(isShowHint, tag)
                }
            }
        }

    }

    /**
     * 显示弹框
     */
    @Synchronized
    private fun showPopup(isShowHint: Boolean, tag: String) {
        if (mPopupFlashSaleDialog == null && !isShow) {
            //只在首页和会员页显示
            val className = ActivityUtils.getTopActivity().localClassName
            // The check matches a substring of localClassName, so any class name containing these
            // words passes. Returning before isShow is set lets a later call from an allowed page
            // still show the dialog.
            if (!className.contains("MainActivity") && !className.contains("MemberActivity")) {
                return
            }
            // This object only ever sets isShow to true, so after the first display every later
            // call takes the else branch.
            isShow = true
            mPopupFlashSaleDialog = PopupFlashSaleDialog(ActivityUtils.getTopActivity(), data!!, tag, object : PopupFlashSaleDialog.ProxyClick {
                override fun onConfirm() {
                    checkUserStatus(tag)
                }

                override fun onClose() {
                    mPopupFlashSaleDialog?.dismiss()
                    mPopupFlashSaleDialog = null
                    // isShowHint decides whether closing shows the retention dialog or reports
                    // take-in straight away.
                    if (isShowHint) {
                        //关闭时弹出挽留弹框
                        ActivityUtils.getTopActivity().showPopup(PopupFlashSaleCloseDialog(
                                ActivityUtils.getTopActivity(),
                                object : PopupFlashSaleCloseDialog.ProxyClick {
                                    override fun onConfirm() {
                                        checkUserStatus(tag)
                                    }

                                    override fun onCancel() {
                                        // Declining the retention dialog also counts as take-in.
                                        setActivityTakein()
                                    }
                                }))
                    } else {
                        setActivityTakein()
                    }
                }
            })
            ActivityUtils.getTopActivity().showPopup(mPopupFlashSaleDialog!!)
        } else {
            //弹框已存在或已展示过
            if (data != null) {
                // For an existing or already shown dialog, VIP users only get it dismissed, while
                // logged-in non-VIP users are sent to the flash-sale page.
                if (UserModeConfig.getInstance().isVipUser()) {
                    mPopupFlashSaleDialog?.dismiss()
                } else {
                    if (checkUserLogin(false)) {
                        FlashSaleActivity.actionStart(ActivityUtils.getTopActivity())
                        mPopupFlashSaleDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 设置用户领取
     */
    internal fun setActivityTakein() {
        // Reports only while the activity is not yet taken, the VIP channel is shown, and the user
        // is logged in and not VIP.
        if (!data!!.takeIn && UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser() && UserModeConfig.getInstance().isLogin()) {
            proxyClick?.getActivityTakein(data!!.id)
        }
    }

    /**
     * 检查用户是否是vip用户
     */
    internal fun checkUserStatus(tag: String) {
        if (!checkUserLogin(true)) return
        // With tag "home" the logged event is "home_receive". The dialog is dismissed but the
        // field is not cleared, so getPopupIsShow depends on the dialog's own isShow.
        if (!checkUserVip(false)) {
            FlashSaleActivity.actionStart(ActivityUtils.getTopActivity())
            AppMobclickAgent(tag + "_receive")
            mPopupFlashSaleDialog?.dismiss()
        } else {
            //先提示用户用户身份
            ToastHelper.showDefaultToast("您已经不是新用户了，请查看其他活动！")
        }
    }

    /**
     * 弹框是否正在显示
     */
    fun getPopupIsShow(): Boolean {
        // Returns false when no dialog exists.
        return mPopupFlashSaleDialog?.isShow == true
    }

    interface ProxyClick {
        /**
         * 领取
         */
        fun getActivityTakein(id: Int)
    }

    /**
     * 关闭弹框
     */
    fun setPopupDismiss(msg: String?) {
        // A toast appears only when msg is non-null.
        msg?.let { ToastHelper.showDefaultToast(it) }
        mPopupFlashSaleDialog?.dismiss()
        mPopupFlashSaleDialog = null
    }
}
