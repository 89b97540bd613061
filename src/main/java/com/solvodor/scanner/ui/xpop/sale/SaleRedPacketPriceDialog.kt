/*
 * Shows a centred coupon popup for one product. onCreate fills in the original price, the price
 * after the coupon, the coupon intro and the coupon amount, then wires both buttons and starts a
 * 30-minute countdown. Both buttons log an event, call the callback's onConfirm and dismiss the
 * popup. The countdown timer is kept in a field so that onDismiss can cancel it. On every tick the
 * timer redraws the hour, minute, second and two-digit sub-second views.
 */
package com.solvodor.scanner.ui.xpop.sale

import android.content.Context
import android.os.CountDownTimer
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupSaleRedPacketPriceBinding
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.formatDownTime
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class SaleRedPacketPriceDialog constructor(context: Context,
                                           val entity: PayCoupons,
                                           val productentity: ProductEntity,
                                           val callbark: SaleRedPacketPriceCallbark)
    :
    CenterPopupView(context) {

    /**
     * This is lazy, so binding happens on first access in onCreate, after the popup has inflated
     * getImplLayoutId into popupImplView.
     */
    val mViewBind by lazy { DialogPopupSaleRedPacketPriceBinding.bind(popupImplView) }

    private var saleCountDownTimer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        AppMobclickAgent("Coupon_1")
        mViewBind.run {
            tvSaleInitialPrice.apply {
                SpanUtils.with(this)
                    .append(productentity.name + "  ¥")
                    .append(ArithUtil.div(productentity.discountPrice, "100", 0))
                    .setFontSize(16, true)
                    .create()
            }
            tvSaleDiscountPrice.apply {
                SpanUtils.with(this)
                    .append(productentity.name + "  ¥")
                    .append(ArithUtil.div(ArithUtil.sub(productentity.discountPrice, entity.money.toString(), 0),
                        "100", 0))
                    .setFontSize(16, true)
                    .create()
            }
            tvSaleName.text = entity.configJson.intro
            tvSalePrice.text = ArithUtil.div(entity.money.toString(), "100", 0)
            ivClose.clickNoRepeat { AppMobclickAgent("Coupon_1_close") ;callbark.onConfirm();dismiss() }
            ivConfirm.clickNoRepeat { AppMobclickAgent("Coupon_1_recieve") ;callbark.onConfirm();dismiss()}
            // 1800000 ms is 30 minutes.
            startCountDownTimer(1800000)
        }
    }


    private fun startCountDownTimer(millisInFuture: Long) {
        val countDownTimer: CountDownTimer =
            object : CountDownTimer(millisInFuture, 62) {
                override fun onTick(millisUntilFinished: Long) {
                    var millisecond: String = ""
                    if (millisUntilFinished > 100) {
                        val time: String = millisUntilFinished.toString()
                        // This takes the hundreds and tens digits of the remaining milliseconds,
                        // so 1234567 gives "56"; at 100 ms or less the value stays empty.
                        millisecond = time.substring(time.length - 3, time.length - 1)
                    }
                    try {

                        // Whole seconds go to formatDownTime, and the result is split on the colon
                        // into hour, minute and second. Any exception here skips the rest of that
                        // tick's view updates.
                        val allTimeStr: String = formatDownTime(millisUntilFinished / 1000, ":")
                        val allTime: List<String> = allTimeStr.split(":")
                        mViewBind.tvSaleTimeHour.text = allTime[0]
                        mViewBind.tvSaleTimeMinute.text = allTime[1]
                        mViewBind.tvSaleTimeSecond.text = allTime[2]
                        mViewBind.tvSaleTimeMillisecond.text = millisecond
                    } catch (e: Exception) {
                    }
                }

                override fun onFinish() {
                    // On expiry the view is hidden without calling dismiss.
                    setVisibility(GONE)
                }
            }
        countDownTimer.start()
        saleCountDownTimer = countDownTimer
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops the ticks from writing into the views after the popup is gone.
        saleCountDownTimer?.cancel()
        saleCountDownTimer = null
    }

    override fun getMaxWidth(): Int {
        // The popup width is capped at 351 dp, converted to pixels.
        return AutoSizeUtils.dp2px(context, 351f)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_popup_sale_red_packet_price


    //红包弹窗回调
    interface SaleRedPacketPriceCallbark {
        fun  onClose()
        fun  onConfirm()
    }
}
