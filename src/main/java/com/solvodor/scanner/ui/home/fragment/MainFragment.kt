/*
 * Runs the app's home screen: it lists recent documents from the local database, shows a
 * configurable banner and a notification banner, and sends taps to scan, conversion or detail
 * screens. It is the view for HomePresenter: initView builds the presenter, and the presenter
 * calls back into setPresenter, setCoupons, setFileTransfor, setFileurlList, setFilePath and
 * resultData. Coupon state lives in SharedPreferences under keys such as vip_couple_type and
 * vip_couple1_info. initData and loadNotfiyBanner read that state, and setCoupons and saveCoupon7
 * write it. File conversion runs as a loop: an EventBus message starts a server job,
 * insertConverterFile stores a placeholder document tagged with the job token, a 5-second
 * CountDownTimer polls the server, and a finished file is downloaded and finalised in setFilePath.
 */
package com.solvodor.scanner.ui.home.fragment

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.DirFileAdapter
import com.solvodor.scanner.adapter.MainBannerAdapter
import com.solvodor.scanner.adapter.MainBannerNotifyAdapter
import com.solvodor.scanner.base.BaseVBFragment
import com.solvodor.scanner.common.AppMobclickAgent
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.common.ConverterConstants
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.FragmentMainBinding
import com.solvodor.scanner.db.DocEntity
import com.solvodor.scanner.db.FolderEntity
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.db.util.DaoManager
import com.solvodor.scanner.db.util.DbCacheManager
import com.solvodor.scanner.db.util.DbDocManager
import com.solvodor.scanner.db.util.DbFolderManager
import com.solvodor.scanner.db.util.DbNewFilemanager
import com.solvodor.scanner.entity.AddFileInfo
import com.solvodor.scanner.entity.CouponsEntity
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.FileurlListEntity
import com.solvodor.scanner.entity.ImageToFileEntity
import com.solvodor.scanner.entity.MainBannerEntity
import com.solvodor.scanner.entity.MainBannerNotifyEntity
import com.solvodor.scanner.entity.MemberEntity
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.entity.PayResultEntity
import com.solvodor.scanner.entity.PayWayEntity
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.entity.UserEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.home.HomeContract
import com.solvodor.scanner.presenter.home.HomePresenter
import com.solvodor.scanner.ui.certificate.CertificateDetailActivity
import com.solvodor.scanner.ui.converter.FileConverterActivity
import com.solvodor.scanner.ui.converter.PDFConverterImgActivity
import com.solvodor.scanner.ui.file.FileListActivity
import com.solvodor.scanner.ui.home.MainActivity
import com.solvodor.scanner.ui.oldphoto.CropPageResultActivity
import com.solvodor.scanner.ui.other.CameraActivity
import com.solvodor.scanner.ui.other.ClearHandWritingDetailsActivity
import com.solvodor.scanner.ui.other.DocsDetailsActivity
import com.solvodor.scanner.ui.other.DocumentDetailActivity
import com.solvodor.scanner.ui.other.LiteracyDetailsActivity
import com.solvodor.scanner.ui.other.TranslateActivity
import com.solvodor.scanner.ui.question.VipQuestion1Activity
import com.solvodor.scanner.ui.table.TableDetailActivity
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog
import com.solvodor.scanner.ui.xpop.ConverteronClickDialog
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog
import com.solvodor.scanner.ui.xpop.VipQuestionDialog
import com.solvodor.scanner.ui.xpop.coupon.Coupon8HintDialog
import com.solvodor.scanner.ui.xpop.coupon.Coupon9Dialog
import com.solvodor.scanner.ui.xpop.sale.OldUserSaleRedPacketDialog
import com.solvodor.scanner.ui.xpop.sale.SaleRedPacketCoupons4Dialog
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.showPopup
import com.solvodor.scanner.utils.shareFilePath
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.viewmodel.ConverterEventLiveData
import com.solvodor.scanner.widgets.ConvertFailedHintView
import com.solvodor.scanner.widgets.ConvertSucceedHintView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * 首页
 */
class MainFragment : BaseVBFragment<FragmentMainBinding>(), HomeContract.MainView {

    /**
     * Half of the app bar's scroll range, worked out lazily and cached on first read. If it is
     * first read before layout has given the app bar a range, it stays 0. Example: a range of 400
     * px gives 200.
     */
    val totalScrollRange by lazy {  mViewBind.appbar.totalScrollRange / 2 }

    /**
     * The adapter is given this list by reference. updataDoc clears and refills it in place, so
     * the adapter sees new rows without being rebuilt.
     */
    var docData = mutableListOf<DocEntity>()
    /**
     * In the adapter's positions, folder rows come before document rows. clickItem subtracts
     * dirData.size from a position to find the index into docData.
     */
    var dirData: List<FolderEntity> = mutableListOf()
    /**
     * Built lazily, so mContext is first read when initList attaches the adapter. The trailing 2
     * is passed to DirFileAdapter unchanged.
     */
    val mAdapter by lazy { DirFileAdapter(mContext, docData, dirData, 2) }

    /**
     * Token of the most recent conversion started from this screen. setDocEntityLiveData publishes
     * only documents whose user_id matches this token.
     */
    private var mTokenId = ""

    /**
     * mPresenter is a lateinit that is set only in setPresenter. The presenter is created first,
     * and the banner, initData and event handlers later call mPresenter. Reading it before
     * setPresenter has run throws UninitializedPropertyAccessException.
     */
    override fun initView() {
        HomePresenter(this)
        initBanner()
        initHeadAlpha()
        initList()
        initEnevt()
    }

    private fun initList() {
        mViewBind.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mViewBind.mRecyclerView.adapter = mAdapter
        // Only click type 3 opens an item. Every other click type from the adapter is ignored
        // here.
        mAdapter.setClickTypeListener { view, type, position ->
            if (type == 3) {
                clickItem(view, position)
            }
        }
        updataDoc()
    }

    /**
     * Reloads all documents from DbDocManager, switches between the empty layout and the refresh
     * layout, then calls notifyDataSetChanged because the whole list was replaced. It is called
     * from initList, onHiddenChanged, onResume and the ConverterEventLiveData observer.
     */
    private fun updataDoc() {
        docData.clear()
        val docs = DbDocManager.queryDocUpdateTime()
        docData.addAll(docs)
        if (docData.isNotEmpty()) {
            mViewBind.layoutEmpty.visibility = View.GONE
            mViewBind.refreshLayout.visibility = View.VISIBLE
        } else {
            mViewBind.layoutEmpty.visibility = View.VISIBLE
            mViewBind.refreshLayout.visibility = View.GONE
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Decides which coupon popup, if any, to show at start-up. It returns at once when no
     * UserEntity is cached under key 1000L. VIP users (vipTime not 0) may get the coupon 8 hint or
     * the question dialog. Non-VIP users who are not new may get coupon 5 or 6. New users get
     * nothing.
     */
    override fun initData() {
        val mUserInfo = DbCacheManager<UserEntity>().query(1000L)
            ?: return
        val vipTime = UserModeConfig.getInstance().returnVipTime()
        val couple8UserInfo = SharedPreferencesHelper.getString("vip_couple1_info") ?: ""
        if (vipTime != 0L) { // 是VIP 触发优惠券8
            // Coupon 8 hint: stored type 8, vipTime at most 14, and saved coupon info present. The
            // question dialog needs the vip_question_show preference (default true) and vipTime
            // above 14. A VIP with vipTime of 14 or less and no type-8 coupon sees neither.
            if (mVipCoupleType == 8 && vipTime <= 14 && !TextUtils.isEmpty(couple8UserInfo)) {
                this.lifecycleActivity?.let {
                    showPopup(it, Coupon8HintDialog(it, vipTime))
                }
            } else if (SharedPreferencesHelper.get(
                    "vip_question_show",
                    true)
                as Boolean
                && vipTime > 14
            ) {
                showPopup(
                    ActivityUtils.getTopActivity(), VipQuestionDialog(ActivityUtils.getTopActivity()))
            }
        } else if(!mUserInfo.isNewUser){ // 不是新用户
            // A true result from checkUserVip(false) ends the method here, so no coupon is
            // requested.
            if(checkUserVip(false)) return
            // Types 0, 1 and 3 always ask the server for a coupon. Type 4 asks only once
            // checkVipValidTime reports that the saved coupon has run out.
            if (mVipCoupleType == 0 || mVipCoupleType == 1
                || mVipCoupleType == 3
                || (mVipCoupleType == 4 && checkVipValidTime())
            ) {
                if (vipTime == 0L) { // 不是VIP 触发优惠券5
                    if (UserModeConfig.getInstance().getIsShowCouple5()) // 老用户 触发优惠券
                        // The key passed to getCoupons comes back as the scheme argument of
                        // setCoupons. That method picks the dialog from it and saves the matching
                        // vip_couple_type.
                        mPresenter.getCoupons(COUPLE5)
                } else { // 是VIP 触发优惠券6
                    if (UserModeConfig.getInstance().getIsShowCouple6()) // 老用户 触发优惠券
                        mPresenter.getCoupons(COUPLE6)
                }
            } else if (mVipCoupleType == 5 || mVipCoupleType == 6) {
                // For types 5 and 6, an expired saved coupon means a fresh server request. An
                // unexpired one is shown again from storage, with its remaining time.
                if (checkVipValidTime()) { // 判断有效期是否超过优惠券本身有效期,超过弹出强制优惠券
                    if (mVipCoupleType == 5 && UserModeConfig.getInstance()
                            .getIsShowCouple5()
                    ) { // 再次弹优惠券5
                        mPresenter.getCoupons(COUPLE5)
                    } else if (mVipCoupleType == 6 && UserModeConfig.getInstance()
                            .getIsShowCouple5()
                    ) { // 再次弹优惠券6
                        mPresenter.getCoupons(COUPLE6)
                    }
                } else { // 没有超过优惠券本身时间直接显示优惠券
                    val json =
                        SharedPreferencesHelper.get("vip_couple1_info",
                            "") as String
                    val coupons =
                        GsonUtils.fromJson(json, PayCoupons::class.java)
                    // Turns validTime into remaining seconds: seconds to ms, minus the ms elapsed
                    // since createTime, then back to seconds. Example: validTime 3600 and
                    // createTime 600000 ms ago give 3600000 - 600000 = 3000000 ms, so 3000 s. Only
                    // the parsed copy changes; the stored JSON stays the same.
                    coupons.configJson.validTime =
                        coupons.configJson.validTime * 1000 - (System.currentTimeMillis() - coupons.configJson.createTime)
                    coupons.configJson.validTime = coupons.configJson.validTime/1000
                    // Repeat showings use REDPACKETTYPE_2 for 5 and REDPACKETTYPE_4 for 6. The
                    // first showing in setCoupons uses _1 and _3.
                    when (mVipCoupleType) {
                        5 -> {
                            showCouponDiaolg(coupons,
                                OldUserSaleRedPacketDialog.REDPACKETTYPE_2)
                        }
                        6 -> {
                            showCouponDiaolg(coupons, OldUserSaleRedPacketDialog.REDPACKETTYPE_4)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true once the coupon saved under vip_couple1_info has been held for at least its
     * validTime. Missing or empty JSON returns false. Example: validTime 86400 s is 86400000 ms,
     * so a coupon created 90000000 ms ago gives true.
     */
    private fun checkVipValidTime(): Boolean {
        var isValid = false
        val json =
            SharedPreferencesHelper.get("vip_couple1_info", "") as String
        if (!TextUtils.isEmpty(json)) {
            val coupons =
                GsonUtils.fromJson(json, PayCoupons::class.java)
            val validTime = coupons.configJson.validTime * 1000
            val createTime = coupons.configJson.createTime
            if (System.currentTimeMillis() - createTime >= validTime) {
                isValid = true
            }
        }
        return isValid
    }

    private fun initEnevt() {
        // The lambda gets the tapped view and matches it by identity. Tabs come in pairs that
        // launch the same screen: 1/7, 2/8, 3/12, 4/9, 5/10, 6/11. The numbers passed to
        // CameraActivity.actionStart (0, 1, 40, 2, 14) are handed on as they are.
        setOnclickNoRepeat(
            mViewBind.llDown, mViewBind.ivTab1, mViewBind.ivTab2,
            mViewBind.ivTab3, mViewBind.ivTab4, mViewBind.ivTab5,
            mViewBind.ivTab6, mViewBind.ivTab7, mViewBind.ivTab8,
            mViewBind.ivTab9, mViewBind.ivTab10, mViewBind.ivTab11,
            mViewBind.ivTab12) {
            when (it) {
                mViewBind.llDown -> {
                    mViewBind.appbar.setExpanded(true)
                }
                mViewBind.ivTab1, mViewBind.ivTab7 -> {
                    AppMobclickAgent("Home_document")
                    CameraActivity.actionStart(lifecycleActivity, 0)
                }
                mViewBind.ivTab2, mViewBind.ivTab8 -> {
                    AppMobclickAgent("Home_word")
                    CameraActivity.actionStart(lifecycleActivity, 1)
                }
                mViewBind.ivTab3, mViewBind.ivTab12 -> {
                    AppMobclickAgent("Home_conversion")
                    FileConverterActivity.actionStart(ActivityUtils.getTopActivity())
                }
                mViewBind.ivTab4, mViewBind.ivTab9 -> {
                    // This pair starts camera mode 40 without logging an analytics event, unlike
                    // the other pairs.
                    CameraActivity.actionStart(lifecycleActivity, 40)
                }
                mViewBind.ivTab5, mViewBind.ivTab10 -> {
                    AppMobclickAgent("Home_certificate")
                    CameraActivity.actionStart(lifecycleActivity, 2)
                }
                mViewBind.ivTab6, mViewBind.ivTab11 -> {
                    AppMobclickAgent("Home_form")
                    CameraActivity.actionStart(lifecycleActivity, 14)
                }
            }
        }
    }

    /**
     * Fades horizontalRoot in as the app bar collapses, with R = totalScrollRange. An offset below
     * R/2 hides it. An offset above R + R/2 shows it fully opaque. In between, alpha = (offset -
     * R/2) / R, rising from 0 to 1. Example: a range of 400 gives R = 200; offset 150 gives (150 -
     * 100) / 200 = 0.25, and offset 301 is fully opaque. R/2 uses integer division, so an odd R is
     * truncated.
     */
    private fun initHeadAlpha() {
        mViewBind.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val verticalOffset = abs(verticalOffset)
            if (verticalOffset < totalScrollRange / 2) {
                mViewBind.horizontalRoot.visibility = View.GONE
            } else if (verticalOffset > totalScrollRange + totalScrollRange / 2) {
                mViewBind.horizontalRoot.visibility = View.VISIBLE
                mViewBind.horizontalRoot.alpha = 1f
            } else {
                mViewBind.horizontalRoot.visibility = View.VISIBLE
                mViewBind.horizontalRoot.alpha =
                    (verticalOffset - (totalScrollRange / 2)).toFloat() / (totalScrollRange)
            }
        })
    }

    private fun initBanner() {
        val mBanners = UserModeConfig.getInstance().getBanner()
        // An empty banner config skips the image banner entirely. The notification banner below is
        // still loaded in every case.
        if (!TextUtils.isEmpty(mBanners)) {
            // Unchecked cast, because the binding exposes the view without Banner's generic types.
            val banner: Banner<MainBannerEntity, MainBannerAdapter> = mViewBind.bannerView as Banner<MainBannerEntity, MainBannerAdapter>
            val mDatas: MutableList<MainBannerEntity> = GsonUtils.fromJson(mBanners,
                object : TypeToken<MutableList<MainBannerEntity>>() {}.type)

            banner.setAdapter(MainBannerAdapter(mDatas))
            banner.setOnBannerListener(object : OnBannerListener<MainBannerEntity> {
                override fun OnBannerClick(data: MainBannerEntity, position: Int) {
                    AppMobclickAgent("Home_banner")
                    // Only urlType 1 navigates. Any other urlType shows the update-hint toast.
                    when (data.urlType) {
                        1 -> {
                            // data.url is used as an activity class name inside this app's
                            // package. The screen opens only if that activity exists and the
                            // installed version code is at least minVersionCode; otherwise the
                            // update hint is shown.
                            if (ActivityUtils.isActivityExists(AppUtils.getAppPackageName(),
                                    data.url)
                                && AppUtils.getAppVersionCode() >= data.minVersionCode
                            ) {
                                if (data.url == "com.solvodor.scanner.ui.other.CameraActivity"
                                    && data.extend.isNotEmpty()
                                ) { //首页拍照跳转具体的拍摄类型
                                    // extend is parsed with toInt as the camera mode. Non-numeric
                                    // text would throw NumberFormatException.
                                    CameraActivity.actionStart(lifecycleActivity,
                                        data.extend.toInt())
                                } else {
                                    ActivityUtils.startActivity(AppUtils.getAppPackageName(),
                                        data.url)
                                }
                            } else {
                                ToastHelper.showDefaultToast(getString(R.string.app_error_update_hint))
                            }
                        }
                        else -> {
                            ToastHelper.showDefaultToast(getString(R.string.app_error_update_hint))
                        }
                    }
                }
            })
            // Swiping is turned off, and the banner is tied to this fragment's lifecycle.
            banner.setUserInputEnabled(false)
            banner.addBannerLifecycleObserver(this)
        }
        loadNotfiyBanner()
    }

    /**
     * Remembers which bannerNotify view already has a lifecycle observer, so repeated
     * loadNotfiyBanner calls from onResume and onHiddenChanged do not add another. The identity
     * check (!==) means a new binding view would be registered again.
     */
    private var mNotifyObserverBanner: Any? = null

    /**
     * 通知栏
     */
    private fun loadNotfiyBanner() {
        // Entries are picked by priority: coupon 8 for a VIP near expiry, then the VIP feedback
        // entry, then a per-use purchase offer, then the coupon 9 reminder. Each entry's viewType
        // (1 to 4) decides what a click does.
        val bannerNotifyData = mutableListOf<MainBannerNotifyEntity>()
        // vipTime != 0 and <= 14 also lets -1 through. The inner check uses -1 to pick the expired
        // image.
        if (mVipCoupleType == 8
            &&  UserModeConfig.getInstance().returnVipTime() != 0L
            &&  UserModeConfig.getInstance().returnVipTime() <= 14
        ) { // 配置VIP优惠券
            if ( UserModeConfig.getInstance().returnVipTime() == -1L) { //VIP已到期
                bannerNotifyData.add(MainBannerNotifyEntity(1,
                    R.mipmap.icon_banner_notify_coupon_8_type_1,
                    ""))
            } else {
                bannerNotifyData.add(MainBannerNotifyEntity(1,
                    R.mipmap.icon_banner_notify_coupon_8_type_2,
                    ""))
            }
            bannerNotifyData.add(MainBannerNotifyEntity(1,
                R.mipmap.icon_banner_notify_coupon_8_type_3,
                ""))
        } else if ( checkUserVip(false)) { // VIP 用户开放反馈入口
            bannerNotifyData.add(MainBannerNotifyEntity(2,
                R.mipmap.icon_banner_notify_vip_question_bg_1,
                ""))
            bannerNotifyData.add(MainBannerNotifyEntity(2,
                R.mipmap.icon_banner_notify_vip_question_bg_2,
                ""))
            // Only the feedback branch sets bannerNotify's height, to 70 dp. Nothing here sets it
            // back when a later call takes another branch.
            val layoutParams = mViewBind.bannerNotify.layoutParams
            layoutParams.height = AutoSizeUtils.dp2px(mContext, 70f)
            mViewBind.bannerNotify.layoutParams = layoutParams
        } else { // 非VIP 判断是购买次数
            // buy_type_count holds the chosen service key, and buy_type_count_info holds a
            // MemberEntity as JSON.
            val selectType = SharedPreferencesHelper.getString("buy_type_count")
            if (!TextUtils.isEmpty(selectType)) {
                val memberStr =
                    SharedPreferencesHelper.getString("buy_type_count_info")
                val entity = Gson().fromJson(memberStr, MemberEntity::class.java)
                // The last payPrices entry is taken as the offer. An empty payPrices list would
                // throw IndexOutOfBoundsException.
                val bestPrice = entity.payPrices[entity.payPrices.size - 1]
                val count = bestPrice.quantity
                // Per-use price is discountPrice divided by 100, then by quantity, with
                // ArithUtil.div taking a third argument of 0 and then 1. Example: discountPrice
                // 2000 and quantity 10 give 20, then 2.0 per use.
                val sumPrice =
                    ArithUtil.div(ArithUtil.div(bestPrice.discountPrice, "100", 0), count.toString(),
                        1)
                var tips = ""
                // An unknown key leaves tips empty, but the type-4 entry is still added.
                when (selectType) {
                    "Certificate_" -> {
                        tips = "证件扫描限时特惠，仅${sumPrice}元/次"
                    }
                    "Oldphoto_" -> {
                        tips = "老照片修复限时特惠，仅${sumPrice}元/次"
                    }
                    "Form_" -> {
                        tips = "表格识别限时特惠，仅${sumPrice}元/次"
                    }
                    "Word_" -> {
                        tips = "拍图识字限时特惠，仅${sumPrice}元/次"
                    }
                    "Conversion_" -> {
                        tips = "格式转换限时特惠，仅${sumPrice}元/次"
                    }
                }

                bannerNotifyData.add(MainBannerNotifyEntity(4,
                    R.mipmap.icon_banner_notify_count_buy,
                    tips))
            } else if (mVipCoupleType != 0 ||
                SharedPreferencesHelper.get("vip_couple_9_type",
                    false) as Boolean
            ) {
                val json =
                    SharedPreferencesHelper.get("vip_couple9_info",
                        "") as String
                // With type 0, a saved coupon 9 whose isShowCoupon9 is false has both keys
                // cleared. The early return also skips the visibility update at the end, so
                // bannerNotify stays as the previous call left it.
                if (mVipCoupleType == 0
                    && !Gson().fromJson(json, PayCoupons::class.java).configJson.isShowCoupon9
                ) {
                    SharedPreferencesHelper.put("vip_couple_9_type", false)
                    SharedPreferencesHelper.put("vip_couple9_info", "")
                    return
                }
                bannerNotifyData.add(MainBannerNotifyEntity(3,
                    R.mipmap.icon_banner_notify_coupon_default,
                    "您有一张超值优惠券即将离你而去"))
            }
        }
        // Shows the notification banner when there is at least one entry, and hides it otherwise.
        if (bannerNotifyData.size > 0) {
            mViewBind.bannerNotify.visibility = View.VISIBLE
            val mMainBannerNotifyAdapter = MainBannerNotifyAdapter(bannerNotifyData)
            // Clicks read viewType from the captured list. Types 1 and 3 open VIP purchase with
            // the "Coupon8_" source, 2 opens the feedback questionnaire, and 4 opens the per-use
            // purchase dialog.
            mMainBannerNotifyAdapter.setOnBannerListener { data, position ->
                when (bannerNotifyData[position].viewType) {
                    1, 3 -> {
                        AppMobclickAgent("Coupon8_banner")
                        LanguageActivityManager.buyVipActivityStart(mContext as Activity, "Coupon8_")
                    }
                    2 -> {
                        AppMobclickAgent("Home_feedback_banner")
                        VipQuestion1Activity.actionStart(ActivityUtils.getTopActivity())
                    }
                    4 -> {
                        val selectStr =
                            SharedPreferencesHelper.getString("buy_type_count")
                        val memberStr =
                            SharedPreferencesHelper.getString("buy_type_count_info")
                        val entity = Gson().fromJson(memberStr, MemberEntity::class.java)
                        val topActivity = ActivityUtils.getTopActivity()
                        val dialog = CommonBuyTypeCountDialog(topActivity,
                            entity,
                            object : CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark {
                                override fun onOrder(order: String) {
                                    (lifecycleActivity as MainActivity).mAppActivityLifecycleCallbacks.checkActivityName(
                                        topActivity.localClassName)
                                    this@MainFragment.orderNo = order
                                }

                                override fun showLoading() {

                                }

                                override fun dismissLoading() {

                                }
                            },
                            selectStr)
                        // Kept so a successful payment in resultData can dismiss this dialog.
                        commonBuyTypeCountDialog = dialog
                        showPopup(topActivity, dialog)
                    }
                }
            }
            mViewBind.bannerNotify.setAdapter(mMainBannerNotifyAdapter)
            mViewBind.bannerNotify.setUserInputEnabled(false)
            if (mNotifyObserverBanner !== mViewBind.bannerNotify) {
                mViewBind.bannerNotify.addBannerLifecycleObserver(this)
                mNotifyObserverBanner = mViewBind.bannerNotify
            }
        } else {
            mViewBind.bannerNotify.visibility = View.GONE
        }
    }

    /**
     * Opens the tapped row. Empty file lists show a toast. Document types route as follows: 0 and
     * 15 to DocsDetailsActivity, 40 to handwriting, 3 to translate, 13 to certificate, 1 to
     * literacy, 5 to 12 to document detail, 14 to table, 16 to crop result. Other types act only
     * when isConverterType is set.
     */
    private fun clickItem(view: View, position: Int) {
        AppMobclickAgent("Recently_file")
        if (position < dirData.size) {
            AppMobclickAgent.onEvent(mContext, "Folder")
            FileListActivity.actionStart(mContext as Activity, dirData[position])
        } else {
            AppMobclickAgent.onEvent(mContext, "File")
            // Example: with 2 folders, position 5 opens docData[3].
            val filePosition = position - dirData.size
            if (BeanUtils.isEmpty(docData[filePosition].files)) {
                ToastHelper.showDefaultToast(getString(R.string.doc_open_file_null_error))
                return
            }
            when (docData[filePosition].type) {
                0 -> {
                    DocsDetailsActivity.actionStart(mContext as Activity, docData[filePosition])
                }
                15 -> {
                    val translate: DocEntity = docData[filePosition]
                    DocsDetailsActivity.actionStart(mContext as Activity, translate)
                }


                40 -> {
                    // localId is forced non-null with !!, so a document without one throws here.
                    ClearHandWritingDetailsActivity.actionStart(mContext as Activity,
                        docData[filePosition].localId!!)
                }
                3 -> {
                    val files = docData[filePosition].files
                    if (BeanUtils.isNotEmpty(files)) {
                        // The document's type is copied onto its first file before that file is
                        // passed to TranslateActivity.
                        files[0].type = docData[filePosition].type
                    }
                    TranslateActivity.actionStart(mContext as Activity,
                        docData[filePosition].files[0], false)
                }
                13 -> {
                    CertificateDetailActivity.actionStart(mContext as Activity,
                        docData[filePosition], false)
                }
                1 -> {
                    LiteracyDetailsActivity.actionStart(mContext as Activity,
                        docData[filePosition].files[0], false)
                }
                5,
                7,
                8,
                9,
                10,
                11,
                12,
                6 -> {
                    DocumentDetailActivity.actionStart(mContext as Activity,
                        docData[filePosition],
                        false)
                }
                14 -> {
                    TableDetailActivity.actionStart(mContext as Activity,
                        docData[filePosition],
                        false)
                }
                16 -> {
                    CropPageResultActivity.actionStart(mContext as Activity,
                        docData[filePosition],
                        false)
                }
                else -> {
                    val translate: DocEntity = docData[filePosition]
                    // Types 33 and 34 (PDF to long image and PDF to images in setFileTransfor's
                    // mapping) open PDFConverterImgActivity by localId. A converter document that
                    // is not of these types offers share/open only once its first file has a local
                    // filePath; until then, the loading-hint toast is shown. Non-converter
                    // documents of unlisted types do nothing.
                    if (translate.isConverterType) {
                        if (translate.type == 34 || translate.type == 33) {
                            PDFConverterImgActivity.actionStart(requireActivity(),
                                translate.localId)
                        } else {
                            // Clears greenDAO's cached to-many list, so files is read from the
                            // database again and picks up a path saved after the first load.
                            translate.resetFiles()
                            val files = translate.files
                            if (files.isNotEmpty() && files[0].filePath != null) {
                                showPopup(mContext,
                                    ConverteronClickDialog(mContext,
                                        translate.name,
                                        object : ConverteronClickDialog.DialogCallbark {
                                            override fun onShare() {
                                                shareFilePath(lifecycleActivity!!,
                                                    files[0].filePath!!)
                                            }

                                            override fun onOpen() {
                                                shareFilePath(lifecycleActivity!!,
                                                    files[0].filePath!!)
                                            }

                                        }), true)
                            } else {
                                ToastHelper.showDefaultToast(getString(R.string.conver_loading_hint))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fragments switched with show/hide get this call instead of onResume, so the list and
     * notification banner are refreshed when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updataDoc()
            loadNotfiyBanner()
        }
    }

    override fun onResume() {
        super.onResume()
        checkCoupon7()
        loadNotfiyBanner()
        // While hidden, the list is left alone; onHiddenChanged reloads it when the fragment is
        // shown.
        if (!isHidden) updataDoc()
    }

    override fun onDestroy() {
        // Stops the polling timer, so onTick no longer calls the presenter after the fragment is
        // destroyed.
        mConverterDownTimer?.cancel()
        mConverterDownTimer = null
        super.onDestroy()
    }

    /**
     * Asks for coupon 7 only when the user is not VIP, App's isCameraTake is set, the stored
     * vip_couple_type is 0 and the config allows it. The type is read fresh from preferences
     * rather than from mVipCoupleType.
     */
    private fun checkCoupon7() {
        val couponType = SharedPreferencesHelper.get("vip_couple_type", 0)
        if (!checkUserVip(false) && (App.getInstance().isCameraTake)
            && couponType == 0 && UserModeConfig.getInstance().getIsShowCouple7()
        ) {
            mPresenter.getCoupons(COUPLE7)
        }
    }

    /**
     * Events arrive on the main thread. Both conversion events hand path or URLs and converterType
     * to the presenter, which answers through setFileTransfor or setImageTransform.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: EventMessage<Any?>) {
        when (messageEvent.code) {
            Constants.EventCode.MAIN_UPDATA_CONVERTER -> {
                val addFileInfo: AddFileInfo =
                    messageEvent.data as AddFileInfo
                LogUtils.json(addFileInfo)
                mPresenter.fileTransfor(addFileInfo.path, addFileInfo.converterType)
            }
            Constants.EventCode.MAIN_UPDATA_IMG_CONVERTER -> {
                val addFileInfo: AddFileInfo =
                    messageEvent.data as AddFileInfo
                mPresenter.imageTransform(addFileInfo.fileUrls, addFileInfo.converterType)
            }
            Constants.EventCode.GET_COUPON_9 -> {

                // Unchecked cast. setCoupons later reads the "store" and "way" entries as
                // ProductEntity and PayWayEntity.
                mCoupon9PayData = messageEvent.data as MutableMap<String, Any>

                // The no-argument Handler uses the current thread's looper, which is the main
                // thread under ThreadMode.MAIN. The coupon 9 request is sent after 1 s.
                Handler().postDelayed({
                    mPresenter.getCoupons(COUPLE9)
                }, 1000)
            }
            Constants.EventCode.GET_COUPON_9_QUERY_ORDER -> {
                // Runs only after an onOrder callback has stored an order number.
                if (!TextUtils.isEmpty(orderNo)) mPresenter.queryCoupon9Order(orderNo)
            }
            Constants.EventCode.MAIN_UPDATA_IMG_FILE_TO_FILE -> {
                val converterEntity: ImageToFileEntity =
                    messageEvent.data as ImageToFileEntity
                // Maps the document type to the presenter's code: Excel 2, PDF 4, anything else 1.
                // setImageFileTransfor maps those codes back to 51, 52 and 50.
                val type = when (converterEntity.docType) {
                    DocEntity.TYPE_IMG_TO_EXECL -> {
                        2
                    }
                    DocEntity.TYPE_IMG_TO_PDF -> {
                        4
                    }
                    else -> {
                        1
                    }
                }
                mPresenter.addImageFileTransfor(converterEntity.files, type, converterEntity.fileName)
            }
            else -> {

            }
        }
    }


    /**
     * The single conversion poller. It is null whenever no polling is running, which lets
     * startPostConverterToken create a new one.
     */
    var mConverterDownTimer: CountDownTimer? = null

    override fun initObserver() {
        // Any DocEntity published here, for example by setDocEntityLiveData, reloads the whole
        // list.
        ConverterEventLiveData.getInstance().docEntity.observe(this) {
            updataDoc()
        }
    }

    /**
     * 插入转换文件
     */
    private fun insertConverterFile(tokenId: String, docName: String, docType: Int) {
        // Stores a placeholder for a server conversion: a DocEntity in the converter folder with
        // syncType 3 and fileCount 1, plus one NewFileEntity. Both carry CONVERTER_DB_NAME +
        // tokenId, the DocEntity in user_id and the file in name. The poller strips that prefix
        // from file names to recover tokens, and setFileurlList matches documents by user_id.
        val createTime = System.currentTimeMillis()
        val docDao =
            DaoManager.getInstance().daoSession!!.docEntityDao
        val docEntity = DocEntity()
        docEntity.name = docName
        docEntity.createTime = createTime
        docEntity.updateTime = createTime
        docEntity.syncType = 3
        docEntity.type = docType
        docEntity.fileCount = 1
        docEntity.folderLocalId = DbFolderManager.getConverterDir()
        docEntity.user_id = ConverterConstants.CONVERTER_DB_NAME + tokenId //此字段有固定标识
        // insertOrReplace returns the row id. The file row is created only when that id is not -1.
        val resultId = docDao.insertOrReplace(docEntity)
        if (resultId != -1L) { //创建DOC FILE
            val fileDao =
                DaoManager.getInstance().daoSession!!.newFileEntityDao
            val fileEntity = NewFileEntity()
            fileEntity.createTime = createTime
            fileEntity.docLocalId = resultId
            fileEntity.updateTime = createTime
            fileEntity.syncType = 3
            fileEntity.name = ConverterConstants.CONVERTER_DB_NAME + tokenId
            fileDao.insertInTx(fileEntity)
        }
    }

    private lateinit var mPresenter: HomeContract.Presenter
    /**
     * The presenter hands itself to the view here, and every later mPresenter call depends on this
     * assignment.
     */
    override fun setPresenter(presenter: HomeContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setErrorMessage(errorMessage: ErrorMessage) {
        // Errors from the presenter are passed to the base class's handleErrorAction.
        handleErrorAction(errorMessage)
    }

    /**
     * 文件格式转换
     */
    override fun setFileTransfor(tokenId: String, filePath: String, type: String) {
        // The presenter has returned a token for a started conversion. The type string maps to
        // document types 30 to 35, and an unknown string returns before any placeholder or polling
        // is created. Example: "report.pdf" becomes "report_" followed by the current time string.
        mTokenId = tokenId
        val converterType = when (type) {
            "application_pdf_to_word" -> {
                30
            }
            "application_pdf_to_excel" -> {
                31
            }
            "application_pdf_to_ppt" -> {
                32
            }
            "application_pdf_to_long_chart" -> {
                33
            }
            "application_pdf_to_img" -> {
                34
            }
            "application_word_to_pdf" -> {
                35
            }
            else -> {
                -1
            }
        }
        if (converterType == -1) return
        insertConverterFile(tokenId,
            FileUtils.getFileNameNoExtension(filePath) + "_" + TimeUtils.millis2String(
                System.currentTimeMillis()),
            converterType)
        // Has no effect if a poller is already running, so several conversions share one timer.
        startPostConverterToken()
    }

    /**
     * 图片转WORD
     */
    override fun setImageTransform(tokenId: String, type: String) {
        // Image-to-Word always gets document type 50, named from a string resource plus the
        // current time.
        mTokenId = tokenId
        insertConverterFile(tokenId,
            getString(R.string.common_application_img_to_word) + "_" + TimeUtils.millis2String(
                System.currentTimeMillis()),
            50)
        startPostConverterToken()
    }

    /**
     * 开始查询是否转换成功
     */
    private fun startPostConverterToken() {
        if (mConverterDownTimer == null) {
            // Integer.MAX_VALUE ms is about 24.8 days, so this timer ticks every 5 s until
            // queryConverterFileUrl or onDestroy cancels it. The null check keeps a single poller however many
            // conversions are started.
            mConverterDownTimer = object : CountDownTimer(Integer.MAX_VALUE.toLong(), 5 * 1000) {
                // Every 5 s, queryConverterFileUrl checks the pending files. onFinish is empty
                // because the timer is stopped by cancel, not by running out.
                override fun onTick(millisUntilFinished: Long) {
                    LogUtils.a("查询")
                    queryConverterFileUrl()
                }

                override fun onFinish() {
                }
            }.start()
        }
    }

    /**
     * 查询转换文件是否可下载
     */
    private fun queryConverterFileUrl() {
        // Collects files that have no ossPath yet and strips CONVERTER_DB_NAME from their names to
        // get tokens. Example: CONVERTER_DB_NAME + "abc" gives "abc". With none pending, the timer
        // is cancelled and set to null, so the next conversion starts a new one.
        val files = DbNewFilemanager.queryConverterOssPathisNull()
        if (BeanUtils.isEmpty(files)) {
            mConverterDownTimer?.cancel()
            mConverterDownTimer = null
            return
        } else {
            val tokenList = files.map {
                it.name.replace(ConverterConstants.CONVERTER_DB_NAME, "")
            }
            LogUtils.json(tokenList)
            mPresenter.getFileurlList(tokenList)
        }
    }

    override fun setFileurlList(listEntity: MutableList<FileurlListEntity>) {
        //根据Token改变文件状态
        if (!BeanUtils.isEmpty(listEntity)) {
            val userIds =
                listEntity.map { ConverterConstants.CONVERTER_DB_NAME + it.token }
            val docs =
                DbDocManager.queryDocConvertList(userIds)
            listEntity.forEach { fileEntity ->
                when (fileEntity.status) {
                    "Failed" -> {
                        val doc =
                            docs.firstOrNull { it.user_id == ConverterConstants.CONVERTER_DB_NAME + fileEntity.token }
                        doc?.let { docEntity ->
                            DbDocManager.deleteByKey(docEntity.localId, false)
                            val emptyEntity = DocEntity()
                            emptyEntity.type = -1
                            emptyEntity.user_id = docEntity.user_id
                            setDocEntityLiveData(emptyEntity)
                            val hintView = ConvertFailedHintView(lifecycleActivity)
                            hintView.showConvertFailed(docEntity.name,
                                object : ConvertFailedHintView.ProxyClick {
                                    override fun onClickSpan() {
                                        lifecycleActivity?.let {
                                            FileConverterActivity.actionStart(requireActivity())
                                        }
                                    }
                                })
                            mViewBind.llNotifyRoot.addView(hintView)
                        }
                    }
                    "Done" -> {
                        val docEntity = docs.firstOrNull {
                            it.user_id == ConverterConstants.CONVERTER_DB_NAME + fileEntity.token
                        }
                        docEntity?.let { doc ->
                            if (doc.isConverterType) {
                                if (!fileEntity.fileUrl.isNullOrEmpty()) {
                                    // A single result URL is saved on the first file, then
                                    // downloaded into the app cache. setFilePath finishes the job.
                                    doc.files[0].ossPath = fileEntity.fileUrl
                                    DaoManager.getInstance().daoSession!!.newFileEntityDao.updateInTx(
                                        doc.files[0])
                                    //下载文件
                                    mPresenter.downFile(fileEntity.fileUrl!!,
                                        AppFileCacheUtils.getFilePath("file",
                                            "." + fileEntity.fileUrl!!.split(".").last()))
                                } else if (!fileEntity.imageUrls.isNullOrEmpty()) { //图片类型
                                    // For image results, the first URL goes on the existing file,
                                    // and each further URL gets a new NewFileEntity linked by
                                    // docLocalId.
                                    fileEntity.imageUrls.forEachIndexed { index, _ ->
                                        if (index == 0) {
                                            doc.files[0].ossPath = fileEntity.imageUrls[0]
                                            DaoManager.getInstance().daoSession!!.newFileEntityDao.updateInTx(
                                                doc.files[0])
                                        } else {
                                            val fileDao =
                                                DaoManager.getInstance().daoSession!!.newFileEntityDao
                                            val newFile = NewFileEntity()
                                            val createTime = System.currentTimeMillis()
                                            newFile.createTime = createTime
                                            newFile.docLocalId = doc.localId
                                            newFile.updateTime = createTime
                                            // Each extra file is named after its creation time in
                                            // ms, so files created in the same millisecond share a
                                            // name.
                                            newFile.name = createTime.toString()
                                            newFile.ossPath = fileEntity.imageUrls[index]
                                            newFile.syncType = 3
                                            fileDao.insertInTx(newFile)
                                        }
                                    }
                                    // Image results are published here. Single-file results are
                                    // published after the download, in setFilePath.
                                    setDocEntityLiveData(doc)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called once a download has finished. The database write happens on the calling thread, and
     * the view work is moved to the UI thread. All hints, failure hints included, are cleared
     * before the success hint is added. The document is found through the file path's docLocalId.
     */
    override fun setFilePath(url: String, filePath: String) {
        DbNewFilemanager.updateSaveConverterFile(url, filePath)
        ThreadUtils.runOnUiThread {
            LogUtils.d("下载完成" + filePath)
            mViewBind.llNotifyRoot.removeAllViews()
            //更新文件状态
            val doc =
                DbDocManager.queryDocKey(DbNewFilemanager.queryNewFilePath(filePath).docLocalId)
            setDocEntityLiveData(doc)
            val hintView = ConvertSucceedHintView(lifecycleActivity)
            hintView.showConvertSucceed(doc.name, object : ConvertSucceedHintView.ProxyClick {
                override fun onClickSpan() {
                    mViewBind.llNotifyRoot.removeView(hintView)
                }
            })
            mViewBind.llNotifyRoot.addView(hintView)
        }
    }

    /*****************------------------ 优惠券 ------------------*******************/
    /**
     * 老用户优惠券KEY
     */
    private val COUPLE5 = "couple5"

    /**
     * 老用户优惠券判断是VIP用户
     */
    private val COUPLE6 = "couple6"

    /**
     * 未使用完产品
     */
    private val COUPLE7 = "couple7"

    /**
     * Request key for coupon 9, echoed back as the scheme in setCoupons.
     */
    private val COUPLE9 = "couple9"

    /**
     * In-memory copy of vip_couple_type, read when the fragment is constructed. setCoupons and
     * saveCoupon7 update both this field and the preference. Values tested in this class are 0, 1,
     * 3, 4, 5, 6, 7 and 8.
     */
    var mVipCoupleType =
        SharedPreferencesHelper.get("vip_couple_type", 0) as Int
    /**
     * Ignores empty responses and responses that arrive while detached, and uses only the first
     * coupon. A COUPLE9 response with no stored pay data falls to the last branch and is treated
     * as coupon 6.
     */
    override fun setCoupons(coupons: CouponsEntity, scheme: String) {
        if (BeanUtils.isEmpty(coupons)
            || BeanUtils.isEmpty(coupons.payCoupons) || lifecycleActivity == null
        ) {
            return
        } else {
            val coupon = coupons.payCoupons[0]
            if (scheme == COUPLE9 && null != mCoupon9PayData) {
                val topActivity = ActivityUtils.getTopActivity()
                mCoupon9Dialog = Coupon9Dialog(topActivity,
                    coupon, mCoupon9PayData!!["store"] as ProductEntity,
                    mCoupon9PayData!!["way"] as PayWayEntity,
                    object : Coupon9Dialog.Coupon9Callbark {
                        override fun onOrder(order: String) {
                            (lifecycleActivity as MainActivity).mAppActivityLifecycleCallbacks.checkActivityName(
                                topActivity.localClassName)
                            this@MainFragment.orderNo = order
                        }

                        override fun showLoading() {

                        }

                        override fun dismissLoading() {

                        }

                    })
                showPopup(topActivity, mCoupon9Dialog!!)
                // The flag and the coupon, stamped with the current time, drive loadNotfiyBanner's
                // coupon 9 reminder.
                SharedPreferencesHelper.put("vip_couple_9_type", true)
                mPresenter.reportUserCoupon(9,
                    coupon.configJson.validTime.toInt())
                coupon.configJson.createTime = System.currentTimeMillis()
                SharedPreferencesHelper.put("vip_couple9_info", Gson().toJson(coupon))
            } else if (scheme == COUPLE7) {
                // For coupon 7, confirm and close both call saveCoupon7. Only confirm then opens
                // VIP purchase.
                showPopup(requireActivity(),
                    SaleRedPacketCoupons4Dialog(requireActivity(),
                        coupon,
                        object : SaleRedPacketCoupons4Dialog.SaleRedPacketCoupons4Callbark {
                            override fun onConfirm() { //领取优惠券
                                saveCoupon7(
                                    coupons.payCoupons[0],
                                    true)
                                AppMobclickAgent("Coupon_7_recieve")
                            }

                            override fun onClose() {
                                saveCoupon7(
                                    coupons.payCoupons[0],
                                    false)
                                AppMobclickAgent("Coupon_7_close")
                            }
                        }),
                    object : SimpleCallback() {})
            } else { // 优惠券5 优惠券6
                // Coupons 5 and 6 are reported, shown with first-time dialog type _1 or _3, and
                // saved with createTime set to now. initData uses that time to work out the
                // remaining validity on later launches.
                mPresenter.reportUserCoupon(if (scheme == COUPLE5) 5 else 6,
                    coupon.configJson.validTime.toInt())
                showCouponDiaolg(coupon,
                    if (scheme == COUPLE5) OldUserSaleRedPacketDialog.REDPACKETTYPE_1 else OldUserSaleRedPacketDialog.REDPACKETTYPE_3)
                mVipCoupleType = if (scheme == COUPLE5) 5 else 6
                SharedPreferencesHelper.put("vip_couple_type",
                    if (scheme == COUPLE5) 5 else 6)
                coupon.configJson.createTime = System.currentTimeMillis()
                SharedPreferencesHelper.put("vip_couple1_info", Gson().toJson(coupon))
            }
        }
    }

    /**
     * The presenter's acknowledgement of reportUserCoupon needs no action here.
     */
    override fun setReportUserCoupon() {}

    /**
     * Held so resultData can dismiss whichever purchase dialog led to the payment.
     */
    var commonBuyTypeCountDialog: CommonBuyTypeCountDialog? = null
    var orderNo = ""
    private var mCoupon9PayData: MutableMap<String, Any>? = null
    private var mCoupon9Dialog: Coupon9Dialog? = null
    /**
     * Shows the payment result. Success clears the tracked activity name, dismisses both purchase
     * dialogs, clears orderNo, posts CENTER_UPDATE and reloads user config. Dismiss clears the
     * name and orderNo and reloads config. Refresh queries the order again using the current
     * orderNo.
     */
    override fun resultData(data: PayResultEntity?) {
        if (BeanUtils.isEmpty(data)) {
            return
        }
        showPopup(ActivityUtils.getTopActivity(),
            PayStoreCountDialog(ActivityUtils.getTopActivity(),
                data!!,
                object : PayStoreCountDialog.PayStoreCountCallbark {
                    override fun onSucceed() {
                        AppMobclickAgent("Coupon9_buy_successful")
                        (lifecycleActivity as MainActivity).mAppActivityLifecycleCallbacks.cleanActivityName()
                        commonBuyTypeCountDialog?.dismiss()
                        mCoupon9Dialog?.let {
                            AppMobclickAgent("Coupon9_buy_successful")
                            it.dismiss()
                        }
                        orderNo = ""
                        EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.CENTER_UPDATE))
                        mPresenter.getUserConfig()
                    }

                    override fun onDismiss() {
                        (lifecycleActivity as MainActivity).mAppActivityLifecycleCallbacks.cleanActivityName()
                        orderNo = ""
                        mPresenter.getUserConfig()
                    }

                    override fun onRefresh() {
                        mPresenter.queryCoupon9Order(orderNo)
                    }
                },
                ""))
    }

    /**
     * 图片转换类型
     */
    override fun setImageFileTransfor(tokenId: String, type: Int, docName: String) {
        // Document type 51 for code 2, 52 for code 4, and 50 for anything else. The name comes
        // from the ImageToFileEntity in the event.
        mTokenId = tokenId
        val converterType = when (type) {
            2 -> {
                51
            }
            4 -> {
                52
            }
            else -> {
                50
            }
        }
        insertConverterFile(tokenId,
            docName,
            converterType)
        startPostConverterToken()
    }

    /**
     * Marks coupon 7 as taken in both memory and preferences. apply stamps the receipt time on the
     * caller's own PayCoupons object, and the result is saved under vip_couple1_info, the same key
     * coupons 5 and 6 use.
     */
    private fun saveCoupon7(payCoupons: PayCoupons, isTransPage: Boolean) {
        mVipCoupleType = 7
        val json = payCoupons.apply {
            //领取时间
            configJson.createTime = System.currentTimeMillis()
        }

        SharedPreferencesHelper.put("vip_couple_type",
            7)
        SharedPreferencesHelper.put("vip_couple1_info", Gson().toJson(json))
        if (isTransPage) {
            LanguageActivityManager.buyVipActivityStart(lifecycleActivity as Activity?, null)
        }
    }

    /**
     * 旧优惠券展示
     */
    private fun showCouponDiaolg(coupons: PayCoupons, type: Int) {
        // Confirm opens VIP purchase from the top activity, and close does nothing.
        // requireActivity throws if the fragment is detached.
        showPopup(requireActivity(),
            OldUserSaleRedPacketDialog(requireActivity(),
                coupons,
                type,
                object : OldUserSaleRedPacketDialog.SaleRedPacketPriceCallbark {
                    override fun onConfirm() {
                        LanguageActivityManager.buyVipActivityStart(ActivityUtils.getTopActivity(), null)
                    }

                    override fun onClose() {
                    }
                }))
    }

    private fun setDocEntityLiveData(docEntity: DocEntity) {
        // Publishes only results for the latest token. Example: if mTokenId is "b", a finished
        // conversion for "a" is not published, and the list then waits for onResume or
        // onHiddenChanged to reload.
        if (ConverterConstants.CONVERTER_DB_NAME + mTokenId == docEntity.user_id) { //刷新当前界面
            ConverterEventLiveData.getInstance().docEntity.value = docEntity
        }
    }

    override fun isRegisterEventBus(): Boolean {
        // Returning true opts this fragment into the base class's EventBus registration, which
        // onMessageEvent relies on.
        return true
    }
}
