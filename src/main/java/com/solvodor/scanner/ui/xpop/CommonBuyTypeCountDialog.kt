/*
 * Shows a bottom sheet where the user picks a package from data.payPrices and a payment method
 * from data.payWays, then creates an order and hands payment to a web page or the WeChat SDK.
 * onCreate wires the two grid lists first and then fills them, selecting the first item of each.
 * Each list's click handler moves one selected index and mirrors the chosen item into
 * productEntity or payWayEntity. The confirm button needs both fields set, saves the MemberEntity
 * as JSON and the mobAgent key in shared preferences, then calls creatOrder, which reports loading
 * state and the order number through the callback.
 */
package com.solvodor.scanner.ui.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.CommonBuyTypePayAdapter
import com.solvodor.scanner.adapter.CommonBuyTypeStoreAdapter
import com.solvodor.scanner.api.ApiService
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.DialogPopupCommonBuyTypeCountBinding
import com.solvodor.scanner.entity.MemberEntity
import com.solvodor.scanner.entity.OrderEntity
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
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.widgets.decoration.GridSpaceItemDecoration
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * mobAgent prefixes the analytics event names sent from onCreate and the confirm button, and it
 * picks the title branch in initData.
 */
@SuppressLint("ViewConstructor")
class CommonBuyTypeCountDialog(
    context: Context,
    val data: MemberEntity,
    val callbark: CommonBuyTypeCountCallbark,
    val mobAgent: String,
) : BottomPopupView(context) {
    /**
     * Binds lazily to popupImplView, so the first access has to come after the popup inflates its
     * layout; onCreate is the earliest caller here.
     */
    val mViewBind: DialogPopupCommonBuyTypeCountBinding by lazy {
        DialogPopupCommonBuyTypeCountBinding.bind(popupImplView)
    }

    private val mCommonBuyTypeStoreAdapter by lazy {
        CommonBuyTypeStoreAdapter().apply {
            // Inside apply, data and notifyItemChanged belong to the adapter, so data here is the
            // adapter's own item list, not the dialog's MemberEntity.
            setOnItemClickListener { _, _, position ->
                if (oldStorePosition == position) {
                    return@setOnItemClickListener
                }
                // Only one cell holds isSelect at a time: the previous index is cleared before the
                // tapped one is set, and both cells are redrawn.
                data[oldStorePosition].isSelect = false
                data[position].isSelect = true
                productEntity = data[position]
                notifyItemChanged(oldStorePosition)
                notifyItemChanged(position)
                // The price label is discountPrice divided by "100" at scale 2, so a discountPrice
                // of 1990 appears as 19.90 inside the unit string.
                mViewBind.tvPrice.text = String.format(
                    context.getString(
                        R.string.common_buy_count_unit,
                        ArithUtil.div(data[position].discountPrice, "100", 2)
                    )
                )
                // Updated last because the lines above still need the previous index to clear the
                // old selection.
                oldStorePosition = position
            }
        }
    }

    /**
     * Stays null until initData selects the first package; the confirm button refuses to order
     * while it is null.
     */
    var productEntity: ProductEntity? = null
    /**
     * Starts at 0 to match the first package, which initData marks as selected.
     */
    var oldStorePosition = 0

    private val mCommonBuyTypePayAdapter by lazy {
        CommonBuyTypePayAdapter().apply {
            // Same single-selection pattern as the package list, except that no price text
            // changes.
            setOnItemClickListener { _, _, position ->
                LogUtils.e(position)
                if (oldPayPosition == position) {
                    return@setOnItemClickListener
                }
                data[oldPayPosition].isSelect = false
                data[position].isSelect = true
                payWayEntity = data[position]
                notifyItemChanged(oldPayPosition)
                notifyItemChanged(position)
                oldPayPosition = position
            }
        }
    }

    var payWayEntity: PayWayEntity? = null
    /**
     * Starts at 0 to match the first payment way, which initData marks as selected.
     */
    var oldPayPosition: Int = 0

    override fun onCreate() {
        super.onCreate()
        // initView has to run first so both RecyclerViews already have their adapters when
        // initData hands them the lists.
        initView()
        initData()
        AppMobclickAgent(mobAgent + "numble")
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        initStore()
        initPay()
        mViewBind.ivClose.clickNoRepeat {
            dismiss()
        }

        // clickNoRepeat guards against rapid double taps, which would otherwise create two orders.
        mViewBind.btnConfirm.clickNoRepeat {
            AppMobclickAgent(mobAgent + "numble_buy")
            LogUtils.a((mobAgent + "numble_buy"))
            if (productEntity != null && payWayEntity != null) {
                callbark.showLoading()
                // The selection flags are cleared only while the JSON is built, so the saved copy
                // holds no selected item. They are set back right afterwards so the open dialog
                // still shows the current choice.
                data.payPrices[oldStorePosition].isSelect = false
                data.payWays[oldPayPosition].isSelect = false
                //保存订单支付数据
                SharedPreferencesHelper.put(
                    "buy_type_count_info",
                    Gson().toJson(data)
                )
                data.payPrices[oldStorePosition].isSelect = true
                data.payWays[oldPayPosition].isSelect = true
                SharedPreferencesHelper.put("buy_type_count", mobAgent)
                // The non-null assertions hold because this branch is only reached after both
                // fields were checked.
                creatOrder(productEntity!!.id, payWayEntity!!.id)
            } else {
                ToastHelper.showDefaultToast(context.getString(R.string.vip_order_error))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The VIP check runs before the lists are filled. Any mobAgent value not listed below
        // keeps the default count title.
        if (!checkUserVip(false)) {
            when (mobAgent) {
                "Oldphoto_" -> {
                    isShowNotVipCount(context.getString(R.string.camera_old_repair) + "次数购买")
                    AppMobclickAgent("Oldphoto_number")
                }

                "Form_" -> {
                    if (!checkUserVip(false)) {
                        isShowNotVipCount(context.getString(R.string.camera_execl) + "次数购买")
                        mViewBind.tvPayCount.text = "开通VIP畅享每月免费次数"
                        AppMobclickAgent("Form_number1")
                    } else {
                        AppMobclickAgent("Form_number2")
                    }
                }

                "Word_" -> {
                    isShowNotVipCount(context.getString(R.string.camera_ocr) + "次数购买")
                    AppMobclickAgent("Word_number")
                }

                "Certificate_" -> {
                    isShowNotVipCount(context.getString(R.string.camera_id_card) + "次数购买")
                    AppMobclickAgent("Certificate_number")
                }

                "Conversion_" -> {
                    isShowNotVipCount(context.getString(R.string.common_format_conversion) + "次数购买")
                    AppMobclickAgent("Conversion_numble")
                }
            }
        }

        // If payPrices is empty, productEntity stays null and confirming only shows the
        // vip_order_error toast.
        if (data.payPrices.size > 0) {
            data.payPrices[0].isSelect = true
            productEntity = data.payPrices[0]
            mViewBind.tvPrice.text = String.format(
                context.getString(
                    R.string.common_buy_count_unit,
                    ArithUtil.div(productEntity!!.discountPrice, "100", 2)
                )
            )
            mCommonBuyTypeStoreAdapter.setNewInstance(data.payPrices)
        }

        // If payWays is empty, payWayEntity stays null and confirming shows the same error toast.
        if (data.payWays.size > 0) {
            data.payWays[0].isSelect = true
            payWayEntity = data.payWays[0]
            mCommonBuyTypePayAdapter.setNewInstance(data.payWays)
        }
    }

    /**
     * Swaps the count title bar for the VIP bar. Tapping the VIP bar opens VIP purchase on
     * whichever activity is currently on top.
     */
    private fun isShowNotVipCount(title: String) {
        mViewBind.tvCountTitle.text = title
        mViewBind.llCountTitle.visibility = GONE
        mViewBind.llVipTitle.visibility = VISIBLE
        mViewBind.llVipTitle.clickNoRepeat {
            LanguageActivityManager.buyVipActivityStart(ActivityUtils.getTopActivity())
        }
    }

    @SuppressLint("WrongConstant")
    fun initStore() {
        // Two-column grid with a 10dp item gap; initPay builds the payment list the same way with
        // a 40dp gap.
        mViewBind.rlStoreList.layoutManager = GridLayoutManager(context, 2)
        mViewBind.rlStoreList.adapter = mCommonBuyTypeStoreAdapter
        mViewBind.rlStoreList.addItemDecoration(
            GridSpaceItemDecoration(
                AutoSizeUtils.dp2px(context, 10f),
                false
            ).setNoShowSpace(0, 0)
        )
    }

    @SuppressLint("WrongConstant")
    fun initPay() {
        mViewBind.rlPayList.layoutManager = GridLayoutManager(context, 2)
        mViewBind.rlPayList.adapter = mCommonBuyTypePayAdapter
        mViewBind.rlPayList.addItemDecoration(
            GridSpaceItemDecoration(
                AutoSizeUtils.dp2px(context, 40f),
                false
            ).setNoShowSpace(0, 0)
        )
    }

    /**
     * 创建订单
     */
    private fun creatOrder(payPriceId: String, payWayId: String) {
        // mutableMapOf returns a LinkedHashMap, which extends HashMap, so the cast that
        // createOrder needs succeeds.
        val map = mutableMapOf<String, Any>()
        map["payPriceId"] = payPriceId
        map["payWayId"] = payWayId
        RetrofitServiceManager.getInstance().creat(ApiService::class.java)
            .createOrder(map as HashMap<String, Any>)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<OrderEntity<*>>>() {
                // On failure, the loading indicator is only dismissed; no message is shown to the
                // user here.
                override fun onError(error: ErrorMessage?) {
                    callbark.dismissLoading()
                }

                // Loading is dismissed before any checks, so a null or empty response ends
                // silently.
                override fun onSuccess(data: BaseResponse<OrderEntity<*>>?) {
                    callbark.dismissLoading()
                    data?.let {
                        if (it.data == null) return
                        if (BeanUtils.isEmpty(it.data)) {
                            return
                        }
                        // The host gets the order number before payment starts, whichever payment
                        // route follows.
                        callbark.onOrder(it.data.orderNo)

                        //支付方式兼容
                        if (!TextUtils.isEmpty(it.data.payUrl)) {
                            // A non-empty payUrl means the order is paid in a web page, and the
                            // WeChat parameters are not read.
                            PaymentWebActivity.actionStart(
                                ActivityUtils.getTopActivity(),
                                it.data.payUrl
                            )
                        } else {
                            val appId: String = it.data.payParam.appid
                            //设置微信AppId
                            UserModeConfig.getInstance().wxAppId = appId
                            val msgApi: IWXAPI = WXAPIFactory.createWXAPI(
                                ActivityUtils.getTopActivity(),
                                appId
                            )
                            // The app is registered with WeChat under the server-supplied id
                            // before the request is sent.
                            msgApi.registerApp(appId)
                            val request = PayReq()
                            //应用ID
                            request.appId = it.data.payParam.appid
                            //商家号
                            request.partnerId = it.data.payParam.partnerid
                            //预支付交易会话ID
                            request.prepayId = it.data.payParam.prepayid
                            //扩展字段
                            request.packageValue = it.data.payParam.paypackage
                            //随机字符串
                            request.nonceStr = it.data.payParam.noncestr
                            //时间戳
                            request.timeStamp = it.data.payParam.timestamp
                            //签名
                            request.sign = it.data.payParam.sign
                            // The payment result arrives outside this dialog; this method only
                            // sends the request.
                            msgApi.sendReq(request)
                        }

                    }
                }
            })
    }

    /**
     * Supplies the layout that popupImplView inflates and that mViewBind binds to.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_common_buy_type_count
    }

    /**
     * Implemented by the host screen: showLoading and dismissLoading bracket the order request,
     * and onOrder receives the created order number.
     */
    interface CommonBuyTypeCountCallbark {
        fun onOrder(order: String)
        fun showLoading()
        fun dismissLoading()
    }

}
