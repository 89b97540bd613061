/*
 * Shows a centered popup that rebuilds the coupon list Coupon8Dialog saved in shared preferences
 * and offers to open the VIP purchase screen. A vipDay of -1 sets vipType, which picks one of two
 * backgrounds, one of two button images and one of two analytics event names for each action
 * through setMobAgent. All setup happens in initData, including the click handlers. If nothing was
 * saved, it returns early, so the list stays empty and no handlers are attached there.
 */
package com.solvodor.scanner.ui.xpop.coupon

import android.content.Context
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.Coupons8HintAdapter
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.databinding.DialogCoupon8HintBinding
import com.solvodor.scanner.entity.CouponsEntity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.dialog.BaseCenterPopupView

/**
 * 优惠券8提示弹窗
 */
class Coupon8HintDialog(context: Context, val vipDay:Long) : BaseCenterPopupView(context) {
    private val mViewBind by lazy { DialogCoupon8HintBinding.bind(popupImplView) }
    /**
     * The adapter gets the dialog's vipType once, when it is first created.
     */
    private val mAdapter by lazy {
        Coupons8HintAdapter().apply {
            vipType = this@Coupon8HintDialog.vipType
        }
    }

    override fun setMaxWidth(): Float {
        return 317.5f
    }

    /**
     * vipDay 为 -1 时为 true
     */
    private val vipType
    get() = vipDay == -1L

    override fun initData() {
        // Reads the JSON that Coupon8Dialog stored after a successful coupon request.
        val vip_couple1_info = SharedPreferencesHelper.get("vip_couple1_info", "") as String
        if (TextUtils.isEmpty(vip_couple1_info)) return
        mViewBind.run {
            // For example, a vipDay of -1 logs Coupon8_overdue, and any other value logs
            // Coupon8_beoverdue.
            setMobAgent("Coupon8_overdue", "Coupon8_beoverdue")
            llRootBg.setBackgroundResource(if (vipType) R.mipmap.bg_popup_coupon_8_hing_1 else R.mipmap.bg_popup_coupon_8_hing_2)
            btnComfirm.setBackgroundResource(if (vipType) R.mipmap.item_popup_coupons_8_hint_btn_1 else R.mipmap.item_popup_coupons_8_hint_btn_2)
            rlvList.run {
                layoutManager = LinearLayoutManager(context)
                // Parses the saved JSON back into CouponsEntity and lists only its payCoupons.
                mAdapter.setNewInstance(GsonUtils.fromJson(vip_couple1_info,CouponsEntity::class.java).payCoupons.toMutableList())
                adapter = mAdapter
            }
            setOnclickNoRepeat(btnCancel, btnComfirm) {
                when (it){
                    btnCancel -> {
                        setMobAgent("Coupon8_overdue_abandon","Coupon8_beoverdue_abandon")
                        dismiss()
                    }
                    btnComfirm -> {
                        setMobAgent("Coupon8_overdue_go","Coupon8_beoverdue_go")
                        // Opens the purchase screen from the current top activity with the string
                        // "Coupon8_", then dismisses the popup.
                        LanguageActivityManager.buyVipActivityStart(ActivityUtils.getTopActivity(),"Coupon8_")
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * vipEvent : vipType 为 true 时的打点
     * otherEvent：vipType 为 false 时的打点
     */
    private fun setMobAgent(vipEvent:String,otherEvent:String) {
        // Exactly one of the two events is logged per call, chosen by vipType.
        if (vipType) {
            AppMobclickAgent(vipEvent)
        } else {
            AppMobclickAgent(otherEvent)
        }
    }

    override fun initEvent() {
    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_8_hint
    }


}
