/*
 * Shows a flash-sale web page in AgentWeb and turns callbacks from FlashSaleInterface, registered
 * as "android", into native work: signing parameters, closing, and paying. setJsPayData stores the
 * offer and asks the presenter for an order. orderData keeps orderNo and then opens
 * PaymentWebActivity for a payUrl or sends a WeChat Pay request. While orderNo is set, onResume
 * queries the order, and resultData shows PayResultDialog. A paid result clears orderNo, sets
 * isPaid so closing skips the retention popup, and reloads user config.
 */
package com.solvodor.scanner.ui.vip

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import com.android.library.utils.BeanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.ActivityFlashSaleBinding
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.FlashSalePayEntity
import com.solvodor.scanner.entity.OrderEntity
import com.solvodor.scanner.entity.PayResultEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.SignUtils
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.ui.coupon.SaleHelper
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.showPopup
import com.solvodor.scanner.widgets.dialog.PayResultDialog
import com.solvodor.scanner.widgets.dialog.PopupFlashSaleHintDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

/**
 * 限时优惠活动页：网页通过 FlashSaleInterface 下单，原生完成支付并查询结果
 */
class FlashSaleActivity : BaseVBActivity<ActivityFlashSaleBinding>(), UserContract.FlashSaleView,
    FlashSaleInterface.OnCallListener {

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, FlashSaleActivity::class.java))
        }
    }

    private lateinit var mPresenter: UserContract.Presenter
    private lateinit var mAgentWeb: AgentWeb
    /**
     * Kept so the success dialog can show the purchased vipName.
     */
    private var mPayData: FlashSalePayEntity? = null
    /**
     * A non-empty value means a payment is awaiting confirmation; every onResume queries it until
     * a paid result clears it.
     */
    private var orderNo = ""
    private var isPaid = false
    //false 时未支付的结果显示为查询失败
    private var flog = true
    private val mPayResultDialog by lazy {
        PayResultDialog(this).apply {
            setConfirmListener {
                // Button 0 re-queries the order with flog false, so a still-unpaid order shows
                // state 2 instead of 0. Button 1 broadcasts CENTER_UPDATE and closes the page. The
                // dialog is dismissed in every case.
                if (it == 0) {
                    flog = false
                    mPresenter.queryOrder(orderNo)
                } else if (it == 1) {
                    EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.CENTER_UPDATE))
                    finish()
                }
                dismiss()
            }
        }
    }

    override fun initView() {
        UserPresenter(this)
        val url = SaleHelper.data?.url
        // Without a sale URL the page finishes at once. The return skips creating mAgentWeb, which
        // is why onDestroy and onBackPressed check isInitialized.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions inside llRoot.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind.llRoot, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        mAgentWeb.webCreator.webView.addJavascriptInterface(FlashSaleInterface(mAgentWeb, this, this), "android")
    }

    override fun initData() {
    }

    override fun onDestroy() {
        if (::mAgentWeb.isInitialized) mAgentWeb.webCreator.webView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 从支付页或微信返回后查询订单
        if (orderNo.isNotEmpty()) {
            flog = true
            mPresenter.queryOrder(orderNo)
        }
    }

    override fun onBackPressed() {
        // Web history is walked back first; close runs only when the page has nothing left to go
        // back to.
        if (::mAgentWeb.isInitialized && mAgentWeb.back()) return
        close()
    }

    /**
     * 未购买时先用优惠倒计时弹框挽留
     */
    private fun close() {
        // Once paid, or when there is no sale data, the page simply finishes. Otherwise the
        // popup's onCancel finishes it and onConfirm keeps the user on the page.
        if (isPaid || SaleHelper.data == null) {
            finish()
            return
        }
        showPopup(this, PopupFlashSaleHintDialog(this, object : PopupFlashSaleHintDialog.ProxyClick {
            override fun onCancel() {
                finish()
            }

            override fun onConfirm() {
            }
        }))
    }

    override fun onJsGoClose() {
        // Wrapped in runOnUiThread because the callback can arrive off the main thread, while
        // dialogs and finish must run on it.
        runOnUiThread { close() }
    }

    /**
     * 为网页签名请求参数，结果交给页面的 setSignData(签名后的参数, activityId)
     */
    override fun onJsGetSignData(str: String, activityId: String) {
        // Parsing into a TreeMap orders the parameters by key; for example {"b":"2","a":"1"}
        // becomes a then b. The signed result is serialized to JSON and inlined as a JavaScript
        // object literal, while activityId is passed quoted as a string.
        val params: TreeMap<String, String> = Gson().fromJson(str, object : TypeToken<TreeMap<String, String>>() {}.type)
        val signed = Gson().toJson(SignUtils().signData(params, SaleHelper.data?.url ?: ""))
        // evaluateJavascript must run on the main thread, hence the post.
        runOnUiThread {
            mAgentWeb.webCreator.webView.evaluateJavascript("setSignData($signed,'$activityId')", null)
        }
    }

    override fun setJsPayData(jsonPayEntity: FlashSalePayEntity) {
        mPayData = jsonPayEntity
        runOnUiThread {
            // When the page supplies an appMobclick value, it is passed to AppMobclickAgent before
            // the order is created.
            if (!TextUtils.isEmpty(jsonPayEntity.appMobclick)) AppMobclickAgent(jsonPayEntity.appMobclick)
            showCommonSubmitDialog("")
            mPresenter.creatOrder(jsonPayEntity.vipId, jsonPayEntity.payId, jsonPayEntity.payCouponId)
        }
    }

    override fun orderData(entity: OrderEntity<*>?) {
        // Dismissed before the null check so the progress dialog closes even when no order comes
        // back.
        dismissCommonSubmiDialog()
        entity ?: return
        // Stored before leaving the page so onResume can query this order on return.
        orderNo = entity.orderNo
        if (!TextUtils.isEmpty(entity.payUrl)) {
            PaymentWebActivity.actionStart(this, entity.payUrl)
        } else {
            val pay = entity.payParam
            // The app id is saved to UserModeConfig and used to register the WeChat API before
            // sendReq. Every PayReq field is copied one-to-one from payParam.
            UserModeConfig.getInstance().wxAppId = pay.appid
            val api = WXAPIFactory.createWXAPI(this, pay.appid)
            api.registerApp(pay.appid)
            api.sendReq(PayReq().apply {
                appId = pay.appid
                partnerId = pay.partnerid
                prepayId = pay.prepayid
                packageValue = pay.paypackage
                nonceStr = pay.noncestr
                timeStamp = pay.timestamp
                sign = pay.sign
            })
        }
    }

    override fun resultData(entity: PayResultEntity?) {
        dismissCommonSubmiDialog()
        entity ?: return
        // Status 1 means paid. Status 0 with flog true means unpaid. Anything else, including 0
        // after a manual re-query, shows state 2 with the fixed text.
        when {
            entity.orderStatus == 1 -> {
                isPaid = true
                orderNo = ""
                mPayResultDialog.setData(1, mPayData?.vipName)
                mPresenter.getUserConfig()
            }
            entity.orderStatus == 0 && flog -> mPayResultDialog.setData(0, null)
            else -> mPayResultDialog.setData(2, "zytest2019")
        }
        // Shown only while the activity is alive, because a dialog cannot attach to a finished
        // activity's window.
        if (ActivityUtils.isActivityAlive(this)) mPayResultDialog.show()
    }

    override fun setErrorMessage(msg: ErrorMessage?) {
        // Errors also close the progress dialog that setJsPayData opened.
        dismissCommonSubmiDialog()
        handleErrorAction(msg)
    }

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }
}
