/*
 * Shows a centered coupon offer with a five-minute countdown and, when the user confirms, creates
 * an order and starts payment. initView renders the prices and starts the timer, and initEvent
 * wires the close and confirm buttons. The confirm button leads to creatOrder, whose response
 * opens either a web payment page or a WeChat Pay request. The timer is shared state: its finish
 * closes the dialog, and onDismiss cancels it. The caller learns about loading state and the
 * created order number through Coupon9Callbark.
 */
package com.solvodor.scanner.ui.xpop.coupon

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils

import com.android.library.utils.BeanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.api.ApiService
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.DialogCoupon9Binding
import com.solvodor.scanner.entity.OrderEntity
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.entity.PayWayEntity
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.http.BaseResponse
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.RetrofitServiceManager
import com.solvodor.scanner.http.RxSubcriber
import com.solvodor.scanner.http.RxjavaHelper
import com.solvodor.scanner.ui.vip.PaymentWebActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.formatDownTime
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.dialog.BaseCenterPopupView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 奖灵感劵折扣弹窗（价格显示）
 */
class Coupon9Dialog(
    context: Context,
    val entity: PayCoupons,
    var productEntity: ProductEntity,
    val payWayEntity: PayWayEntity,
    val callback: Coupon9Callbark
) : BaseCenterPopupView(context) {
    /**
     * Binds lazily to popupImplView, so the first access must come after the popup's layout is in
     * place; initView is the first method here that reads it.
     */
    val mViewBind: DialogCoupon9Binding by lazy {
        DialogCoupon9Binding.bind(popupImplView)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_9
    }

    /**
     * Counts down 5 * 60 * 1000 = 300000 ms with a tick every 1000 ms, and dismisses the dialog
     * when the time runs out. The text views are only touched inside the callbacks, so the timer
     * can be created before the binding exists.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(5 * 60 * 1000L, 1000) {
        override fun onFinish() {
            mViewBind.tvDownTime.text = "00:00:00"
            dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Passes whole seconds to formatDownTime; for example, 61500 ms remaining becomes 61
            // seconds.
            mViewBind.tvDownTime.text =
                formatDownTime(millisUntilFinished / 1000, ":");
        }

    }

    /**
     * Wraps ArithUtil.div. Every caller divides by "100" at scale 0, which turns amounts into
     * whole yuan, so these values are treated as fen.
     */
    private fun divPrice(v1: String, v2: String, scale: Int): String =
        ArithUtil.div(v1, v2, scale)

    override fun initView() {
        mViewBind.apply {
            // Both price labels show the same daily price. For example, discountPrice "3000" is
            // shown as 30元/月.
            SpanUtils.with(tvLeftPrice)
                .appendLine(" 日常价：")
                .append("¥").setFontSize(7, true)
                .append("${divPrice(productEntity.discountPrice, "100", 0)}元/月").setFontSize(
                    12,
                    true
                )
                .create();
            SpanUtils.with(tvRightPrice)
                .appendLine(" 日常价：")
                .append("¥").setFontSize(7, true)
                .append("${divPrice(productEntity.discountPrice, "100", 0)}元/月").setFontSize(
                    12,
                    true
                )
                .create();
            LogUtils.a(divPrice(entity.money.toString(), "100", 0))

            // With entity.money 1000, this shows 直降10元.
            tvSalePrice.text = "直降${divPrice(entity.money.toString(), "100", 0)}元"
            // Subtracts the coupon from the daily price before dividing. For example, 3000 - 1000
            // = 2000, which is shown as ¥20元/月.
            SpanUtils.with(tvPrice)
                .append("¥")
                .append("%s元/月".format(
                    divPrice(
                        ArithUtil.sub(
                            productEntity.discountPrice,
                            entity.money.toString(), 0
                        ), "100", 0
                    )
                ))
                .create();

        }


        // The timer starts only once the prices have been drawn.
        countDownTimer.start()
    }

    override fun initData() {
        AppMobclickAgent("Coupon9")
    }

    override fun initEvent() {
        super.initEvent()
        mViewBind.apply {
            setOnclickNoRepeat(
                btnClsoe,
                btnCommit,
            ) {
                when (it) {
                    btnClsoe -> {
                        AppMobclickAgent("Coupon9_abandon")
                        dismiss()
                    }

                    btnCommit -> {
                        // Confirming records two analytics events, Coupon9_go and Coupon9_buy,
                        // before the order request goes out.
                        AppMobclickAgent("Coupon9_go")

                        AppMobclickAgent("Coupon9_buy")
                        creatOrder(productEntity.id, payWayEntity.id, entity.id)
                    }

                }
            }
        }

    }


    override fun onDismiss() {
        // Cancelling here stops a later onFinish from updating or dismissing a dialog that is
        // already closed.
        countDownTimer.cancel()
        super.onDismiss()
    }

    interface Coupon9Callbark {
        fun onOrder(order: String)
        fun showLoading()
        fun dismissLoading()
    }

    /**
     * Sends the price, pay way and coupon ids to createOrder, and the response is observed on the
     * main thread. mutableMapOf creates a LinkedHashMap, which is a subclass of HashMap, so the
     * cast succeeds.
     */
    internal fun creatOrder(productId: String, payWayId: String, couponId: String) {
        val parameter = mutableMapOf<String, Any>()
        parameter["payPriceId"] = productId
        parameter["payWayId"] = payWayId
        parameter["couponId"] = couponId
        RetrofitServiceManager.getInstance().creat(
            ApiService::class.java
        ).createOrder(parameter as HashMap<String, Any>)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<OrderEntity<*>>?>() {
                override fun onSuccess(data: BaseResponse<OrderEntity<*>>?) {
                    // Loading is hidden before the response data is checked, so it is cleared even
                    // when the body is empty.
                    callback.dismissLoading()
                    data?.data?.apply {
                        if (BeanUtils.isEmpty(this)) return
                        // The caller receives the order number before the payment screen or WeChat
                        // request is launched.
                        callback.onOrder(data.data.orderNo)
                        // 有支付链接时走网页支付，否则调起微信支付
                        if (TextUtils.isEmpty(payUrl).not()) {
                            PaymentWebActivity.actionStart(ActivityUtils.getTopActivity(), payUrl)
                        } else {
                            // Stores the app id from the response, then creates and registers the
                            // WeChat API with that same id before sending the request.
                            UserModeConfig.getInstance().setWxAppId(payParam.appid)
                            val api: IWXAPI = WXAPIFactory.createWXAPI(
                                ActivityUtils.getTopActivity(),
                                payParam.appid
                            )
                            api.registerApp(payParam.appid)
                            // Copies each field of the response's payParam into the matching
                            // PayReq field.
                            val result = PayReq()
                            result.appId = payParam.appid
                            result.partnerId = payParam.partnerid
                            result.prepayId = payParam.prepayid
                            result.packageValue = payParam.paypackage
                            result.nonceStr = payParam.noncestr
                            result.timeStamp = payParam.timestamp
                            result.sign = payParam.sign
                            api.sendReq(result)

                        }
                    }
                }

                override fun onError(error: ErrorMessage) {
                    // On failure the loading state is cleared and the dialog stays open.
                    callback.dismissLoading()

                }

            })
    }
}
