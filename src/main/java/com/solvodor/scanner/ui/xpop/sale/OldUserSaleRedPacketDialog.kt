/*
 * Shows a centered coupon popup whose title and analytics event names depend on `type`, and which
 * counts down the coupon's remaining validity. `onCreate` fills in the title and price texts, logs
 * an opening event, wires the close and confirm buttons, and starts the timer through `initTime`.
 * Each tick rewrites the countdown text. When the timer finishes it dismisses the popup, and
 * `onDismiss` cancels the timer. Either button logs an event, tells `callbark` which one was
 * pressed and then dismisses.
 */
package com.solvodor.scanner.ui.xpop.sale

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupOldUserSaleRedPacketBinding
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.formatDownTime
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class OldUserSaleRedPacketDialog(
    context: Context,
    val entity: PayCoupons,
    val type: Int,
    val callbark: SaleRedPacketPriceCallbark
) : CenterPopupView(context) {

    /**
     * The binding is bound lazily to `popupImplView`, so it must first be touched after the layout
     * is inflated, which is why all view access starts in `onCreate`.
     */
    val mViewBind by lazy { DialogPopupOldUserSaleRedPacketBinding.bind(popupImplView) }

    /**
     * Kept in a field so `onDismiss` can cancel it and no tick runs after the popup is gone.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            tvTitle.text = getTitleStr()
            // Passes `entity.money` and "100" to `ArithUtil.div` with scale 0, so a money value of
            // 500 would show as 5 if `div` returns the plain quotient.
            tvPrice.text =
                ArithUtil.div(entity.money.toString(), "100", 0).toString()
            // Reuses the price text just set, so both views always show the same amount.
            tvMoneyOff.text =
                "--满80元立减${tvPrice.text}元--"
            initTime()
            setOnclickNoRepeat(ivClose, tvConfirm) {
                // Starts with the "receive" event for the type; any type outside 1–4 leaves the
                // name empty.
                var agentStr = ""
                when (type) {
                    REDPACKETTYPE_1 -> {
                        agentStr = "Coupon_5_receive"
                    }
                    REDPACKETTYPE_2 -> {
                        agentStr = "Coupon_5_receive"
                    }
                    REDPACKETTYPE_3 -> {
                        agentStr = "Coupon_6_receive"
                    }
                    REDPACKETTYPE_4 -> {
                        agentStr = "Coupon_6_receive"
                    }
                }
                when (it) {
                    // On close, the "receive" name chosen above is replaced by the matching
                    // "close" name before logging.
                    ivClose -> {
                        when (type) {
                            REDPACKETTYPE_1 -> {
                                agentStr = "Coupon_5_close"
                            }
                            REDPACKETTYPE_2 -> {
                                agentStr = "Coupon_5_close"
                            }
                            REDPACKETTYPE_3 -> {
                                agentStr = "Coupon_6_close"
                            }
                            REDPACKETTYPE_4 -> {
                                agentStr = "Coupon_6_close"
                            }
                        }
                        AppMobclickAgent(agentStr)
                        callbark.onClose()
                    }
                    tvConfirm -> {
                        AppMobclickAgent(agentStr)
                        callbark.onConfirm()
                    }
                }
                // Runs after either button, so the timer is also cancelled through `onDismiss`.
                dismiss()
            }
            // Types 1 and 2 share the `Coupon_5` event, and 3 and 4 share `Coupon_6`, matching the
            // click events above.
            var agentStart = ""
            when (type) {
                REDPACKETTYPE_1 -> {
                    agentStart = "Coupon_5"
                }
                REDPACKETTYPE_2 -> {
                    agentStart = "Coupon_5"
                }
                REDPACKETTYPE_3 -> {
                    agentStart = "Coupon_6"
                }
                REDPACKETTYPE_4 -> {
                    agentStart = "Coupon_6"
                }
            }
            AppMobclickAgent(agentStart)
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 284 dp, converted to pixels through `AutoSizeUtils`.
        return AutoSizeUtils.dp2px(context, (284).toFloat())
    }

    private fun getTitleStr(): String {
        return when (type) {
            REDPACKETTYPE_1 -> "欢迎回来\n送您限时专享优惠券"
            REDPACKETTYPE_2 -> "您的限时专享优惠券\n即将过期"
            REDPACKETTYPE_3 -> "续费专享优惠券\n您的会员已过期"
            REDPACKETTYPE_4 -> "您的续费专享优惠券\n即将过期"
            else -> "优惠券"
        }
    }

    /**
     * 活动剩余时间
     */
    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        timer = null
    }

    private fun initTime() {
        // `validTime2` is treated as seconds, so 30 becomes 30000 ms for the timer.
        val saleTime = entity.configJson.validTime2 * 1000//得到一个具体的时间
        timer = object : CountDownTimer(saleTime.toLong(), 62) {
            //每62ms回调一次
            override fun onTick(millisUntilFinished: Long) {
                var last3 = ""
                // Takes the two digits before the last one. For 12345 ms, `substring(2, 4)` gives
                // "34", so ":34" is appended after the formatted 12 seconds. At 100 ms or less,
                // nothing is appended.
                if (millisUntilFinished > 100) {
                    last3 = "$millisUntilFinished".substring(
                        "$millisUntilFinished".length - 3,
                        "$millisUntilFinished".length - 1
                    )
                    last3 = ":$last3"
                }
                // The span is rebuilt from scratch on every tick, so the text is replaced rather
                // than appended to.
                SpanUtils.with(mViewBind.tvDownTime)
                    .append("结束倒计时：")
                    .append(
                        formatDownTime(
                            millisUntilFinished / 1000,
                            ":"
                        ) + last3
                    )
                    .setFontSize(15, true)
                    .setBold()
                    .setForegroundColor(Color.parseColor("#ffffff"))
                    .create()
            }

            override fun onFinish() {
                // Ending the countdown closes the popup, which in turn cancels the timer in
                // `onDismiss`.
                dismiss()
            }
        }.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_old_user_sale_red_packet
    }

    interface SaleRedPacketPriceCallbark {
        fun onClose()
        fun onConfirm()
    }

    companion object {
        /**
         * Types 1 and 2 pick welcome-back and expiring-soon titles, and types 3 and 4 pick renewal
         * titles; any other value falls back to a generic title.
         */
        val REDPACKETTYPE_1 = 1
        val REDPACKETTYPE_2 = 2
        val REDPACKETTYPE_3 = 3
        val REDPACKETTYPE_4 = 4
    }
}
