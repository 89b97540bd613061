/*
 * Runs the membership purchase screen: a banner, product price tiles, payment methods, purchase
 * notes and member reviews, plus order creation and payment. The presenter calls back into this
 * view (setDataPrice, orderData, resultData, setCoupons and others), which fill the shared lists
 * storeData and payWayData; the user's choices live in the indexes selectedProduce and
 * selectedPayWay. Coupon state (mVipCoupleType, mPayCoupons, mPayCoupons9) is partly saved in
 * SharedPreferences. It decides whether the sale bar replaces the plain buy button and which
 * coupon id goes with an order. Payment runs either in a web page or through the WeChat SDK, and
 * the result is fetched in onResume from the saved orderNo. Pressing back may offer a coupon, a
 * retention dialog or a questionnaire instead of closing.
 */
package com.solvodor.scanner.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.adapter.CommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.image.GlideUtil;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.MyBannerImageAdapter;
import com.solvodor.scanner.adapter.VipApplyCoupon8Adapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.ActivityListEntity;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BannerImageEntity;
import com.solvodor.scanner.entity.CouponsEntity;
import com.solvodor.scanner.entity.DescListEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.FactorsTypeListEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.MemberFeedbackEntity;
import com.solvodor.scanner.entity.OrderEntity;
import com.solvodor.scanner.entity.PayCoupons;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.PayWayEntity;
import com.solvodor.scanner.entity.ProductEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.entity.UserMaterialEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.solvodor.scanner.presenter.user.UserPresenter;
import com.solvodor.scanner.ui.center.BindAccountActivity;
import com.solvodor.scanner.ui.login.VipLoginActivity;
import com.solvodor.scanner.ui.webview.CommonH5Actvity;
import com.solvodor.scanner.ui.xpop.coupon.Coupon8Dialog;
import com.solvodor.scanner.ui.xpop.sale.SaleBackHintDialog;
import com.solvodor.scanner.ui.xpop.sale.SaleRedPacketBuyDialog;
import com.solvodor.scanner.ui.xpop.sale.SaleRedPacketCoupons4Dialog;
import com.solvodor.scanner.ui.xpop.sale.SaleRedPacketPriceDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.ArithUtil;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.solvodor.scanner.widgets.VipCouponView;
import com.solvodor.scanner.widgets.dialog.PayResultDialog;
import com.solvodor.scanner.widgets.dialog.PopupQuestionListDialog;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements UserContract.MemberView, so each presenter response arrives through one of the
 * overridden set/data methods below. It is its own click listener for the back, buy, sale-bar pay
 * and partner-benefit views.
 */
public class MemberActivity extends BaseActivity implements UserContract.MemberView, View.OnClickListener {
    private UserContract.Presenter mPresenter;
    private ImageView mIvThirdCooperateIcon;
    private AdContentEntity mAdContentEntity;
    private CommonAdapter<ProductEntity> adapter;
    private LinearLayout mLlCoupon8Root;
    private CheckBox cbMemberProtocol;
    private LinearLayout llMemberProtocol;
    private TextView tvMemberProtocol;

    private Banner viewBanner;
    private CircleIndicator viewIndicator;
    private RecyclerView mRlvCoupon8List;
    private LinearLayout mLlThirdCooperateRoot;
    private LinearLayout mLlSaleBottomRoot;
    private TextView mTvThirdCooperateTime;
    /**
     * Only one timer is kept; setUserMaterial cancels the previous one before starting a new one,
     * and onDestroy cancels it.
     */
    private CountDownTimer mThirdCooperateCountDownTimer;
    private TextView mTvSaleBottomBuyPrice;
    private TextView mTvSaleBottomOldPrice;
    private TextView mTvSaleBottomPrice;
    private TextView mTvSaleBottomPay;
    private VipCouponView mViewVipCoupon;
    private VipCouponView mViewVipCoupon9;
    /**
     * Coupon in effect for the current offer: a red packet (types 1, 3, 4), the selected 80%
     * coupon (type 8), or the first coupon of the latest getCoupons response.
     */
    private PayCoupons mPayCoupons;
    /**
     * Separate coupon read from the "vip_couple9_info" preference; when present, it takes priority
     * for 30-quantity products in the sale bar and in order creation.
     */
    private PayCoupons mPayCoupons9;
    private MemberEntity memberEntity;
    private TextView mTvBuy;
    private List<ProductEntity> storeData = new ArrayList<>();
    private CommonAdapter<PayWayEntity> payWayAdapter;
    private List<PayWayEntity> payWayData = new ArrayList<>();
    /**
     * Index into storeData of the highlighted product; it is not reset when setDataPrice replaces
     * the list.
     */
    private int selectedProduce = 0;
    /**
     * Index into payWayData of the chosen payment method.
     */
    private int selectedPayWay = 0;
    /**
     * True after onResume re-queries an order, so a still-unpaid order shows result state 0. It is
     * set false when the user asks to re-check from the result dialog, and then an unpaid result
     * shows state 2 instead.
     */
    private boolean flog = true;
    /**
     * Set when an order is created, so onResume can query its status after the user returns from
     * the payment page or app; cleared when the result dialog is closed with tag 1.
     */
    private String orderNo;
    private String payUrl;
    private PayResultDialog payResultDialog;
    private List<Integer> equityColor = new ArrayList<>();
    private CommonAdapter<MemberFeedbackEntity> memberFeedbackAdapter;
    private List<MemberFeedbackEntity> memberFeedbackEntities = new ArrayList<>();
    //vip页面相关打点
    private String VIP_PAGE = "vip_page";
    /**
     * These event names get the vipMobAgent extra as a prefix in initView, so the same page
     * reports under a separate name per entry point.
     */
    private String VIP_PAGE_BUY = "vip_page_buy";
    private String VIP_PAGE_BUY_SUCCESSFUL = "vip_page_buy_successful";
    private UserMaterialEntity mUserMaterial;
    /**
     * Active coupon type: 0 means none. setCoupons sets 1 or 4, showVipCouple3 sets 3 and the
     * Coupon8Dialog sets 8. The value is restored from "vip_couple_type" in initData.
     */
    private int mVipCoupleType;
    /**
     * Whether the type-4 coupon was accepted; for type 4 the sale bar only shows when this is
     * true. It is restored from "vip_couple4_type", default true.
     */
    private boolean mVipCouple4Type;
    private VipApplyCoupon8Adapter mVipApplyCoupon8Adapter;
    private UserEntity mUserEntity;


    /**
     * A user who is not logged in is sent to the login screen and this activity is not started; an
     * empty vipMobAgent adds no extra.
     */
    public static void actionStart(Activity context, String vipMobAgent) {
        if (!UserModeConfig.getInstance().isLogin()) {
            LanguageActivityManager.loginActivityStart(context);
            return;
        }
        Intent intent = new Intent(context, MemberActivity.class);
        if (!TextUtils.isEmpty(vipMobAgent)) {
            intent.putExtra("vipMobAgent", vipMobAgent);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The fixed "Thevippage" event is always sent; the VIP_PAGE event sent below carries the
        // optional prefix, e.g. "home_" turns "vip_page" into "home_vip_page".
        AppExtKt.AppMobclickAgent("Thevippage");
        //特定用户统计
        String vipMobAgent = getIntent().getStringExtra("vipMobAgent");
        if (!TextUtils.isEmpty(vipMobAgent)) {
            VIP_PAGE = vipMobAgent + VIP_PAGE;
            VIP_PAGE_BUY = vipMobAgent + VIP_PAGE_BUY;
            VIP_PAGE_BUY_SUCCESSFUL = vipMobAgent + VIP_PAGE_BUY_SUCCESSFUL;
        }
        AppExtKt.AppMobclickAgent(VIP_PAGE);
        // Created with this view only; mPresenter is assigned when setPresenter is called, and
        // initData, onResume and the click handlers all depend on it.
        new UserPresenter(this);
        initEquityColor();
        viewBanner = findViewById(R.id.view_banner);
        viewIndicator = findViewById(R.id.view_indicator);
        RecyclerView mVipStoreList = findViewById(R.id.mVipStoreList);
        initBanner();
        mVipStoreList.setHasFixedSize(true);
        mVipStoreList.setNestedScrollingEnabled(false);
        // Product tiles take prices as strings divided by 100. The struck-out original price is
        // passed 2 as the last ArithUtil.div argument and the current price is passed 0, so 9900
        // becomes roughly 99.00 and 99.
        adapter = new CommonAdapter<ProductEntity>(this, R.layout.item_vip_type, storeData) {
            @Override
            public void convert(ViewHolder holder, ProductEntity entity, int position) {
                LogUtils.json(entity);
                TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
                TextView ivType = holder.getView(R.id.iv_type);
                RelativeLayout layItem = holder.getView(R.id.layout_item);

                // The selected frame comes from selectedProduce, so every change to that index
                // must be followed by notifyDataSetChanged to move the highlight.
                if (position == selectedProduce) {
                    layItem.setBackgroundResource(R.drawable.stroke_corner_green_select);
                } else {
                    layItem.setBackgroundResource(R.drawable.stroke_corner_green_unselect);
                }
                // An empty intro hides the label view instead of leaving a blank tag.
                if (entity.getIntro().isEmpty()) {
                    ivType.setVisibility(View.GONE);
                } else {
                    ivType.setVisibility(View.VISIBLE);
                    ivType.setText(entity.getIntro());
                }

                tvOriginalPrice.setText("原价: ¥ " + ArithUtil.div(entity.getInitialPrice(), "100", 2));
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线;
                tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿

                holder.setText(R.id.tv_title, entity.getName());
                holder.setText(R.id.tv_price, "¥ " + ArithUtil.div(entity.getDiscountPrice(), "100", 0));
            }
        };

        // Three products per row.
        mVipStoreList.setLayoutManager(new GridLayoutManager(this, 3));
        mVipStoreList.setAdapter(adapter);
        adapter.setClickItemListener(new ClickItemListener() {
            @Override
            public void clickItem(View view, int position) {
                // A product tap refreshes the coupon-9 view only if that coupon is loaded and its
                // view is shown. It then re-applies the stored coupon, which may swap the buy
                // button for the sale bar at the new product's price.
                selectedProduce = position;
                adapter.notifyDataSetChanged();
                if (mPayCoupons9 != null && mViewVipCoupon9.getVisibility() == View.VISIBLE) {
                    mViewVipCoupon9.showCoupon9(mPayCoupons9, selectedProduce);
                }
                isShowRedPacketPrice();
            }
        });

        RecyclerView mPayWayList = findViewById(R.id.mPayWayList);
        mPayWayList.setHasFixedSize(true);
        mPayWayList.setNestedScrollingEnabled(false);

        payWayAdapter = new CommonAdapter<PayWayEntity>(this, R.layout.item_member_payway, payWayData) {
            @Override
            public void convert(ViewHolder holder, final PayWayEntity entity, final int position) {
                TextView tvType = holder.getView(R.id.tv_content);
                tvType.setText(entity.getName());
                ImageView ivSelect = holder.getView(R.id.iv_state);
                holder.setImageUrl(R.id.iv_pay_type, entity.getImage());
                if (selectedPayWay == position) {
                    ivSelect.setImageResource(R.mipmap.icon_circler_green);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_coupon_unselect);
                }
            }
        };
        mPayWayList.setLayoutManager(new GridLayoutManager(this, 2));
        mPayWayList.setAdapter(payWayAdapter);
        payWayAdapter.setClickItemListener(new ClickItemListener() {
            @Override
            public void clickItem(View view, int position) {
                // Repeated taps on the chosen payment method do not redraw the list.
                if (selectedPayWay != position) {
                    selectedPayWay = position;
                    payWayAdapter.notifyDataSetChanged();
                }
            }
        });

        //购买须知
        RecyclerView mRecyclerView_buy_des = findViewById(R.id.mRecyclerView_buy_des);
        mRecyclerView_buy_des.setHasFixedSize(true);
        mRecyclerView_buy_des.setNestedScrollingEnabled(false);
        mRecyclerView_buy_des.setLayoutManager(new LinearLayoutManager(this));
        // The purchase notes come straight from UserModeConfig and are not refreshed by any later
        // response.
        mRecyclerView_buy_des.setAdapter(new CommonAdapter<String>(this, R.layout.item_single_text, UserModeConfig.getInstance().getVipBuyDesList()) {
            @Override
            public void convert(ViewHolder holder, String entity, int position) {
                holder.setText(R.id.tv_content, entity);
            }
        });

        RecyclerView mRecyclerView_feedback = findViewById(R.id.mRecyclerView_feedback);
        mRecyclerView_feedback.setHasFixedSize(true);
        mRecyclerView_feedback.setNestedScrollingEnabled(false);
        mRecyclerView_feedback.setLayoutManager(new LinearLayoutManager(this));
        memberFeedbackAdapter = new CommonAdapter<MemberFeedbackEntity>(this, R.layout.item_member_feedback, memberFeedbackEntities) {
            @Override
            public void convert(ViewHolder holder, MemberFeedbackEntity entity, int position) {
                holder.setImageUrCircle(R.id.iv_avatar, entity.getImage());
                holder.setText(R.id.tv_title, entity.getName());
                holder.setText(R.id.tv_des, entity.getContent());
                holder.setText(R.id.tv_autograph, entity.getPosition());

                FlowLayout mFlowLayout = holder.getView(R.id.mFlowLayout);
                // Rows are recycled, so tags added for an earlier review are removed before this
                // review's labels are added; a null or empty label list adds none.
                mFlowLayout.removeAllViews();

                for (int i = 0; BeanUtils.isNotEmpty(entity.getLabels()) && i < entity.getLabels().size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_feedback_tag, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText(entity.getLabels().get(i));
                    mFlowLayout.addView(view);
                }
            }
        };

        mRecyclerView_feedback.setAdapter(memberFeedbackAdapter);
        findViewById(R.id.layout_left).setOnClickListener(this);

        mTvBuy = findViewById(R.id.tv_buy);
        mTvBuy.setOnClickListener(this);
        mViewVipCoupon = findViewById(R.id.view_vip_coupon);
        mViewVipCoupon9 = findViewById(R.id.view_vip_coupon_9);
        mLlThirdCooperateRoot = findViewById(R.id.ll_third_cooperate_root);
        mIvThirdCooperateIcon = findViewById(R.id.iv_third_cooperate_icon);
        mTvThirdCooperateTime = findViewById(R.id.tv_third_cooperate_time);
        mLlThirdCooperateRoot.setOnClickListener(this);
        mLlSaleBottomRoot = findViewById(R.id.ll_sale_bottom_root);
        mTvSaleBottomBuyPrice = findViewById(R.id.tv_sale_bottom_buy_price);
        mTvSaleBottomOldPrice = findViewById(R.id.tv_sale_bottom_old_price);
        mTvSaleBottomPrice = findViewById(R.id.tv_sale_bottom_price);
        mTvSaleBottomPay = findViewById(R.id.tv_sale_bottom_pay);
        mTvSaleBottomPay.setOnClickListener(this);
        //赠送八折券
        mLlCoupon8Root = findViewById(R.id.ll_coupon_8_root);
        mRlvCoupon8List = findViewById(R.id.rlv_coupon_8_list);

        cbMemberProtocol = findViewById(R.id.cb_member_protocol);
        llMemberProtocol = findViewById(R.id.ll_member_protocol);
        tvMemberProtocol = findViewById(R.id.tv_member_protocol);

        // The agreement row shows only for status above 1, and status 3 pre-ticks it. When it is
        // hidden, the buy handlers skip the agreement check.
        int isShow = UserModeConfig.getInstance().getAgreementStatus();//大于1显示，3：默认勾选
        if (isShow > 1) {
            llMemberProtocol.setVisibility(View.VISIBLE);
            if (isShow == 3) {
                cbMemberProtocol.setChecked(true);
            }
        } else {
            llMemberProtocol.setVisibility(View.GONE);
        }

        tvMemberProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonH5Actvity.actionStart(MemberActivity.this, UserModeConfig.getInstance().getAgreementUrl(), "会员服务条款");
            }
        });
    }


    /**
     * Eight bundled images with no link. The banner starts at position 5 and uses a gallery effect
     * with arguments 30 and 0.
     */
    private void initBanner() {
        List<BannerImageEntity> data = new ArrayList<>();
        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_5, null, 0));
        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_6, null, 0));
        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_7, null, 0));
        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_8, null, 0));

        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_1, null, 0));
        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_2, null, 0));
        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_3, null, 0));
        data.add(new BannerImageEntity(R.mipmap.icon_vip_banner_4, null, 0));

        viewBanner.setStartPosition(5);
        viewBanner.setAdapter(new MyBannerImageAdapter(data, false));
        viewBanner.setIndicator(viewIndicator, false);
        viewBanner.setBannerGalleryEffect(30, 0);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarColorUtil.StatusBarLightMode(this);
    }

    /**
     * Reads the cached user stored under id 1000. If it is missing or has no createdTime, it shows
     * a progress dialog and asks the presenter to refresh the user, and setUserInfo then calls
     * initData again. Otherwise it loads partner material, prices and reviews, restores the coupon
     * type and type-4 flag from preferences, and loads coupon 9.
     */
    @Override
    protected void initData() {
        //直接从数据库获取数据，避免不必要的刷新
        DbCacheManager<UserEntity> userEntityDbCacheManager = new DbCacheManager<>();
        mUserEntity = userEntityDbCacheManager.query(1000L);

        if (BeanUtils.isEmpty(mUserEntity) || mUserEntity.getCreatedTime() == null) {
            showCommonSubmitDialog("");
            mPresenter.updateUserInfo(new HashMap<>());
            return;
        }

        // Prices are requested with argument 0; the tv_buy and sale-bar handlers request them the
        // same way when the lists are still empty.
        mPresenter.getUserMaterial();

        mPresenter.getPriceMessage(0);
        mPresenter.getMemberFeedBack();

        mVipCoupleType = (int) SharedPreferencesHelper.get("vip_couple_type", 0);
        mVipCouple4Type = (boolean) SharedPreferencesHelper.get("vip_couple4_type", true);
        isShowCoupon9();
    }

    /**
     * Re-reads the cached user each time, so the guest check before payment sees the latest stored
     * state, and updates mUserEntity as a side effect.
     */
    private UserEntity getUserEntity() {
        //直接从数据库获取数据，避免不必要的刷新
        DbCacheManager<UserEntity> userEntityDbCacheManager = new DbCacheManager<>();
        mUserEntity = userEntityDbCacheManager.query(1000L);
        LogUtils.json(mUserEntity);
        return mUserEntity;
    }

    /**
     * Re-applies the saved coupon from "vip_couple1_info". Nothing happens for type 0 or an empty
     * preference. Type 8 parses the preference as a CouponsEntity list for the 80% coupon list.
     * Other types parse it as one PayCoupons, but only for non-VIP users, and only while the
     * coupon is unexpired. Example: validTime 3600 s is 3,600,000 ms; if createTime was 1,000,000
     * ms ago, the remaining 2,600 s is written back into validTime before showRedPacketPrice.
     */
    private void isShowRedPacketPrice() {
        if (mVipCoupleType != 0) {
            String vipCouple1Info = (String) SharedPreferencesHelper.get("vip_couple1_info", "");
            if (TextUtils.isEmpty(vipCouple1Info)) return;
            if (mVipCoupleType == 8) {
                //8折券
                mLlCoupon8Root.setVisibility(View.VISIBLE);
                mVipApplyCoupon8Adapter = new VipApplyCoupon8Adapter();
                CouponsEntity couponsEntity = GsonUtils.fromJson(vipCouple1Info, CouponsEntity.class);
                mVipApplyCoupon8Adapter.setNewInstance(couponsEntity.getPayCoupons());
                mRlvCoupon8List.setLayoutManager(new LinearLayoutManager(this));
                mRlvCoupon8List.setAdapter(mVipApplyCoupon8Adapter);
                mViewVipCoupon.setVisibility(View.GONE);
                upDataCoupon8UI();
            } else if (!UserModeConfig.getInstance().isVipUser()) {
                //非vip用户 显示红包
                mLlCoupon8Root.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(vipCouple1Info)) {
                    PayCoupons payCoupons = GsonUtils.fromJson(vipCouple1Info, PayCoupons.class);
                    long expirationTime = payCoupons.getConfigJson().getValidTime() * 1000L;
                    long time = System.currentTimeMillis() - payCoupons.getConfigJson().getCreateTime();
                    // An expired coupon shows nothing and leaves mPayCoupons as it was.
                    if (time < expirationTime) {
                        mPayCoupons = payCoupons;
                        payCoupons.getConfigJson().setValidTime((expirationTime - time) / 1000);
                        showRedPacketPrice();
                    }
                }
            }
        }
    }

    /**
     * Works only while the 80% list is visible and holds exactly two coupons. All selections are
     * cleared first. Product position 0 selects the second coupon, position 2 selects the first,
     * and any other position selects none, so mPayCoupons becomes null and the plain buy button
     * returns.
     */
    private void upDataCoupon8UI() {
        if (mLlCoupon8Root.getVisibility() == View.GONE) return;
        List<PayCoupons> data = mVipApplyCoupon8Adapter.getData();
        if (data.size() != 2) {
            return;
        }
        for (PayCoupons datum : data) {
            datum.setSelect(false);
        }
        int quantity = selectedProduce;
        if (quantity == 0) {
            PayCoupons payCoupons = data.get(1);
            payCoupons.setSelect(true);
            mPayCoupons = payCoupons;
        } else if (quantity == 2) {
            PayCoupons payCoupons = data.get(0);
            payCoupons.setSelect(true);
            mPayCoupons = payCoupons;
        } else {
            mPayCoupons = null;
        }
        mVipApplyCoupon8Adapter.notifyDataSetChanged();
        setBottomPirce();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("orderNo", "orderNo =" + orderNo);
        // A saved order means the user is back from the payment page or the WeChat app, so its
        // status is queried here and reported through resultData.
        if (StringUtils.isNotEmpty(orderNo)) {
            flog = true;
            mPresenter.queryOrder(orderNo);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Fails fast on a null presenter instead of failing later at the first mPresenter call.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage message) {
        // Closes any progress dialog opened before the failed request, then hands the error to the
        // base activity.
        dismissCommonSubmiDialog();
        handleErrorAction(message);
    }

    /**
     * Replaces both lists in place, because the adapters hold these same list objects. With no
     * coupon type, new users may be offered coupon 4; otherwise the stored coupon is re-applied
     * against the new prices.
     */
    @Override
    public void setDataPrice(MemberEntity entity) {
        if (BeanUtils.isEmpty(entity))
            return;
        memberEntity = entity;
        storeData.clear();
        storeData.addAll(entity.getPayPrices());
        adapter.notifyDataSetChanged();

        payWayData.clear();
        payWayData.addAll(entity.getPayWays());
        payWayAdapter.notifyDataSetChanged();

        if (mVipCoupleType == 0) {
            checkCoupons4();
        } else {
            isShowRedPacketPrice();
        }
    }

    /**
     * Loads coupon 9 only when "vip_couple_9_type" is true and its JSON is non-empty. If the
     * coupon's config says not to show it, both preferences are cleared so later visits do not
     * load it again.
     */
    private void isShowCoupon9() {
        boolean vip_couple_9_type = (boolean) SharedPreferencesHelper.get("vip_couple_9_type", false);
        String vip_couple9_info = (String) SharedPreferencesHelper.get("vip_couple9_info", "");

        if (vip_couple_9_type) {
            if (!TextUtils.isEmpty(vip_couple9_info)) {
                mPayCoupons9 = new Gson().fromJson(vip_couple9_info, PayCoupons.class);
                if (mPayCoupons9.getConfigJson().isShowCoupon9()) {
                    mViewVipCoupon9.showCoupon9(mPayCoupons9, selectedProduce);
                } else {
                    mPayCoupons9 = null;
                    SharedPreferencesHelper.put("vip_couple_9_type", false);
                    SharedPreferencesHelper.put("vip_couple9_info", "");
                }

            }
        }
    }

    /**
     * Stores orderNo and payUrl before anything else, so the analytics event and the query in
     * onResume can use them. A non-null payUrl opens the web payment page; otherwise the WeChat
     * SDK is registered with the order's app id and a PayReq is filled from payParam. The result
     * is not read here but from the order query when the screen resumes.
     */
    @Override
    public void orderData(OrderEntity entity) {
        orderNo = entity.getOrderNo();
        payUrl = entity.getPayUrl();
        orderClickAgent();

        if (payUrl != null) {
            PaymentWebActivity.actionStart(this, entity.getPayUrl());
        } else {
            //调起微信支付
            String appId = entity.getPayParam().getAppid();
            // The app id is also stored in UserModeConfig, so other code can reach the same WeChat
            // registration.
            UserModeConfig.getInstance().setWxAppId(appId);
            IWXAPI api = WXAPIFactory.createWXAPI(this, appId);

            api.registerApp(appId);
            PayReq request = new PayReq(); //调起微信APP的对象
            request.appId = entity.getPayParam().getAppid();  //微信支付分配的公众号id
            request.partnerId = entity.getPayParam().getPartnerid();  //微信支付分配的商户号
            request.prepayId = entity.getPayParam().getPrepayid();  //预支付订单号
            request.packageValue = entity.getPayParam().getPaypackage();
            request.nonceStr = entity.getPayParam().getNoncestr();//随机数
            request.timeStamp = entity.getPayParam().getTimestamp();  //时间戳
            request.sign = entity.getPayParam().getSign();  //签名
            api.sendReq(request);
        }
    }

    /**
     * Submit and finish events share one payload built from the selected product; amount is the
     * raw discount price string, not divided by 100.
     */
    private void orderClickAgent() {
        Map<String, String> map = new HashMap<>();
        ProductEntity entity = storeData.get(selectedProduce);
        map.put("userid", String.valueOf(mUserEntity.getId()));
        map.put("orderid", orderNo);
        map.put("item", entity.getName());
        map.put("amount", entity.getDiscountPrice());
        MobclickAgent.onEvent(this, "__submit_payment", map);
    }

    private void successPayAgent() {
        Map<String, String> map = new HashMap<>();
        ProductEntity entity = storeData.get(selectedProduce);
        map.put("userid", String.valueOf(mUserEntity.getId()));
        map.put("orderid", orderNo);
        map.put("item", entity.getName());
        map.put("amount", entity.getDiscountPrice());
        MobclickAgent.onEvent(this, "__finish_payment", map);
    }

    @Override
    public void resultData(PayResultEntity entity) {
        // The progress dialog may have been opened by the re-check path in the result dialog.
        dismissCommonSubmiDialog();
        showPayResultDialog(entity);
    }

    @Override
    public void setUserConfig(UserModeConfig config) {
        // The refreshed config is not used here; other screens are told through the event bus to
        // refresh the member centre.
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.CENTER_UPDATE));
    }

    @Override
    public void setFeedbackData(List<MemberFeedbackEntity> data) {
        // The old reviews are cleared before the new data is added.
        memberFeedbackEntities.clear();
        if (BeanUtils.isNotEmpty(data)) {
            memberFeedbackEntities.addAll(data);
            memberFeedbackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setActivityTakein() {
        mPresenter.getActivityList();
    }

    @Override
    public void setGooglePlay(String json) {

    }

    @Override
    public void setReportUserCoupon() {

    }

    @Override
    public void setActivityList(List<ActivityListEntity> data) {

    }

    @Override
    public void setDescList(List<DescListEntity> data) {

    }

    /**
     * The dialog and its listener are created once and reused for later results. Tag 0 re-queries
     * the order with flog false. Tag 1 clears orderNo so onResume stops querying it, then either
     * offers the 80% coupon for a 30-quantity product (when config allows) or sends guests to
     * account binding and closes.
     */
    private void showPayResultDialog(PayResultEntity result) {
        if (payResultDialog == null) {
            payResultDialog = new PayResultDialog(this);
            payResultDialog.setConfirmListener(new PayResultDialog.ConfirmListener() {
                @Override
                public void doConfirm(int tag) {
                    if (tag == 0) {
                        showCommonSubmitDialog("");
                        flog = false;
                        mPresenter.queryOrder(orderNo);
                    } else if (tag == 1) {
                        orderNo = "";
                        if (storeData.get(selectedProduce).getQuantity() == 30 && UserModeConfig.getUserModeConfig().getIsShowCouple8()) {
                            AppExtKt.showPopup(MemberActivity.this, new Coupon8Dialog(MemberActivity.this, new Coupon8Dialog.CallbackCoupon8() {
                                @Override
                                public void onDismiss() {
                                    // Accepting the 80% coupon switches to type 8, rebuilds the
                                    // coupon list from the saved info and notifies other screens.
                                    mVipCoupleType = 8;
                                    isShowRedPacketPrice();
                                    EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.GET_COUPON_8, ""));
                                }

                                @Override
                                public void onFinish() {
                                    finish();
                                }
                            })).show();
                        } else {
                            isGoBindActivity();
                            finish();
                        }
                    }
                    payResultDialog.dismiss();
                }
            });
        }


        // Order status 1 is success: a coupon-specific event for types 1 to 6, the finish event,
        // the success dialog with the product name, a config refresh and a brand update broadcast.
        if (result.getOrderStatus() == 1) {//支付成功
            switch (mVipCoupleType) {
                case 1:
                    AppExtKt.AppMobclickAgent("Coupon_1_buy_successful");
                    break;
                case 2:
                    AppExtKt.AppMobclickAgent("Coupon_2_buy_successful");
                    break;
                case 3:
                    AppExtKt.AppMobclickAgent("Coupon_3_buy_successful");
                    break;
                case 4:
                    AppExtKt.AppMobclickAgent("Coupon_4_buy_successful");
                    break;
                case 5:
                    AppExtKt.AppMobclickAgent("Coupon_5_buy_successful");
                    break;
                case 6:
                    AppExtKt.AppMobclickAgent("Coupon_6_buy_successful");
                    break;
            }
            successPayAgent();
            payResultDialog.setData(1, storeData.get(selectedProduce).getName());
            mPresenter.getUserConfig();

            AppExtKt.AppMobclickAgent(VIP_PAGE_BUY_SUCCESSFUL);
            AppExtKt.AppMobclickAgent("Thevippage_buy_successful");
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        } else {
            if (mVipCoupleType == 0) {
                // After a failed or pending payment with no coupon active, coupon 3 is requested.
                // setCoupons only stores it in mPayCoupons, and showVipCouple3 uses it when the
                // user later presses back.
                mPresenter.getCoupons(COUPLE3);
            }
            // Dialog state 0 is used only when the order is still unpaid (status 0) and the user
            // has not just re-checked it; every other case uses state 2.
            if (result.getOrderStatus() == 0 && flog) {
                payResultDialog.setData(0, null);
            } else {
                payResultDialog.setData(2, "zytest2019");
            }
        }
        // The dialog is not shown if the result arrives after the activity has died.
        if (ActivityUtils.isActivityAlive(this)) {
            payResultDialog.show();
        }
    }

    private void isGoBindActivity() {
        // Only guest accounts are sent to binding after payment.
        if (mUserEntity != null && mUserEntity.getIsGuest()) {
            BindAccountActivity.Companion.actionStart(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            // Each guard stops before an order is created: missing lists trigger a new price
            // request, a guest must log in first when config requires login before payment, and a
            // visible unticked agreement shows a toast. The coupon id is sent only for type 8 with
            // a selected coupon; otherwise it is null.
            case R.id.tv_buy:
                AppExtKt.AppMobclickAgent(VIP_PAGE_BUY);
                AppExtKt.AppMobclickAgent("Thevippage_buy");
                if (storeData == null || storeData.size() == 0 || payWayData == null || payWayData.size() == 0) {
                    mPresenter.getPriceMessage(0);
                    return;
                }
                if (UserModeConfig.getInstance().isTheLoginBeforePayment() && getUserEntity().getIsGuest()) {
                    //登录后支付
                    VipLoginActivity.Companion.actionStart(this);
                    return;
                }
                if (llMemberProtocol.getVisibility() == View.VISIBLE && !cbMemberProtocol.isChecked()) {
                    ToastUtils.showLong("请先阅读并同意会员服务条款!");
                    return;
                }
                mPresenter.creatOrder(storeData.get(selectedProduce).getId(), payWayData.get(selectedPayWay).getId(), getCoupom8Id());
                break;
            case R.id.tv_sale_bottom_pay:
                AppExtKt.AppMobclickAgent(VIP_PAGE_BUY);
                // Same guards as tv_buy, plus it needs mPayCoupons. For a 30-quantity product with
                // coupon 9 loaded, coupon 9's id is sent; otherwise mPayCoupons' id is sent.
                if (storeData == null || storeData.size() == 0 || payWayData == null || payWayData.size() == 0 || BeanUtils.isEmpty(mPayCoupons)) {
                    mPresenter.getPriceMessage(0);
                    return;
                }
                if (UserModeConfig.getInstance().isTheLoginBeforePayment() && getUserEntity().getIsGuest()) {
                    //登录后支付
                    VipLoginActivity.Companion.actionStart(this);
                    return;
                }
                if (llMemberProtocol.getVisibility() == View.VISIBLE && !cbMemberProtocol.isChecked()) {
                    ToastUtils.showLong("请先阅读并同意会员服务条款!");
                    return;
                }
                boolean showCoupon9 = storeData.get(selectedProduce).getQuantity() == 30 & mPayCoupons9 != null;
                if (showCoupon9) {
                    mPresenter.creatOrder(storeData.get(selectedProduce).getId(), payWayData.get(selectedPayWay).getId(), mPayCoupons9 == null ? null : mPayCoupons9.getId());
                } else {
                    mPresenter.creatOrder(storeData.get(selectedProduce).getId(), payWayData.get(selectedPayWay).getId(), mPayCoupons == null ? null : mPayCoupons.getId());
                }
                break;
            case R.id.ll_third_cooperate_root:
                AppExtKt.AppMobclickAgent("Benefits");
                // Nothing happens until both the material and its ad have arrived. Result 1 with
                // time left opens the ad link, result 2 only shows a toast, and other results only
                // log the tap.
                if (mUserMaterial == null || mAdContentEntity == null) return;
                if (mUserMaterial.getResult() == 1 && mUserMaterial.getValidTime() > 0) {
                    AppExtKt.AppMobclickAgent("Benefits_receive_vip");
                    CommonH5Actvity.actionStart(this, mAdContentEntity.getAdClickUrl(), mAdContentEntity.getAdTitle(), false, true);
                } else if (mUserMaterial.getResult() == 2) {
                    AppExtKt.AppMobclickAgent("Benefits_receive_novip");
                    ToastHelper.showDefaultToast("您还不是终身VIP，请先升级至终身VIP");
                }
                break;
        }
    }

    /**
     * Draws the red packet offer for the current product and refreshes the sale bar. The click
     * listener is attached once; tapping marks type 4 as accepted for this screen only (the
     * preference is not written) and shows the bar.
     */
    private void showRedPacketPrice() {
        mViewVipCoupon.showRedPacketPrice(mPayCoupons, selectedProduce, mVipCoupleType, mVipCouple4Type);
        setBottomPirce();
        if (mViewVipCoupon.getClickListener() == null) {
            mViewVipCoupon.setClickListener(new VipCouponView.CouponClickListener() {
                @Override
                public void onClick() {
                    AppExtKt.AppMobclickAgent("Coupon_4_receive");
                    MemberActivity.this.mVipCouple4Type = true;
                    setBottomPirce();
                }
            });
        }

    }

    /**
     * The sale bar shows when the product quantity is above 30, coupon 9 is loaded or the type is
     * 8. Within that, type 4 also needs acceptance and type 8 needs a selected coupon. When the
     * bar is hidden, the plain buy button shows and no prices are set.
     */
    private void setBottomPirce() {
        boolean isShow = false;
        if (storeData.get(selectedProduce).getQuantity() > 30 || mPayCoupons9 != null || mVipCoupleType == 8) {
            if (mVipCoupleType == 4) {//四世通
                isShow = mVipCouple4Type;
            } else if (mVipCoupleType == 8) {
                isShow = mPayCoupons != null;
            } else {
                isShow = true;
            }
        }

        if (isShow) {
            mLlSaleBottomRoot.setVisibility(View.VISIBLE);
            mTvBuy.setVisibility(View.GONE);
        } else {
            mLlSaleBottomRoot.setVisibility(View.GONE);
            mTvBuy.setVisibility(View.VISIBLE);
            return;
        }

        // Prices are in cents: discount minus coupon money, divided by 100. Example: discount
        // 19800 and money 3000 show ￥168, original 198 and 30 off. Coupon 9 is used for a
        // 30-quantity product when it is loaded, otherwise mPayCoupons.
        boolean flag = storeData.get(selectedProduce).getQuantity() == 30 & mPayCoupons9 != null;
        if (flag) {
            SpanUtils.with(mTvSaleBottomBuyPrice).append("￥").append(ArithUtil.div(ArithUtil.sub(storeData.get(selectedProduce).getDiscountPrice(), "" + mPayCoupons9.getMoney(), 0), "100", 0)).setFontSize(30, true).create();
            SpanUtils.with(mTvSaleBottomOldPrice).append("原价:" + ArithUtil.div(storeData.get(selectedProduce).getDiscountPrice(), "100", 0)).setStrikethrough().create();

            mTvSaleBottomPrice.setText("已减" + ArithUtil.div("" + mPayCoupons9.getMoney(), "100", 0) + "元");
        } else {
            SpanUtils.with(mTvSaleBottomBuyPrice).append("￥").append(ArithUtil.div(ArithUtil.sub(storeData.get(selectedProduce).getDiscountPrice(), "" + mPayCoupons.getMoney(), 0), "100", 0)).setFontSize(30, true).create();
            SpanUtils.with(mTvSaleBottomOldPrice).append("原价:" + ArithUtil.div(storeData.get(selectedProduce).getDiscountPrice(), "100", 0)).setStrikethrough().create();

            mTvSaleBottomPrice.setText("已减" + ArithUtil.div("" + mPayCoupons.getMoney(), "100", 0) + "元");
        }

    }

    @Override
    public void setCoupons(CouponsEntity couponListEntity, String couple) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(couponListEntity) || BeanUtils.isEmpty(couponListEntity.getPayCoupons())) return;

        mPayCoupons = couponListEntity.getPayCoupons().get(0);
        if (mPayCoupons != null && BeanUtils.isNotEmpty(mPayCoupons)) {
            // Coupon 1 is saved as type 1 and shown against the first product; confirming
            // re-applies it to the page from the saved preference.
            if (couple.equals(COUPLE1)) {
                mVipCoupleType = 1;
                saveVipCoupleInfo();
                ProductEntity entity = storeData.get(0);
                AppExtKt.showPopup(MemberActivity.this, new SaleRedPacketPriceDialog(MemberActivity.this, mPayCoupons, entity, new SaleRedPacketPriceDialog.SaleRedPacketPriceCallbark() {
                    @Override
                    public void onConfirm() {
                        isShowRedPacketPrice();
                    }

                    @Override
                    public void onClose() {

                    }
                }));

            } else if (couple.equals(COUPLE4)) {
                //四世通
                AppExtKt.showPopup(MemberActivity.this, new SaleRedPacketCoupons4Dialog(MemberActivity.this, mPayCoupons, new SaleRedPacketCoupons4Dialog.SaleRedPacketCoupons4Callbark() {
                    // Accepting and closing both record type 4; only the acceptance flag differs,
                    // and that flag decides whether the sale bar shows.
                    @Override
                    public void onConfirm() {
                        setCouple4Info(true);
                        AppExtKt.AppMobclickAgent("Coupon_4_receive");
                    }

                    @Override
                    public void onClose() {
                        setCouple4Info(false);
                        AppExtKt.AppMobclickAgent("Coupon_4_close");
                    }
                }), new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        AppExtKt.AppMobclickAgent("Coupon_4");
                    }
                });
            }
        }
    }

    /**
     * Stores the type and acceptance, persists both, and re-applies the coupon so the page
     * reflects the choice at once.
     */
    private void setCouple4Info(boolean mVipCouple4Type) {
        mVipCoupleType = 4;
        this.mVipCouple4Type = mVipCouple4Type;
        SharedPreferencesHelper.put("vip_couple4_type", mVipCouple4Type);
        saveVipCoupleInfo();
        isShowRedPacketPrice();
    }

    /**
     * Reports the type and validTime in seconds, then stamps createTime with the current time
     * before saving the JSON, so isShowRedPacketPrice can later compute the time left from this
     * moment.
     */
    private void saveVipCoupleInfo() {
        SharedPreferencesHelper.put("vip_couple_type", mVipCoupleType);
        mPresenter.reportUserCoupon(mVipCoupleType, (int) mPayCoupons.getConfigJson().getValidTime());
        mPayCoupons.getConfigJson().setCreateTime(System.currentTimeMillis());
        SharedPreferencesHelper.put("vip_couple1_info", new Gson().toJson(mPayCoupons));
    }

    @Override
    public void setUserInfo(UserEntity data) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(data)) return;
        initData();
    }

    @Override
    public void setUserMaterial(UserMaterialEntity data) {
        mUserMaterial = data;
        // The partner benefit shows only for a non-zero result with benefits enabled, and its ad
        // is requested. Result 1 starts a countdown of validTime seconds that hides the entry when
        // it ends; other non-zero results show the entry without time.
        if (mUserMaterial.getResult() != 0 && UserModeConfig.getInstance().isShowBenefits()) {
            mLlThirdCooperateRoot.setVisibility(View.VISIBLE);
            mPresenter.getAdContent("third_cooperate");
            if (mUserMaterial.getResult() == 1) {
                //有效
                if (mThirdCooperateCountDownTimer != null) {
                    mThirdCooperateCountDownTimer.cancel();
                    mThirdCooperateCountDownTimer = null;
                }
                mTvThirdCooperateTime.setVisibility(View.VISIBLE);
                mThirdCooperateCountDownTimer = new CountDownTimer(data.getValidTime() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mTvThirdCooperateTime == null)
                            return;
                        mTvThirdCooperateTime.setText(AppExtKt.formatDownTime(millisUntilFinished / 1000, ":") + " 后失效");
                    }

                    @Override
                    public void onFinish() {
                        mLlThirdCooperateRoot.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                //(result == 2){未达到第三方合作伙伴终身VIP，无效
                mTvThirdCooperateTime.setVisibility(View.GONE);
            }
        } else {
            mLlThirdCooperateRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdData(List<AdContentEntity> data, String adLabel) {
        // Only the "third_cooperate" label is handled, and only its first item is used; image load
        // errors are printed and do not break the screen.
        if (!BeanUtils.isEmpty(data) && adLabel.equals("third_cooperate")) {
            if (mIvThirdCooperateIcon != null) {
                mAdContentEntity = data.get(0);
                try {
                    GlideUtil.loadRemoteImage(this, mAdContentEntity.getAdImageUrl(), mIvThirdCooperateIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the reasons questionnaire on leaving. Dismissing closes the screen. Submitting sends a
     * survey with type id 40 and may post a coupon-9 offer: this requires the coupon-9 config, a
     * particular answer among the chosen ones, coupon 9 not taken yet and exactly three products.
     * The offer carries the third product and the current payment method.
     */
    @Override
    public void setFactorsTypeList(List<FactorsTypeListEntity> data) {
        //因子调查
        mPresenter.getUserMaterial();
        AppExtKt.showPopup(this, new PopupQuestionListDialog(this, data, new PopupQuestionListDialog.QuestionListCallback() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }

                    @Override
                    public void onSubmit(String content, String contentStr) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("surveyTypeId", 40);
                        map.put("content", content);
                        map.put("factorsContent", contentStr);
                        mPresenter.addUserSurvey(map);
                        if (UserModeConfig.getInstance().getIsShowCouple9() && contentStr.contains("价格有点贵")
                                && !(boolean) SharedPreferencesHelper.get("vip_couple_9_type", false)
                                && storeData.size() == 3) {
                            Map<String, Object> dateMap = new HashMap<>();
                            dateMap.put("store", storeData.get(2));
                            dateMap.put("way", payWayData.get(selectedPayWay));
                            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.GET_COUPON_9, dateMap));
                        }

                        finish();
                    }
                }, "确定不再看看吗？", "您不想购买的原因是（可多选）？")
        );
    }

    private void checkCoupons4() {
        // Coupon 4 is requested only for new users with the config switch on; the response goes to
        // setCoupons.
        if (mUserEntity.isNewUser() && UserModeConfig.getInstance().getIsShowCouple4()) {
            mPresenter.getCoupons(COUPLE4);
        }
    }

    /**
     * Returns a coupon id only for type 8 with a coupon selected, so the plain buy button sends
     * null in every other case.
     */
    private String getCoupom8Id() {
        String couponId = null;
        if (mVipCoupleType == 8 && mPayCoupons != null) {
            couponId = mPayCoupons.getId();
        }
        return couponId;
    }

    /**
     * VIP users, a missing user or missing lists close at once. With no coupon type: no order yet
     * offers coupon 1 when enabled; after an order, products above 30 in quantity offer coupon 3
     * when enabled, and others close. With a red-packet type and a first product of 365 or more, a
     * hint dialog offers to buy it with the coupon, and closing it leads to the questionnaire when
     * coupon 9 is enabled.
     */
    @Override
    public void onBackPressed() {
        if (AppExtKt.checkUserVip(false) || mUserEntity == null || BeanUtils.isEmpty(storeData) || BeanUtils.isEmpty(payWayData)) {
            finish();
            return;
        }
        if (mVipCoupleType == 0) {
            if (TextUtils.isEmpty(orderNo)) {
                if (!UserModeConfig.getInstance().getIsShowCouple1()) {
                    finish();
                    return;
                }
                showCommonSubmitDialog("");
                mPresenter.getCoupons(COUPLE1);
            } else {
                if (storeData.get(selectedProduce).getQuantity() > 30) {
                    if (!UserModeConfig.getInstance().getIsShowCouple3()) {
                        finish();
                        return;
                    }
                    showVipCouple3();
                } else {
                    finish();
                }
            }
        } else {

            if (AppExtKt.checkUserVip(false) || mVipCoupleType == 0 || mVipCoupleType == 8 || mPayCoupons == null) {
                finish();
                return;
            }
            ProductEntity entity = storeData.get(0);
            if (entity.getQuantity() < 365) {
                finish();
                return;
            }
            AppExtKt.showPopup(MemberActivity.this, new SaleBackHintDialog(this, mVipCoupleType, mPayCoupons, entity, new SaleBackHintDialog.SaleBackHintCallbark() {
                @Override
                public void onConfirm() {
                    mPresenter.creatOrder(storeData.get(0).getId(), payWayData.get(selectedPayWay).getId(), mPayCoupons.getId());
                }

                @Override
                public void onClose() {
                    if (UserModeConfig.getInstance().getIsShowCouple9()) {
                        showQuestionDialog();
                    } else {
                        finish();
                    }
                }
            }));
        }
    }

    /**
     * The question list arrives in setFactorsTypeList, which shows the dialog.
     */
    private void showQuestionDialog() {
        mPresenter.getFactorsTypeList(40);
    }

    /**
     * Uses the coupon stored from the coupon-3 request; without it the screen closes. Otherwise
     * the coupon is saved as type 3 and a buy dialog lists the payment methods. The order uses the
     * method and coupon ids the dialog returns, and closing it re-applies the coupon on the page.
     */
    private void showVipCouple3() {
        if (mPayCoupons != null) {
            mVipCoupleType = 3;
            saveVipCoupleInfo();
            AppExtKt.showPopup(MemberActivity.this, new SaleRedPacketBuyDialog(this, mPayCoupons, storeData.get(selectedProduce), payWayData, new SaleRedPacketBuyDialog.SaleRedPacketBuyCallbark() {
                @Override
                public void onComfirm(String id, String couponId) {
                    mPresenter.creatOrder(storeData.get(selectedProduce).getId(), id, couponId);
                }

                @Override
                public void onClose() {
                    isShowRedPacketPrice();
                }
            }));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the result dialog and stops the countdown so neither touches views after the
        // activity is gone.
        super.onDestroy();
        if (payResultDialog != null) {
            payResultDialog.dismiss();
        }
        if (mThirdCooperateCountDownTimer != null) {
            mThirdCooperateCountDownTimer.cancel();
        }
    }

    /**
     * Fills equityColor with four color resource ids.
     */
    private void initEquityColor() {
        equityColor.add(R.color.app_theme);
        equityColor.add(R.color.colorAccent);
        equityColor.add(R.color.certificate_52a2f9);
        equityColor.add(R.color.certificate_f34848);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_apply;
    }


    /**
     * Request keys for getCoupons; the presenter passes them back to setCoupons, which compares
     * them with equals.
     */
    private final static String COUPLE1 = "couple1";
    private final static String COUPLE2 = "couple2";
    private final static String COUPLE3 = "couple3";
    private final static String COUPLE4 = "couple4";
}
