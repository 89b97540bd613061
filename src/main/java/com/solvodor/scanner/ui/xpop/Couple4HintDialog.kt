/*
 * Shows a centered coupon offer popup, at most 296 dp wide, with a remote banner and two price
 * labels built from discountPrice and couponsPrice. Opening it calls AppMobclickAgent with
 * "Coupon_4_stay". Each button dismisses the popup, calls the matching Couple4HintCallbark method
 * and sends a second event name; close and cancel act the same.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.android.library.image.GlideUtil
import com.solvodor.scanner.R
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.DialogPopupCouple4HintBinding
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 四卷优惠
 */
class Couple4HintDialog(
    context: Context,
    val discountPrice: String,
    val couponsPrice: String,
    val callbark: Couple4HintCallbark
) : CenterPopupView(context) {
    val mViewBind by lazy { DialogPopupCouple4HintBinding.bind(
        popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_couple4_hint
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context,296f)
    }

    interface Couple4HintCallbark {
        fun onConfirm()

        fun onCancel()
    }

    override fun onCreate() {
        super.onCreate()
        AppMobclickAgent("Coupon_4_stay")
        initView()
    }

    private fun initView(){
        mViewBind.apply {
            // The banner is loaded only when UserModeConfig returns a non-null url; otherwise
            // ivCoupleBanner keeps whatever the layout gives it.
            val url = UserModeConfig.getInstance().getCouple4banner()
            url?.let { GlideUtil.loadRemoteImage(context,it, ivCoupleBanner) }
            // Both labels pass the price strings through ArithUtil.div with "100" and 0 as the
            // other arguments; the second label first combines discountPrice and couponsPrice
            // through ArithUtil.sub.
            tvCoiple4InitialPrice.text="终身VIP  ¥${ArithUtil.div(discountPrice, "100", 0)}"
            tvCoiple4DiscountPrice.text="终身VIP  ¥${ArithUtil.div(ArithUtil.sub(discountPrice, couponsPrice, 0),"100", 0)}"
            setOnclickNoRepeat(ivClose,btnCancel,btnComfirm){
                // For every button, dismiss runs before the callback and the event call.
                dismiss()
                when{
                    it===ivClose -> {
                        callbark.onCancel()
                        AppMobclickAgent("Coupon_4_stay_abandon")
                    }
                    it===btnCancel -> {
                        callbark.onCancel()
                        AppMobclickAgent("Coupon_4_stay_abandon")
                    }
                    it===btnComfirm -> {
                        callbark.onConfirm()
                        AppMobclickAgent("Coupon_4_stay_consider")
                    }
                }
            }

        }
    }




}
