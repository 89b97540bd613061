/*
 * Shows a member coupon or time-limited offer card with a live countdown, hidden until a show
 * method fills it in. showRedPacketPrice and showCoupon9 set the texts and the select icon, then
 * start one shared CountDownTimer. Its ticks rewrite tvSaleDownTime and its finish hides the card.
 * Detaching from the window cancels the timer and keeps the time left in remainingMillis, and
 * attaching again restarts it from that value.
 */
package com.solvodor.scanner.widgets

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.LayoutVipCouponViewBinding
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.formatDownTime
import com.solvodor.scanner.utils.clickNoRepeat

/**
 * 会员优惠券
 */
class VipCouponView : RelativeLayout {
    val mViewBind: LayoutVipCouponViewBinding
    var clickListener: CouponClickListener? = null

    /**
     * Guards against a second timer: once set, later show calls keep the running countdown and its
     * original duration.
     */
    private var isStartCountDown = false

    private var countDownTimer: CountDownTimer? = null
    /**
     * Updated on every tick, about every 62 ms, so a restart after detaching resumes from the last
     * tick and not from the full duration.
     */
    private var remainingMillis = 0L
    private var isCountDownPaused = false

    constructor(context: Context?) : super(context) {
        mViewBind = LayoutVipCouponViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_coupon_view, this)
        )
        // Starts hidden; only the show methods make the card visible.
        this.visibility = GONE
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mViewBind = LayoutVipCouponViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_coupon_view, this)
        )
        this.visibility = GONE
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mViewBind = LayoutVipCouponViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_coupon_view, this)
        )
        this.visibility = GONE
    }

    /**
     * 开启倒计时
     * @param millisInFuture 倒计时毫秒
     */
    private fun startCountDownTimer(millisInFuture: Long) {
        //计时器已启动
        if (isStartCountDown) {
            return
        }
        remainingMillis = millisInFuture
        countDownTimer = object : CountDownTimer(millisInFuture, 62L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                var min = ""
                // Appends the hundreds and tens digits of the millisecond count after the seconds,
                // so 12345 ms shows :34. At 100 ms or less nothing is added.
                if (millisUntilFinished > 100L) {
                    min =
                        ":" + millisUntilFinished.toString()
                            .substring(
                                millisUntilFinished.toString().length - 3,
                                millisUntilFinished.toString().length - 1
                            )
                }
                SpanUtils.with(mViewBind.tvSaleDownTime)
                    .append("优惠结束倒计时：")
                    .append(formatDownTime(millisUntilFinished / 1000, ":") + min)
                    .setFontSize(12, true)
                    .setBold()
                    .setForegroundColor(Color.parseColor("#FFFB91"))
                    .create()
            }

            override fun onFinish() {
                LogUtils.d("倒计时结束")
                remainingMillis = 0L
                this@VipCouponView.visibility = GONE
            }

        }.start()
        isStartCountDown = true
    }

    /**
     * 显示限时抢购
     */
    fun showRedPacketPrice(
        mPayCoupons: PayCoupons?,
        selectedProduce: Int,
        vipCoupleType: Int,
        vipCouple4Type: Boolean
    ) {
        // A null coupon or a VIP user hides the card and starts no timer.
        if (mPayCoupons == null || UserModeConfig.getInstance().isVipUser) {
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE
        val config = mPayCoupons.configJson
        mViewBind.tvSaleName.text = config.intro
        mViewBind.tvSaleRemark.text = config.remark
        mViewBind.tvSalePrice.text = ArithUtil.div("" + mPayCoupons.money, "100", 2)
        // For types other than 4, the icon shows selected only when selectedProduce is 1 or less.
        // Type 4 uses vipCouple4Type instead.
        if (vipCoupleType != 4) {
            if (selectedProduce > 1) {
                //未选中状态
                mViewBind.ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_flash_sale_unselect)
            } else {
                //选中状态
                mViewBind.ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_flash_sale_select)
            }
        } else {
            if (vipCouple4Type) {
                mViewBind.ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_couple4_select)
            } else {
                mViewBind.ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_couple4_unselect)
                // Only the unselected couple4 icon gets a click handler. The tap stores
                // vip_couple4_type as true, switches to the selected icon and calls clickListener.
                mViewBind.ivSaleBtn.clickNoRepeat {
                    SharedPreferencesHelper.put("vip_couple4_type", true)
                    mViewBind.ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_couple4_select)
                    clickListener?.onClick()
                }
            }
        }
        // validTime2 is multiplied by 1000 before use as milliseconds, so 300 becomes 300000 ms.
        // get5minuteTime in showCoupon9 is passed unscaled.
        startCountDownTimer(mPayCoupons.configJson.validTime2 * 1000)
    }

    /**
     * 显示优惠券
     */
    fun showCoupon9(mPayCoupons: PayCoupons, selectedProduce: Int) {
        if ((UserModeConfig.getInstance().isVipUser)) {
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE
        val config = mPayCoupons.configJson
        mViewBind.tvSaleName.text = config.intro
        mViewBind.tvSaleRemark.text = config.remark
        mViewBind.tvSalePrice.text = ArithUtil.div("" + mPayCoupons.money, "100", 2)
        // Here only selectedProduce 2 shows the selected icon, unlike the greater-than-one test in
        // showRedPacketPrice.
        if (selectedProduce == 2) {
            //选中状态
            mViewBind.ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_flash_sale_select)
        } else {
            //未选中状态
            mViewBind.ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_flash_sale_unselect)
        }
        startCountDownTimer(mPayCoupons.configJson.get5minuteTime())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs only if a detach left time on the clock. Clearing isStartCountDown lets
        // startCountDownTimer build a new timer.
        if (isCountDownPaused) {
            isCountDownPaused = false
            isStartCountDown = false
            startCountDownTimer(remainingMillis)
        }
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        // A timer that already finished leaves remainingMillis at 0, so it is not restarted on the
        // next attach.
        isCountDownPaused = remainingMillis > 0L
        super.onDetachedFromWindow()
    }

    /**
     * 设置优惠券点击监听
     */
    fun setCouponClickListener(listener: CouponClickListener) {
        this.clickListener = listener
    }

    interface CouponClickListener {
        /**
         * Has a default empty body, so implementers need not override it.
         */
        fun onClick() {}
    }
}
