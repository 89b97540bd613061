/*
 * Shows a membership purchase screen that loads products and payment ways, creates an order for
 * the chosen pair and then checks the order's result. Price data fills mVipStoreData and
 * mPayWayData, and their adapters read selectedProduce and selectedPayWay from this activity when
 * binding rows. Confirming sends creatOrder, and orderData then opens a payment web page or sends
 * a WeChat pay request, keeping orderNo. onResume uses orderNo to query the order once the user
 * returns. resultData shows PayResultDialog, whose buttons either query again or leave through
 * goToSplashGroup, the same exit that cancel and back use.
 */
package com.solvodor.scanner.ui.splash

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.ActivitySplashPayBinding
import com.solvodor.scanner.entity.MemberEntity
import com.solvodor.scanner.entity.OrderEntity
import com.solvodor.scanner.entity.PayResultEntity
import com.solvodor.scanner.entity.PayWayEntity
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.ui.home.MainActivity
import com.solvodor.scanner.ui.vip.PaymentWebActivity
import com.solvodor.scanner.ui.webview.CommonH5Actvity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.decoration.GridSpaceItemDecoration
import com.solvodor.scanner.widgets.dialog.PayResultDialog
import com.jaeger.library.StatusBarUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import me.jessyan.autosize.utils.AutoSizeUtils

class SplashPayActivity : BaseVBActivity<ActivitySplashPayBinding>(), UserContract.SplashPayView {

    /**
     * Set by orderData and never cleared in this class, so every later onResume queries this same
     * order again.
     */
    private var orderNo: String? = null
    private var payUrl: String? = null
    lateinit var mPresenter: UserContract.Presenter
    private var payResultDialog: PayResultDialog? = null
    /**
     * These are indices into mPayWayData and mVipStoreData. Both adapters compare row positions
     * with them, and the confirm handler reads the entries at them.
     */
    var selectedPayWay: Int = 0
    var selectedProduce: Int = 0

    /**
     * Built lazily on first use in initView, by which time mPayWayData, declared further down, is
     * already initialised.
     */
    private val mPayWayAdapter by lazy {
        PayWayAdapter(this, mPayWayData).apply {
            setClickItemListener { _, position ->
                if (selectedPayWay != position) {
                    selectedPayWay = position
                    notifyDataSetChanged()
                }
            }
        }
    }

    val mPayWayData = ArrayList<PayWayEntity>()

    val mVipStoreData = ArrayList<ProductEntity>()

    private val mVipStoreAdapter by lazy {
        VipStoreAdapter(this, mVipStoreData).apply {
            // Unlike the payment ways, a product tap always redraws, even when the selected item
            // is tapped again.
            setClickItemListener { _, position ->
                selectedProduce = position
                notifyDataSetChanged()
            }
        }
    }

    // Whether an unpaid order should show the "pending" result instead of the failure result
    private var flog = true


    companion object {
        /**
         * Starts the screen through ActivityUtils, so the passed activity is only used to build
         * the intent.
         */
        fun actionStart(activity: Activity) {
            val intent = Intent(activity, SplashPayActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initView() {
        AppMobclickAgent("Guidevippages")
        // mPresenter is only assigned in setPresenter, and because it is lateinit, any use before
        // that assignment throws.
        UserPresenter(this)
        initVipStore()
        initPayment()

        // Values above 1 show the terms row, and 3 also pre-checks the box. For example, 2 gives a
        // visible unchecked box and 3 a checked one, while 0 or 1 hide the row, so confirm skips
        // the terms check.
        val userType = UserModeConfig.getInstance().agreementStatus
        if (userType > 1) {
            mViewBind.llMemberProtocol.visibility = View.VISIBLE
            if (userType == 3) {
                mViewBind.cbMemberProtocol.isChecked = true
            }
        } else {
            mViewBind.llMemberProtocol.visibility = View.GONE
        }
        mViewBind.tvMemberProtocol.setOnClickListener {
            CommonH5Actvity.actionStart(this, UserModeConfig.getInstance().agreementUrl, "会员服务条款")
        }
    }

    override fun initEvent() {
        setOnclickNoRepeat(mViewBind.tvConfirm, mViewBind.tvCancle) {
            when (it) {
                mViewBind.tvConfirm -> {
                    AppMobclickAgent("Guidevippages_buy")
                    // With either list empty there is nothing to index, so the tap requests prices
                    // again instead of ordering.
                    if (BeanUtils.isEmpty(mPayWayData) || BeanUtils.isEmpty(mVipStoreData)) {
                        getPriceMessage()
                        return@setOnclickNoRepeat
                    }
                    // The terms box only blocks ordering while its row is shown.
                    if (mViewBind.llMemberProtocol.visibility == View.VISIBLE && !mViewBind.cbMemberProtocol.isChecked) {
                        ToastUtils.showLong("请先阅读并同意会员服务条款!")
                        return@setOnclickNoRepeat
                    }
                    // The submit dialog stays open until a handler such as orderData or
                    // setErrorMessage dismisses it.
                    showCommonSubmitDialog("")
                    // Sends the ids of the selected product and payment way, not their indices.
                    mPresenter.creatOrder(
                        mVipStoreData[selectedProduce].id,
                        mPayWayData[selectedPayWay].id,
                        null
                    )
                }
                mViewBind.tvCancle -> {
                    AppMobclickAgent("Guidevippages_abandon")
                    goToSplashGroup()
                }
            }
        }
    }


    override fun initData() {
        getPriceMessage()
    }

    fun goToSplashGroup() {
        // Stores welcome_splash as true before leaving, whichever screen follows.
        SharedPreferencesHelper.put("welcome_splash", true)
        val userConfigModel = UserModeConfig.getInstance()
        // The group screen opens only when no role is bound and identity display is on, and the
        // main screen opens otherwise. finish() then removes this screen in both cases.
        if (!userConfigModel.isBindRole && userConfigModel.isShowIdentity) {
            SplashGroupActivity.actionStart(this)
        } else {
            MainActivity.actionStart(this)
        }
        finish()
    }

    fun getPriceMessage() {
        // The request parameters are fixed, and both initData and a confirm tap with empty lists
        // send this same request.
        val map = hashMapOf<String, Any>("priceType" to 1, "scheme" to "Guidepayment")
        mPresenter.getPriceMessage(map)
    }

    private fun initPayment() {
        mViewBind.mPayWayList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Shows two columns of payment ways, while the product grid below uses three.
            layoutManager = GridLayoutManager(this@SplashPayActivity, 2)
            adapter = mPayWayAdapter
        }
    }

    private fun initVipStore() {
        mViewBind.mVipStoreList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@SplashPayActivity, 3)
            adapter = mVipStoreAdapter
            // Adds spacing of 10dp converted to pixels for the current screen.
            addItemDecoration(
                GridSpaceItemDecoration(AutoSizeUtils.dp2px(this@SplashPayActivity, 10F), false)
                    .setNoShowSpace(0, 0)
            )
        }
    }

    /**
     * Back counts as abandoning and leaves by the same route as the cancel button, without calling
     * super.
     */
    override fun onBackPressed() {
        AppMobclickAgent("Guidevippages_abandon")
        goToSplashGroup()
    }

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setErrorMessage(error: ErrorMessage) {
        // Closes the submit dialog first, so a failed order or query doesn't leave it on screen.
        dismissCommonSubmiDialog()
        handleErrorAction(error)
    }

    /**
     * A null entity is ignored. New items replace the contents of the lists, and the selected
     * indices are kept.
     */
    override fun setDataPrice(entity: MemberEntity?) {
        entity?.let {
            // Each list is replaced only when the response has items for it, so an empty field
            // keeps the previous items. The val lists are changed in place.
            if (BeanUtils.isNotEmpty(entity.payPrices)) {
                mVipStoreData.clear()
                mVipStoreData.addAll(entity.payPrices)
                mVipStoreAdapter.notifyDataSetChanged()
            }
            if (BeanUtils.isNotEmpty(entity.payWays)) {
                mPayWayData.clear()
                mPayWayData.addAll(entity.payWays)
                mPayWayAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun orderData(entity: OrderEntity<*>?) {
        dismissCommonSubmiDialog()
        entity?.let {
            orderNo = entity.orderNo
            payUrl = entity.payUrl
            // A pay URL takes priority, and payParam is used to build a WeChat request only when
            // there is no URL.
            if (payUrl != null) {
                PaymentWebActivity.actionStart(this, entity.payUrl)
            } else {
                val wxAppId = entity.payParam.appid
                UserModeConfig.getInstance().wxAppId = wxAppId
                val msgApi = WXAPIFactory.createWXAPI(this, wxAppId)
                // The API is registered with the same app id before sendReq, as the WeChat SDK
                // expects.
                msgApi.registerApp(wxAppId)
                val request = PayReq()
                request.appId = entity.payParam.appid
                request.partnerId = entity.payParam.partnerid
                request.prepayId = entity.payParam.prepayid
                request.packageValue = entity.payParam.paypackage
                request.nonceStr = entity.payParam.noncestr
                request.timeStamp = entity.payParam.timestamp
                request.sign = entity.payParam.sign
                msgApi.sendReq(request)
            }
        }
    }

    override fun resultData(entity: PayResultEntity?) {
        dismissCommonSubmiDialog()
        // A null or empty result shows no dialog, though the submit dialog is still closed.
        if (BeanUtils.isNotEmpty(entity)) {
            showPayResultDialog(entity!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen once an order exists. Resetting flog here means an
        // unpaid order shows the pending result.
        if (StringUtils.isNotEmpty(orderNo)) {
            flog = true
            mPresenter.queryOrder(orderNo)
        }
    }

    private fun showPayResultDialog(entity: PayResultEntity) {
        // The dialog and its listener are created once and reused for later results.
        if (payResultDialog == null) {
            payResultDialog = PayResultDialog(this).apply {
                // 0: query the order again, 1: continue to the next screen
                setConfirmListener {
                    when (it) {
                        0 -> {
                            showCommonSubmitDialog("")
                            // A manual re-query clears flog, so an order that is still unpaid then
                            // shows the failure result instead of pending again.
                            flog = false
                            mPresenter.queryOrder(orderNo)
                        }
                        1 -> {
                            goToSplashGroup()
                        }
                    }
                    // Both buttons close the dialog after acting.
                    payResultDialog!!.dismiss()
                }
            }
        }
        when (entity.orderStatus) {
            1 -> {
                AppMobclickAgent("Guidevippages_buy_successful")
                // The success text uses the product at selectedProduce, and the user config is
                // then requested again.
                payResultDialog!!.setData(1, mVipStoreData[selectedProduce].name)
                mPresenter.getUserConfig()
            }
            0 -> {
                if (flog) {
                    payResultDialog!!.setData(0, null)
                } else {
                    payResultDialog!!.setData(2, "zytest2019")
                }
            }
            else -> {
                payResultDialog!!.setData(2, "zytest2019")
            }
        }
        // Skips showing once the activity is no longer alive, since a dialog needs a live window.
        if (ActivityUtils.isActivityAlive(this)) {
            payResultDialog?.show()
        }
    }
}
