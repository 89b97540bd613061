/*
 * Shows the outcome of a points purchase in a centered popup. onCreate picks the title, button
 * text and message from entity.orderStatus, and the submit handler switches on the same status to
 * call the matching callback before dismissing. On success the close icon is hidden and an
 * analytics event is logged when mobAgent is non-null. The close icon reports onDismiss instead.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupPayStoreCountBinding
import com.solvodor.scanner.entity.PayResultEntity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.setOnDelayClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * 购买点数回调
 */
class PayStoreCountDialog(
    context: Context,
    val entity: PayResultEntity,
    val callbark: PayStoreCountCallbark,
    val mobAgent: String?
) : CenterPopupView(context) {

    interface PayStoreCountCallbark {
        fun onSucceed()
        fun onDismiss()
        fun onRefresh()
    }

    /**
     * These status codes are matched against entity.orderStatus. Any other value leaves the
     * layout's default texts, and submit then only dismisses.
     */
    var PAY_FAILE = 0//支付失败
        private set
    val PAY_SUCCESS = 1//支付成功
    val PAY_ERRROR = 2//支付出现问题

    val mViewBind: DialogPopupPayStoreCountBinding by lazy {
        DialogPopupPayStoreCountBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            when (entity.orderStatus) {
                PAY_SUCCESS -> {
                    tvTitle.text = context.getString(R.string.vip_payment_success)
                    tvSubmit.text = context.getString(R.string.vip_go)
                    // On success only the submit button is offered, so success always ends through
                    // onSucceed.
                    ivDelete.visibility = View.GONE
                    SpanUtils.with(tvContent)
                        .append(context.getString(R.string.pay_count_buy_success)).create()
                    //支付成功
                    mobAgent?.let {
                        // The event name is mobAgent followed by a fixed suffix; for example, a
                        // prefix "home_" logs "home_numble_successful".
                        AppMobclickAgent("${it}numble_successful")
                    }
                }
                PAY_FAILE -> {
                    tvTitle.text = context.getString(R.string.vip_payment_failed)
                    tvSubmit.text = context.getString(R.string.vip_refresh)
                    tvContent.text = context.getString(R.string.vip_payment_failed_hint)
                }
                PAY_ERRROR -> {
                    tvTitle.text = context.getString(R.string.vip_search)
                    tvSubmit.text = context.getString(R.string.vip_confirm)
                    // This message is hardcoded rather than read from string resources like the
                    // other branches.
                    tvContent.text = "查无付费成功记录，有疑问请联系：客服"
                }
            }
            tvSubmit.setOnDelayClickListener {
                when (entity.orderStatus) {
                    PAY_SUCCESS -> {
                        callbark.onSucceed()
                    }
                    PAY_FAILE -> {//支付失败
                        callbark.onRefresh()
                    }
                    // For the error status no callback fires and the popup simply closes.
                    PAY_ERRROR -> {

                    }
                }
                // This runs after the callback in every branch, including unmatched statuses.
                dismiss()
            }
            ivDelete.setOnDelayClickListener {
                // onDismiss comes only from the close icon and never from submit.
                callbark.onDismiss()
                dismiss()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_pay_store_count
    }
}
