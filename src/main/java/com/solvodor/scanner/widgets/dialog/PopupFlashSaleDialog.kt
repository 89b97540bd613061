/*
 * Shows a flash-sale offer from an ActivityListEntity: title, intro, user count and a list of
 * coupons, plus a three-hour countdown and an animator from animatorScaleX on the confirm button.
 * BaseCenterPopupView calls initView to look up the views, then initData to bind data, mark the
 * sale in shared preferences, start the timer and animation, log a display event and wire the
 * clicks. Coupon item clicks and the confirm button both call onConfirm without closing the popup.
 * The close icon, the finished timer or any other dismiss() call closes it, and dismiss() cancels
 * the timer and animator.
 */
package com.solvodor.scanner.widgets.dialog

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.FlashSaleAdapter
import com.solvodor.scanner.entity.ActivityListEntity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.animatorScaleX
import com.solvodor.scanner.utils.delayedVisible
import com.solvodor.scanner.utils.formatDownTime
import com.solvodor.scanner.utils.setOnDelayClickListener
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class PopupFlashSaleDialog(
    context: Context,
    val mData: ActivityListEntity,
    val tagName: String,
    val proxyClick: ProxyClick,
) : BaseCenterPopupView(context), OnItemClickListener {

    lateinit var tv_title: TextView
    lateinit var tv_description: TextView
    lateinit var tv_number: TextView
    lateinit var tv_count_down: TextView
    lateinit var rl_list: RecyclerView
    lateinit var iv_close: ImageView
    lateinit var btn_confirm: Button
    /**
     * Created in initData; it is nullable so dismiss can cancel it even if initData never ran.
     */
    var mCountDownTimer: CountDownTimer? = null
    var mCountTime: Long = 0
    var animatorScaleX: ObjectAnimator? = null

    override fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_description = findViewById(R.id.tv_description)
        tv_number = findViewById(R.id.tv_number)
        tv_count_down = findViewById(R.id.tv_count_down)
        rl_list = findViewById(R.id.rl_list)
        iv_close = findViewById(R.id.iv_close)
        btn_confirm = findViewById(R.id.btn_confirm)
    }

    override fun initData() {
        tv_title.text = mData.title
        tv_description.text = mData.intro
        tv_number.text = "已有" + mData.peopleNumber + "人使用"

        rl_list.layoutManager = LinearLayoutManager(context)
        val adapter = FlashSaleAdapter()
        adapter.setNewInstance(mData.payCoupons)
        adapter.setOnItemClickListener(this)
        rl_list.adapter = adapter

        // Records a true flag under a key built from the sale id.
        SharedPreferencesHelper.put("flash_sale" + mData.id, true)

        // The close icon is handed to delayedVisible with a 5000 ms delay.
        delayedVisible(iv_close, 5000L)
        // The null check keeps a repeated initData call from starting a second timer.
        if (mCountDownTimer == null) {
            // three hours, ticking every 64 ms
            mCountDownTimer = object : CountDownTimer(3600000L * 3, 64) {
                override fun onTick(millisInFuture: Long) {
                    // Appends two sub-second digits. For 10799936 ms left, s is "10799936" and
                    // substring(5, 7) gives "93" (the hundreds and tens of ms), so ":93" follows
                    // the formatted 10799 whole seconds. At 100 ms or less the suffix is empty,
                    // which also avoids calling substring on strings shorter than three
                    // characters.
                    val ms_string = if (millisInFuture > 100) {
                        val s = millisInFuture.toString()
                        val ms_num = s.substring(s.length - 3, s.length - 1)
                        ":$ms_num"
                    } else ""
                    setDownTime(formatDownTime(millisInFuture / 1000, ":") + ms_string)
                }

                override fun onFinish() {
                    // When the three hours run out, the popup closes itself; dismiss() then
                    // cancels the already finished timer.
                    dismiss()
                } //结束后

            }
            mCountDownTimer?.start()
        }

        AppMobclickAgent("${tagName}_display")

        animatorScaleX = animatorScaleX(btn_confirm, 1000L)


        // Confirm does not dismiss; closing is left to the caller, the close icon or the timer.
        btn_confirm.setOnDelayClickListener {
            proxyClick.onConfirm()
        }

        iv_close.setOnDelayClickListener {
            proxyClick.onClose()
            AppMobclickAgent("${tagName}_close")
            dismiss()
        }
    }

    //设置倒计时时间
    private fun setDownTime(time: String) {
        // Rebuilds the whole label on every tick: a fixed prefix, then the time styled at 17 dp,
        // bold, in a fixed colour.
        SpanUtils.with(tv_count_down)
            .append("优惠结束倒计时：")
            .append(time)
            .setFontSize(17, true)
            .setBold()
            .setForegroundColor(Color.parseColor("#FC3838"))
            .create()
    }

    /**
     * Overrides the base getMaxWidth directly, so setMaxWidth and defaultWidths have no effect
     * here and the width is capped at 340 dp.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 340f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_flash_sale
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        proxyClick.onConfirm()
    }

    /**
     * Cancelling after super.dismiss stops the tick callbacks and the button animation once the
     * popup closes; both calls are null-safe if initData never ran.
     */
    override fun dismiss() {
        super.dismiss()
        mCountDownTimer?.cancel()
        animatorScaleX?.cancel()
    }

    /**
     * onClose fires only from the close icon; onConfirm fires from the button or from any coupon
     * row.
     */
    interface ProxyClick {
        fun onConfirm()
        fun onClose()
    }
}
