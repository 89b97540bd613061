/*
 * Shows a centered popup that offers a coupon against a product, displaying the product price with
 * and without the coupon and a countdown of the coupon's validity. `onCreate` logs an opening
 * event, fills in the price views, wires the close and confirm clicks, and starts the timer. Each
 * tick splits the formatted remaining time into separate hour, minute, second and fraction views.
 * When the timer finishes, the view is hidden rather than dismissed. Detaching from the window
 * cancels the timer.
 */
package com.solvodor.scanner.ui.xpop.sale

import android.content.Context
import android.os.CountDownTimer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupSaleBackHintBinding
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.formatDownTime
import com.lxj.xpopup.core.CenterPopupView

class SaleBackHintDialog(
    context: Context,
    val mVipCoupleType: Int,
    val entity: PayCoupons,
    val productentity: ProductEntity,
    val callbark: SaleBackHintCallbark
) : CenterPopupView(context) {

    val mViewBind by lazy { DialogPopupSaleBackHintBinding.bind(popupImplView) }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Each is a format string that is filled with `mVipCoupleType`, so a value of 5 gives an event
     * name containing `Coupon_5_stay`.
     */
    val AGENT_START = " Coupon_%d_stay"
    val AGENT_STAY_YES = "Coupon_%d_stay"
    val AGENT_STAY_NO = "Coupon_%d_stay"

    override fun onCreate() {
        super.onCreate()
        AppMobclickAgent(String.format(AGENT_START, mVipCoupleType))
        mViewBind.apply {
            // Shows the product's `discountPrice` divided by 100 at scale 0.
            SpanUtils.with(tvSaleInitialPrice)
                .append(productentity.name + "  ¥")
                .append(ArithUtil.div(productentity.discountPrice, "100", 0))
                .setFontSize(16, true)
                .create()
            // Subtracts the coupon money before dividing, so a `discountPrice` of "2800" and money
            // of 500 would give 2300, shown as 23.
            SpanUtils.with(tvSaleDiscountPrice)
                .append(productentity.name + "  ¥")
                .append(
                    ArithUtil.div(
                        ArithUtil.sub(productentity.discountPrice, entity.money.toString(), 0),
                        "100",
                        0
                    )
                )
                .setFontSize(16, true)
                .create()
            tvSaleName.text = entity.configJson.intro
            tvSalePrice.text = ArithUtil.div(entity.money.toString(), "100", 0)
            // Both buttons log their event, notify `callbark` and then dismiss, in that order.
            tvClose.clickNoRepeat {
                AppMobclickAgent(String.format(AGENT_STAY_NO, mVipCoupleType))
                callbark.onClose()
                dismiss()
            }
            ivConfirm.clickNoRepeat {
                AppMobclickAgent(String.format(AGENT_STAY_YES, mVipCoupleType))
                callbark.onConfirm()
                dismiss()
            }
        }
        // `validTime2` is treated as seconds and converted to milliseconds for the timer.
        startCountDownTimer(entity.configJson.validTime2 * 1000)
    }

    /**
     * 只能接收具体到毫秒的时间
     */
    private fun startCountDownTimer(millisInFuture: Long) {
        var timer: CountDownTimer = object : CountDownTimer(millisInFuture, 62) {
            //每62ms回调一次
            override fun onTick(millisUntilFinished: Long) {
                var last3 = ""
                // Takes the same two digits as the red-packet dialog (12345 ms gives "34"), but
                // with no colon, because the fraction has its own view.
                if (millisUntilFinished > 100) {
                    last3 = "$millisUntilFinished".substring(
                        "$millisUntilFinished".length - 3,
                        "$millisUntilFinished".length - 1
                    )
                }
                try {
                    // Expects the formatted time to have three colon-separated parts. If it yields
                    // fewer, the index failure is caught below, so the tick only logs instead of
                    // crashing.
                    val time = formatDownTime(millisUntilFinished / 1000, ":").split(":")

                    mViewBind.apply {
                        tvSaleTimeHour.text = time[0]//显示时
                        tvSaleTimeMinute.text = time[1] //显示分
                        tvSaleTimeSecond.text = time[2] //显示秒
                        tvSaleTimeMillisecond.text = "$last3"//显示毫秒
                    }
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }

            override fun onFinish() {
                // Only hides this view. The popup is not dismissed and `callbark` is not called.
                visibility = GONE
            }
        }
        timer.start()
        countDownTimer = timer
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from writing to views after the popup has left the window.
        countDownTimer?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sale_back_hint
    }

    interface SaleBackHintCallbark {
        fun onClose()
        fun onConfirm()
    }
}
