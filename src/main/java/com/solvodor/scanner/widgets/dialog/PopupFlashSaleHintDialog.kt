/*
 * Shows a centered popup listing the flash-sale coupons from SaleHelper.data with a running
 * countdown, and reports the user's choice through ProxyClick. initView looks up the views.
 * initData fills the list and starts a CountDownTimer whose ticks rewrite tv_count_down through
 * setDownTime. initEvent sends both buttons to onClick. A button press or the timer finishing both
 * go through the overridden dismiss, which also cancels the timer.
 */
package com.solvodor.scanner.widgets.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.FlashSaleAdapter
import com.solvodor.scanner.ui.coupon.SaleHelper
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.formatDownTime

import me.jessyan.autosize.utils.AutoSizeUtils

class PopupFlashSaleHintDialog(context: Context, val proxyClick: ProxyClick) :
    BaseCenterPopupView(context), View.OnClickListener {

    var rl_list: RecyclerView? = null
    var btn_cancel: Button? = null
    var btn_confirm: Button? = null
    /**
     * Created at most once, because the null check in initData keeps a repeated initData from
     * starting a second timer.
     */
    var mCountDownTimer: CountDownTimer? = null
    var tv_count_down: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_flash_sale_hint
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 340f)
    }

    override fun initView() {
        rl_list = findViewById(R.id.rl_list)
        btn_cancel = findViewById(R.id.btn_cancel)
        btn_confirm = findViewById(R.id.btn_confirm)
        tv_count_down = findViewById(R.id.tv_count_down)
    }

    override fun initData() {
        val data = SaleHelper.data
        if (data != null) {
            if (rl_list != null) {
                rl_list!!.layoutManager = LinearLayoutManager(context)
            }
            if (rl_list != null) {
                val adapter = FlashSaleAdapter()
                adapter.setNewInstance(data.payCoupons)
                rl_list!!.adapter = adapter
            }
            // With no SaleHelper data, or a downCount of zero or less, no timer starts and
            // setDownTime never writes to tv_count_down.
            if (mCountDownTimer == null && data.downCount > 0) {
                mCountDownTimer =
                    object : CountDownTimer(data.downCount, 62){
                        override fun onTick(millisUntilFinished: Long) {
                            var mm = ""
                            // Example: with 12345 ms left the string is "12345", and characters 2
                            // to 3 give "34", so the label is formatDownTime(12, ":") followed by
                            // ":34". At 100 ms or less the suffix is left out.
                            if (millisUntilFinished > 100) {
                                // Hundreds and tens digits of the milliseconds
                                val substring = millisUntilFinished.toString()
                                    .substring(
                                        millisUntilFinished.toString().length - 3,
                                        millisUntilFinished.toString().length - 1
                                    )
                                mm = ":$substring"
                            }
                            setDownTime(formatDownTime(millisUntilFinished / 1000, ":") + mm)
                        }

                        // Reaching zero closes the popup without calling either ProxyClick method.
                        override fun onFinish() {
                            dismiss()
                        }
                    }
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.start()
                }
            }
        }
    }

    override fun initEvent() {
        if (btn_cancel != null) {
            btn_cancel!!.setOnClickListener(this)
        }
        if (btn_confirm != null) {
            btn_confirm!!.setOnClickListener(this)
        }
    }

    /**
     * Order is callback, then analytics event, then dismiss; only the two buttons register this
     * listener.
     */
    override fun onClick(v: View) {
        if (v == btn_cancel) {
            proxyClick.onCancel()
            AppMobclickAgent("Coupons_confirm_abandon")
        } else if (v == btn_confirm) {
            proxyClick.onConfirm()
            AppMobclickAgent("Coupons_confirm_ensure")
        }
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops further onTick calls from rewriting the label after the popup
        // closes.
        mCountDownTimer?.cancel()
    }

    interface ProxyClick {
        fun onCancel();
        fun onConfirm();
    }

    private fun setDownTime(time: String) {
        // Rebuilds the whole text on every tick: a fixed prefix, then the time alone styled at
        // 17sp, bold and in the given colour.
        SpanUtils.with(tv_count_down).append("优惠结束倒计时：")
            .append(time)
            .setFontSize(17, true)
            .setBold()
            .setForegroundColor(Color.parseColor("#FC3838"))
            .create()
    }
}
