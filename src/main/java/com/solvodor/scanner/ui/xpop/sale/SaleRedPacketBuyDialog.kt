/*
 * Shows a centered coupon purchase popup that compares the product's per-unit price with the price
 * after the coupon amount is taken off. It lets the user pick a payment way and hands that choice
 * back through SaleRedPacketBuyCallbark. onCreate runs initView, initData and initTime in that
 * order: initView styles the popup and wires the clicks, initData fills the price texts, and
 * initTime starts a countdown that closes the popup when it runs out. payType is the state shared
 * by the payment rows, setPayUI and the confirm button, which uses it to index payWayEntity.
 */
package com.solvodor.scanner.ui.xpop.sale

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View

import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.db.util.DbCacheManager
import com.solvodor.scanner.databinding.DialogPopupSaleRedPacketBuyBinding
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.entity.PayWayEntity
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.entity.UserEntity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.formatDownTime
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

class SaleRedPacketBuyDialog(
    context: Context,
    val entity: PayCoupons,
    var productEntity: ProductEntity,
    val payWayEntity: List<PayWayEntity>,
    val callbark: SaleRedPacketBuyCallbark
) : CenterPopupView(context) {

    val mViewBind by lazy { DialogPopupSaleRedPacketBuyBinding.bind(popupImplView) }
    /**
     * Index into payWayEntity of the selected payment way: 0 for the llWxPay row and 1 for the
     * llAlipay row, so payWayEntity must hold an entry at whichever index is selected when confirm
     * is tapped.
     */
    private var payType: Int = 0
    /**
     * Loaded from the cache by key 1000L on first access, which is in initView; the cast requires
     * that record to exist, otherwise that first read throws.
     */
    private val mUserEntity: UserEntity by lazy { DbCacheManager<UserEntity>().query(1000L) as UserEntity }

    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initTime()
    }

    /**
     * Cancelling here stops ticks from writing to the views of a closed popup and keeps onFinish
     * from calling dismiss again.
     */
    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        timer = null
    }

    private fun initTime() {
        // validTime2 is taken as seconds, e.g. 600 gives a 600000 ms countdown.
        val millisInFuture =
            entity.configJson.validTime2 * 1000L
        timer = object : CountDownTimer(millisInFuture, 62) {
            override fun onTick(millisUntilFinished: Long) {
                var mist = ""
                // Suffix holds the hundreds and tens digits of the remaining milliseconds, e.g.
                // 5432 gives ":43"; the guard keeps the string at least three characters long so
                // the substring bounds stay valid.
                if (millisUntilFinished > 100) {
                    mist =
                        ":" + (millisUntilFinished.toString()).substring(
                            millisUntilFinished.toString().length - 3,
                            millisUntilFinished.toString().length - 1
                        )
                }
                // Whole seconds go to formatDownTime with ":" as separator and the sub-second
                // suffix follows; size, bold and color apply only to that appended time span, not
                // the prefix.
                SpanUtils.with(mViewBind.tvDownTime)
                    .append("距离优惠结束还有：")
                    .append(
                        formatDownTime(
                            millisUntilFinished / 1000,
                            ":"
                        ) + mist
                    )
                    .setFontSize(15, true)
                    .setBold()
                    .setForegroundColor(
                        Color.parseColor("#ED6D4E")
                    )
                    .create()
            }

            // When the time runs out the popup closes itself without calling either callback.
            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    /**
     * Prices are stored in hundredths and divided by 100 at scale 0 for display; tvDayPrice and
     * tvDayPrice2 show the same original price.
     */
    private fun initData() {
        SpanUtils.with(mViewBind.tvDayPrice)
            .append(divPrice(productEntity.discountPrice, "100", 0))
            .setForegroundColor(
                Color.parseColor(
                    "#333333"
                )
            )
            .setFontSize(14, true)
            .setBold()
            .append("元/${getProductUnit()}")
            .create()

        SpanUtils.with(
            mViewBind.tvDayPrice2
        )
            .append(divPrice(productEntity.discountPrice, "100", 0))
            .setBold()
            .setForegroundColor(
                Color.parseColor("#333333")
            )
            .setFontSize(14, true)
            .append("元/${getProductUnit()}")
            .create()

        // Coupon amount, also in hundredths, goes on the line after the prefix, e.g. money 500
        // shows 5.
        SpanUtils.with(mViewBind.tvSalePrice)
            .appendLine("立降").append(divPrice(entity.money.toString(), "100", 0))
            .setForegroundColor(
                Color.parseColor(
                    "#ffffff"
                )
            )
            .setFontSize(28, true)
            .setBold()
            .append("元")
            .create()

        // Subtracts in hundredths first, then divides, e.g. discountPrice "2500" minus money 500
        // gives "2000", shown as 20.
        SpanUtils.with(mViewBind.tvPayPrice)
            .append(
                divPrice(
                    ArithUtil.sub(productEntity.discountPrice, entity.money.toString(), 0), "100", 0
                )
            )
            .setForegroundColor(
                Color.parseColor(
                    "#EA3723"
                )
            )
            .setFontSize(40, true)
            .setBold()
            .append("元/${getProductUnit()}")
            .create()
    }

    /**
     * Picks the unit label from quantity: more than 365, exactly 365 and fewer than 365 each give
     * their own label.
     */
    private fun getProductUnit(): String {
        if (productEntity.quantity > 365) {
            return "终身"
        }
        if (productEntity.quantity == 365) {
            return "年"
        }
        return if (productEntity.quantity < 365) {
            "天"
        } else ""
    }

    private fun initView() {
        AppMobclickAgent("Coupon_3")
        val mViewBind = mViewBind
        // New users store 3 under "vip_couple_type" and get the sale background and title row;
        // everyone else stores 2 and gets the old-user background and title row.
        if (mUserEntity.isNewUser()) {
            SharedPreferencesHelper.put("vip_couple_type", 3)
            //新用户
            mViewBind.llRedPacketRoot.setBackgroundResource(R.mipmap.popup_sale_red_packet_buy_sale_bg)
            mViewBind.llSaleTitle.visibility = View.VISIBLE
        } else {
            SharedPreferencesHelper.put("vip_couple_type", 2)
            //老用户
            mViewBind.llRedPacketRoot.setBackgroundResource(R.mipmap.popup_sale_red_packet_buy_old_user_bg)
            mViewBind.llOldUserTitle.visibility = View.VISIBLE
        }
        // One handler serves all four views, told apart by identity in the when.
        setOnclickNoRepeat(
            mViewBind.llWxPay,
            mViewBind.llAlipay,
            mViewBind.btnComfirm,
            mViewBind.tvClose
        ) {
            when (it) {
                mViewBind.llWxPay -> {
                    if (payType == 0) return@setOnclickNoRepeat
                    setPayUI(0)
                }
                mViewBind.llAlipay -> {
                    if (payType == 1) return@setOnclickNoRepeat
                    setPayUI(1)
                }
                // Dismisses first, then calls onClose.
                mViewBind.tvClose -> {
                    AppMobclickAgent("Coupon_3_close")
                    dismiss()
                    callbark.onClose()
                }
                // Confirm leaves the popup open; the caller receives the id of the payWayEntity
                // entry at payType plus the coupon id.
                mViewBind.btnComfirm -> {
                    AppMobclickAgent("Coupon_3_buy")
                    callbark.onComfirm(
                        payWayEntity[payType].id,
                        entity.id
                    )
                }
            }
        }
    }

    /**
     * Exactly one icon shows as selected: the llWxPay one for type 0, the llAlipay one for any
     * other value.
     */
    private fun setPayUI(type: Int) {
        payType = type
        mViewBind.ivWxSelect.setImageResource(
            if (payType == 0) R.mipmap.popup_sale_red_packet_buy_select
            else R.mipmap.popup_sale_red_packet_buy_unselect
        )
        mViewBind.ivAlipaySelect.setImageResource(
            if (payType == 0) R.mipmap.popup_sale_red_packet_buy_unselect
            else R.mipmap.popup_sale_red_packet_buy_select
        )
    }

    private fun divPrice(v1: String, v2: String, scale: Int): String {
        return ArithUtil.div(v1, v2, scale)
    }

    /**
     * Caps the popup width at 304 dp converted to pixels for the current screen.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 304f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sale_red_packet_buy
    }

    interface SaleRedPacketBuyCallbark {
        fun onClose()
        fun onComfirm(payid: String, couponId: String)
    }
}
