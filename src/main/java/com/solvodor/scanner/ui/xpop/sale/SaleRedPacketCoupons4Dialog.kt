/*
 * Shows a centered coupon popup with the coupon amount and a 30-minute countdown split into hour,
 * minute, second and sub-second fields. onCreate fills the texts, wires the two buttons and starts
 * the timer. Either button reports to SaleRedPacketCoupons4Callbark, cancels the timer and
 * dismisses.
 */
package com.solvodor.scanner.ui.xpop.sale

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupSaleRedPacketCoupons4Binding
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.formatDownTime
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

class SaleRedPacketCoupons4Dialog(
    context: Context,
    val entity: PayCoupons,
    val callbark: SaleRedPacketCoupons4Callbark
) : CenterPopupView(context) {

    val mViewBind by lazy { DialogPopupSaleRedPacketCoupons4Binding.bind(popupImplView) }

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        val mViewBind = mViewBind
        // money is in hundredths, e.g. 800 shows 8, and tvMoneyOff reuses the text just shown.
        mViewBind.tvPrice.text = ArithUtil.div(entity.money.toString(), "100", 0).toString()
        mViewBind.tvMoneyOff.text = "--满80元立减${mViewBind.tvPrice.text}元--"
        setOnclickNoRepeat(mViewBind.ivClose, mViewBind.tvConfirm) {
            when (it) {
                mViewBind.ivClose -> callbark.onClose()
                mViewBind.tvConfirm -> callbark.onConfirm()
            }
            // Runs after either callback, so both buttons stop the countdown and close the popup.
            countDownTimer?.cancel()
            dismiss()
        }
        // 0.5 × 1000 × 60 × 60 = 1800000 ms, which is 30 minutes.
        startCountDownTimer(0.5 * 1000 * 60 * 60)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sale_red_packet_coupons4
    }

    private fun startCountDownTimer(millisInFuture: Double) {
        countDownTimer = object : CountDownTimer(millisInFuture.toLong(), 62) {
            override fun onTick(millisUntilFinished: Long) {
                var mist = ""
                // Hundreds and tens digits of the remaining milliseconds, e.g. 5432 gives "43",
                // with no separator since they go to their own field.
                if (millisUntilFinished > 100) {
                    mist = (millisUntilFinished.toString()).substring(
                        millisUntilFinished.toString().length - 3,
                        millisUntilFinished.toString().length - 1
                    )
                }
                // Expects three ":"-separated parts from formatDownTime; if this throws, for
                // example on fewer parts, the fields keep their previous text.
                try {
                    val downTimeList =
                        formatDownTime(millisUntilFinished / 1000, ":").split(":")
                    mViewBind.tvSaleTimeHour.text = downTimeList[0]
                    mViewBind.tvSaleTimeMinute.text = downTimeList[1]
                    mViewBind.tvSaleTimeSecond.text = downTimeList[2]
                    mViewBind.tvSaleTimeMillisecond.text = mist
                } catch (e: Exception) {
                }
            }

            override fun onFinish() {
                // On expiry the popup view is hidden rather than dismissed, and no callback fires.
                visibility = View.GONE
            }
        }.start()
    }

    interface SaleRedPacketCoupons4Callbark {
        fun onClose()
        fun onConfirm()
    }
}
