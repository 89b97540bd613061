/*
 * Builds the account screen: a header with user name, avatar, VIP state and a storage progress
 * bar, a menu list whose rows open other screens, an optional coupon list read from shared
 * preferences, and slots for recommendation and feed ads. Data flows through a UserContract
 * presenter. setData, onResume and onHiddenChanged send it requests, and it answers through
 * setUserConfig, setAdData and setCpcInfo. EventBus messages, handled on the main thread, trigger
 * a refresh of user info or of the coupon list. UserModeConfig is the shared singleton for login,
 * VIP and capacity state, and user details come from a local DB cache entry stored under key 1000.
 */
package com.solvodor.scanner.ui.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.adapter.ClickItemListener;
import com.android.library.image.IAskImageLoader;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.CenterContentAdapter;
import com.solvodor.scanner.adapter.RecommendAdapter;
import com.solvodor.scanner.adapter.VipApplyCoupon8Adapter;
import com.solvodor.scanner.base.BaseFragment;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BaseInfoEntity;
import com.solvodor.scanner.entity.CenterCategoryEntity;
import com.solvodor.scanner.entity.CouponsEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.HeaderEntity;
import com.solvodor.scanner.entity.ShareEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.solvodor.scanner.presenter.user.UserPresenter;
import com.solvodor.scanner.ui.center.BindAccountActivity;
import com.solvodor.scanner.ui.center.InformationActivity;
import com.solvodor.scanner.ui.center.OtherSetActivity;
import com.solvodor.scanner.ui.center.UseAppActivity;
import com.solvodor.scanner.ui.common.ShareActivity;
import com.solvodor.scanner.ui.setting.MoreSettingActivity;
import com.solvodor.scanner.ui.setting.RecycleBinActivity;
import com.solvodor.scanner.ui.setting.ReportSettingActivity;
import com.solvodor.scanner.ui.setting.SyncSettingActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.CacheUtil;
import com.solvodor.scanner.utils.SystemUtil;
import com.solvodor.scanner.widgets.TitleBarView;
import com.zyhd.library.ad.api.AdManagerHolder;
import com.zylib.onlinelibrary.activity.FeedChatActivity;
import com.zylib.onlinelibrary.activity.MessageChatActivity;
import com.zylib.onlinelibrary.chatmanager.ChatManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for three things: the menu list (ClickItemListener), the presenter's view
 * callbacks (CenterView) and taps on the recommendation list (OnItemClickListener).
 */
public class CenterHomeFragment extends BaseFragment implements ClickItemListener, UserContract.CenterView, OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.tv_used_space)
    TextView mTvUsedSpace;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    @BindView(R.id.pb_bar)
    ProgressBar mPbBar;
    @BindView(R.id.iv_add_used_space)
    ImageView mIvAddUsedSpace;
    @BindView(R.id.layout_recommend)
    LinearLayout mLayoutRecommend;
    @BindView(R.id.recommend_list)
    RecyclerView mRecommendList;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.rl_start_vip)
    RelativeLayout mRlStartVip;
    @BindView(R.id.iv_line)
    View mIvLine;
    @BindView(R.id.ll_vip_root)
    LinearLayout mLlVipRoot;
    @BindView(R.id.btn_vip_state)
    Button mBtnVipState;
    @BindView(R.id.tv_user_vip_status)
    TextView mTvUserVipStatus;
    @BindView(R.id.layout_vip)
    RelativeLayout mLayoutVip;

    /**
     * Shown only while initCoupon8 finds coupon type 8 together with non-empty stored coupon JSON;
     * otherwise it is set to GONE.
     */
    @BindView(R.id.rlv_coupon_8_list)
    RecyclerView mRlvCoupon8List;


    private CenterContentAdapter adapter;
    /**
     * Row order here fixes the positions that clickItem looks up, so adding or reordering rows in
     * initData changes which row a given position refers to.
     */
    private List<CenterCategoryEntity> data = new ArrayList<>();

    /**
     * Only assigned in setPresenter; setData, onResume, onHiddenChanged and onMessageEvent all
     * dereference it.
     */
    private UserContract.Presenter mPresenter;
    private RecommendAdapter mRecommendAdapter;
    /**
     * Holds the last value of returnVipTime. In setUserConfig, 0 and -1 are special cases and any
     * other value counts as an active VIP.
     */
    private long vipDay;
    private VipApplyCoupon8Adapter mVipApplyCoupon8Adapter;

    @Override
    protected void initView() {
        // The presenter is built with this view and no reference is kept here, so mPresenter is
        // only filled through setPresenter.
        new UserPresenter(this);

        initRecommendList();

        initCoupon8();
    }

    private void initCoupon8() {
        // Only a stored type of exactly 8 can show the list. Any other value, including the
        // default 0, hides it.
        int couponValue = (int) SharedPreferencesHelper.get("vip_couple_type", 0);
        if (couponValue == 8) {
            String couponInfo = (String) SharedPreferencesHelper.get("vip_couple1_info", "");
            if (!TextUtils.isEmpty(couponInfo)) {
                // Returns early while the list is already visible, so repeated calls from
                // onHiddenChanged and GET_COUPON_8 do not rebuild the adapter or parse the JSON
                // again. Newer stored coupon info is not reloaded until the list has been hidden.
                if (mRlvCoupon8List.getVisibility() == View.VISIBLE) return;
                mVipApplyCoupon8Adapter = new VipApplyCoupon8Adapter();
                // The stored JSON is parsed into a CouponsEntity, and its pay coupons become the
                // adapter's items.
                CouponsEntity couponsEntity = GsonUtils.fromJson(couponInfo, CouponsEntity.class);
                mVipApplyCoupon8Adapter.setNewInstance(couponsEntity.getPayCoupons());
                mVipApplyCoupon8Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Every coupon row opens the same VIP purchase screen, with the same
                        // entrance tag that the header's VIP buttons use.
                        LanguageActivityManager.buyVipActivityStart((Activity) mContext, "Mine_entrance_");
                    }
                });
                mRlvCoupon8List.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
                mRlvCoupon8List.setAdapter(mVipApplyCoupon8Adapter);
                mRlvCoupon8List.setVisibility(View.VISIBLE);
            } else {
                mRlvCoupon8List.setVisibility(View.GONE);
            }
        } else {
            mRlvCoupon8List.setVisibility(View.GONE);
        }
    }

    private void initRecommendList() {
        mRecommendList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mRecommendAdapter = new RecommendAdapter();
        mRecommendList.setAdapter(mRecommendAdapter);
        // Taps on recommendation rows are routed to this fragment's onItemClick.
        mRecommendAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_center_home;
    }

    @Override
    protected void initData() {
        try {
            // Any exception from the cache size calculation is printed and swallowed, so the menu
            // below is still built.
            String cacheSize = CacheUtil.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isMessage = SharedPreferencesHelper.getBoolean("on_message");
        // The sync and recycle-bin rows are added only when isZH returns 0, and this shifts every
        // later position. With them, online_service sits at position 2; without them, it sits at
        // position 0.
        if (LanguageActivityManager.isZH() == 0) {
            data.add(new CenterCategoryEntity("sync_setting", getString(R.string.home_me_sync), R.mipmap.icon_sync_setting, null));
            data.add(new CenterCategoryEntity("recycle_bin", getString(R.string.home_me_recycle_bin), R.mipmap.icon_recycle_bin, null));
        }
        data.add(new CenterCategoryEntity("online_service", getString(R.string.home_online_service), R.mipmap.icon_feed_back, null));
        data.add(new CenterCategoryEntity("feedback", getString(R.string.home_me_feedback), R.mipmap.icon_feed_back, null));
        data.add(new CenterCategoryEntity("more_report", getString(R.string.home_me_report), R.mipmap.icon_more_report, null));
        // The version row carries a fixed text in its trailing slot and a false flag, unlike the
        // other rows, which pass null.
        data.add(new CenterCategoryEntity("current_version", getString(R.string.setting_version), R.mipmap.icon_current_version, "3.9.0", false));
        // A filing row is added only when the config's filing name is non-empty. Its label and
        // trailing text come from the name and number in UserModeConfig. getFilingName must not
        // return null here, or isEmpty throws.
        if (!UserModeConfig.getInstance().getFilingName().isEmpty()) {
            data.add(new CenterCategoryEntity("filing_code", UserModeConfig.getUserModeConfig().getFilingName(), R.mipmap.icon_current_version, UserModeConfig.getInstance().getFilingNumber(), false));
        }
        data.add(new CenterCategoryEntity("more_setting", getString(R.string.home_me_setting), R.mipmap.icon_more_setting, null));
        // The list is given a fixed size, and nested scrolling is turned off for it.
        mRlList.setHasFixedSize(true);
        mRlList.setNestedScrollingEnabled(false);
        adapter = new CenterContentAdapter(mContext, data);
        mRlList.setLayoutManager(new LinearLayoutManager(mContext));
        mRlList.setAdapter(adapter);
        adapter.setClickItemListener(this);
        // Sends the first presenter requests once the menu adapter exists.
        setData();
    }

    @Override
    public void clickItem(View view, int position) {
        // Looks up the tapped row in data by position and switches on its type string. Types with
        // no case below do nothing.
        CenterCategoryEntity categoryEntity = data.get(position);
        switch (categoryEntity.getType()) {
            case "sync_setting":
                SyncSettingActivity.actionStart(getLifecycleActivity());
                break;
            case "feedback":
                // checkUserLogin(true) gates the chat screen. Chat header parameters are pushed
                // through initChatManager before the activity starts, so the session opens with
                // current device and session values.
                if (AppExtKt.checkUserLogin(true)) {
                    initChatManager();
                    FeedChatActivity.actionStart((Activity) mContext, UserModeConfig.getInstance().getServiceMobile(), "", UserModeConfig.getUserModeConfig().getServiceweixin());
                }
                break;
            case "online_service":
                // checkUserLogin is evaluated once for the log line and then again for the gate.
                LogUtils.a(AppExtKt.checkUserLogin(true));
                if (AppExtKt.checkUserLogin(true)) {
                    initChatManager();
                    MessageChatActivity.actionStart((Activity) mContext, "", UserModeConfig.getUserModeConfig().getServiceweixin());
                }

                break;
            case "clear_cache":
                // After the cache is cleared, the row's trailing text is set to "0M", and the
                // whole list is redrawn so it shows.
                CacheUtil.clearAllCache(mContext);
                categoryEntity.setOther("0M");
                adapter.notifyDataSetChanged();
                break;
            case "share_app":
                // Builds a share payload from a fixed link, title, description and the launcher
                // icon, then hands it to ShareActivity.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setShareUrl("https://sj.qq.com/myapp/detail.htm?apkName=com.szcxsh.emoji");
                shareEntity.setShareTtile("积木表情包");
                shareEntity.setShareContent("这里汇集5w+搞笑、可爱、斗图等表情，更有精美的网络头像供您下载");
                shareEntity.setShareImgResId(R.drawable.app_launcher);
                ShareActivity.actionStart((Activity) mContext, shareEntity);
                break;
            case "instructions":
                UseAppActivity.actionStart((Activity) mContext);
                break;
            case "other_set":
                OtherSetActivity.actionStart((Activity) mContext);
                break;
            case "more_setting":
                MoreSettingActivity.actionStart(getLifecycleActivity());
                break;
            case "more_report":
                ReportSettingActivity.Companion.actionStart(getLifecycleActivity());
                break;
            case "recycle_bin":
                RecycleBinActivity.actionStart(getLifecycleActivity());
                break;
        }
    }

    /**
     * Sends three requests: the user config and two ad locations. The answers come back through
     * setUserConfig and through setAdData, where the location string tells them apart.
     */
    private void setData() {
        mPresenter.getUserConfig();
        mPresenter.getAdContent("user_center_feed");
        mPresenter.getAdContent("interpolat_banner");
    }

    /**
     * Runs on the main thread, so it may change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == Constants.EventCode.CENTER_UPDATE) {
            // Sends an update request with an empty parameter map.
            mPresenter.updateUserInfo(new HashMap<>());
            // A valid VIP (value 1) hides the feed ad container. Otherwise a new feed ad is
            // requested only when the container was not already visible, so repeated events do not
            // reload an ad that is already shown.
            if (UserModeConfig.getInstance().getVipIsValid() == 1) {
                mFrameLayout.setVisibility(View.GONE);
            } else {
                if (mFrameLayout.getVisibility() != View.VISIBLE) {
                    mFrameLayout.setVisibility(View.VISIBLE);
                    mPresenter.getAdContent("user_center_feed");
                }
            }
            mPresenter.getUserConfig();
            mPresenter.getAdContent("interpolat_banner");
        } else if (eventMessage.getCode() == Constants.EventCode.GET_COUPON_8) {
            initCoupon8();
        }
    }

    @OnClick({R.id.btn_vip_state, R.id.rl_start_vip, R.id.layout_info, R.id.layout_vip})
    public void onViewClicked(View view) {
        // Both purchase paths depend on whether mBtnVipState is visible. setUserConfig hides it
        // for lifetime members, and setVipUIType(2) also hides it.
        switch (view.getId()) {
            case R.id.rl_start_vip:
                // 如果当前终身vip, mBtnVipState就会隐藏。
                if (mBtnVipState.getVisibility() == View.VISIBLE) {
                    LanguageActivityManager.buyVipActivityStart((Activity) mContext, "Mine_entrance_");
                }
                break;
            case R.id.btn_vip_state:
            case R.id.layout_vip:
                // The analytics event is logged before the visibility check, so it fires even when
                // only the lifetime toast is shown.
                AppMobclickAgent.onEvent(mContext, "Personal_VIP");
                if (mBtnVipState.getVisibility() == View.VISIBLE) {
                    LanguageActivityManager.buyVipActivityStart((Activity) mContext, "Mine_entrance_");
                } else {
                    ToastHelper.showDefaultToast(getString(R.string.home_brand_vip_for_life));
                }
                break;
            case R.id.layout_info:
                // Reads the cached user from the DB. If there is no entry, the tap does nothing.
                UserEntity infoEntity = getUserEntity();
                if (infoEntity == null) return;
                // A guest who is a VIP but not yet bound goes to account binding. Every other
                // guest goes to login.
                if (infoEntity.getIsGuest()) {
                    //游客模式
                    if (UserModeConfig.getInstance().isVipUser() && !infoEntity.isBind()) {
                        //跳转绑定页面
                        BindAccountActivity.Companion.actionStart(getLifecycleActivity());
                    } else {
                        AppMobclickAgent.onEvent(mContext, "Login");
                        LanguageActivityManager.loginActivityStart((Activity) mContext);
                    }
                } else {
                    //登录模式
                    if (UserModeConfig.getInstance().isLogin()) {
                        AppMobclickAgent.onEvent(mContext, "Personal_information");
                        InformationActivity.actionStart((Activity) mContext);
                    } else {
                        AppMobclickAgent.onEvent(mContext, "Login");
                        LanguageActivityManager.loginActivityStart((Activity) mContext);
                    }
                }
                break;
        }
    }

    private UserEntity getUserEntity() {
        // Reads the DB cache entry with key 1000 and casts it to UserEntity. This can return null,
        // which callers check.
        return (UserEntity) new DbCacheManager<UserEntity>().query(1000);
    }

    @Override
    public void setUserConfig(UserModeConfig config) {
        // Stores the new config in the singleton first, so every later read in this method sees
        // the fresh values.
        UserModeConfig.getInstance().setUserModeConfig(config);
        // setUserInfo returns true when no user entity is cached. In that case the whole VIP
        // section is left as it was.
        if (setUserInfo()) return;
        if (UserModeConfig.getInstance().isShowVip()) {
            mLayoutVip.setVisibility(View.VISIBLE);
            // Example: vipDay 0 gives the not-upgraded text, and -1 gives the expired text, both
            // with the upgrade button. A value of 30 gives the expiry date with a renew button. A
            // value of 20000 (above 18250) gives the lifetime text and hides the button.
            vipDay = UserModeConfig.getInstance().returnVipTime();
            if (vipDay == 0) {
                // 未开通
                // 您还未升级到VIP
                mTvUserVipStatus.setText("您还未升级到VIP");
                mBtnVipState.setText(getString(R.string.home_me_vip_btn_state_upgrade));
                setVipUIType(0);
            } else if (vipDay == -1) {
                // 会员已过期
                mTvUserVipStatus.setText("您的VIP已过期");
                mBtnVipState.setText(getString(R.string.home_me_vip_btn_state_upgrade));
                setVipUIType(0);
            } else {
                // 已经开通
                setVipUIType(1);
                if (vipDay > 18250) {
                    mTvUserVipStatus.setText("您已是终身VIP");
                    mBtnVipState.setVisibility(View.GONE);
                } else {
                    // 有效期至
                    mTvUserVipStatus.setText("有效期至：" + UserModeConfig.getInstance().getVipTime());
                    mBtnVipState.setText(getString(R.string.home_brand_renew));
                }
            }
        } else {
            // When VIP display is off, the header falls back to plain styling and the VIP row is
            // hidden.
            setVipUIType(2);
            mLayoutVip.setVisibility(View.GONE);
        }
    }

    /**
     * 设置用户信息
     */
    private boolean setUserInfo() {
        // Both branches return true when no user entity is cached, leaving the name and avatar
        // unchanged.
        UserEntity infoEntity = getUserEntity();
        if (UserModeConfig.getInstance().getIsGuest()) {
            if (BeanUtils.isEmpty(infoEntity))
                return true;
            // Each setFontSize call applies to the text appended just before it. The ID is drawn
            // at 10dp, and the grey login hint at 12dp.
            SpanUtils.with(mTvUsername)
                    .append(getString(R.string.me_user_visitor) + " ")
                    .append("ID:" + infoEntity.getId())
                    .setFontSize(10, true)
                    .append("(" + getString(R.string.me_user_down_login) + ")")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .setFontSize(12, true)
                    .create();
            mTvUserVipStatus.setVisibility(View.VISIBLE);
            mIvAvatar.setImageResource(R.mipmap.icon_user_avatar);
        } else {
            if (BeanUtils.isEmpty(infoEntity))
                return true;
            mTvUserVipStatus.setVisibility(View.VISIBLE);
            SpanUtils.with(mTvUsername)
                    .append(infoEntity.getNickName() + " ")
                    .append("ID:" + infoEntity.getId())
                    .setFontSize(10, true)
                    .create();
            // A logged-in user's avatar is loaded by the image loader, with the default avatar as
            // placeholder. A guest always gets the fixed default avatar.
            IAskImageLoader.displayImage(mContext, infoEntity.getAvatar(), mIvAvatar, R.mipmap.icon_user_avatar, null);
        }
        // Returning false tells setUserConfig that the header was filled and the VIP section may
        // be updated.
        return false;
    }

    /**
     * 设置vip状态
     *
     * @param type 0 未开通 ，1已经开通，2隐藏
     */
    private void setVipUIType(int type) {
        // Type 0 applies grey styling and type 1 gold styling, and both show the button, the
        // add-space icon and the VIP row. Type 2 hides all three but keeps the current progress
        // drawable and text color. Any other value changes nothing.
        switch (type) {
            case 0:
                mPbBar.setProgressDrawable(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.cloud_progress_bar_not_vip));
                mTvUserVipStatus.setBackgroundResource(R.drawable.shape_vip_time_corners_gray);
                mTvUserVipStatus.setTextColor(Color.parseColor("#999999"));
                mLlVipRoot.setBackgroundResource(R.mipmap.icon_user_center_header_white_bg);
                mLayoutVip.setBackgroundResource(R.mipmap.icon_user_center_header_vip_white_state_bg);
                mBtnVipState.setVisibility(View.VISIBLE);
                mLayoutVip.setVisibility(View.VISIBLE);
                mIvAddUsedSpace.setVisibility(View.VISIBLE);
                break;
            case 1:
                mPbBar.setProgressDrawable(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.cloud_progress_bar_vip));
                mTvUserVipStatus.setBackgroundResource(R.drawable.shape_vip_time_corners_white);
                mTvUserVipStatus.setTextColor(Color.parseColor("#BB7C00"));
                mLlVipRoot.setBackgroundResource(R.mipmap.icon_user_center_header_yellow_bg);
                mLayoutVip.setBackgroundResource(R.mipmap.icon_user_center_header_vip_yellow_state_bg);
                mBtnVipState.setVisibility(View.VISIBLE);
                mIvAddUsedSpace.setVisibility(View.VISIBLE);
                mLayoutVip.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBtnVipState.setVisibility(View.GONE);
                mTvUserVipStatus.setBackgroundResource(0);
                mLlVipRoot.setBackgroundResource(R.mipmap.icon_user_center_header_gone_bg);
                mIvAddUsedSpace.setVisibility(View.GONE);
                mLayoutVip.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setAdData(List<AdContentEntity> listEntity, String location) {
        // An empty or missing list returns before any view is touched, so the existing
        // recommendation or feed content stays.
        if (BeanUtils.isEmpty(listEntity)) return;
        // The location string passed to getAdContent picks the target: recommendations fill the
        // list adapter, and the feed ad is rendered into mFrameLayout.
        if (location.equals("interpolat_banner")) {
            if (BeanUtils.isNotEmpty(listEntity)) {
                mRecommendAdapter.setNewInstance(listEntity);
                mLayoutRecommend.setVisibility(View.VISIBLE);
            } else {
                mLayoutRecommend.setVisibility(View.GONE);
            }
        } else if (location.equals("user_center_feed")) {
            // A new AdManagerHolder is created for each feed response and renders the list into
            // the frame container.
            AdManagerHolder holder = new AdManagerHolder();
            holder.loadAdAndShow(listEntity, mFrameLayout);
        }
    }

    @Override
    public void setCpcInfo(BaseInfoEntity infoEntity) {
        // Responses can arrive after the fragment is detached. The isAdded check matters because
        // getString throws when the fragment is not attached.
        if (isAdded()) {
            // The bar uses cpc as its maximum and usedCpc as progress, so cpc 100 with usedCpc 25
            // fills a quarter. The capacity figures are also copied into UserModeConfig for other
            // readers.
            mPbBar.setMax(infoEntity.getCpc());
            mPbBar.setProgress(infoEntity.getUsedCpc());
            mTvUsedSpace.setText(String.format(getString(R.string.common_used), infoEntity.getUsedCapacity(), infoEntity.getCapacity()));

            UserModeConfig userModeConfig = UserModeConfig.getInstance();
            userModeConfig.setUsedCapacity(infoEntity.getUsedCapacity());
            userModeConfig.setCapacity(infoEntity.getCapacity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Usage and the header are refreshed each time the fragment resumes, so changes made on
        // screens opened from here show when the user returns.
        mPresenter.getCpcInfo();
        setUserInfo();
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // checkNotNull guards the assignment, so mPresenter is not set to null here.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // Error handling is delegated to the base fragment's handleErrorAction.
        handleErrorAction(errorMessage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the tapped recommendation entry from the adapter's data by position.
        AdContentEntity adContentEntity = mRecommendAdapter.getData().get(position);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not trigger onResume, so when the fragment becomes visible
        // again, usage and the coupon list are refreshed here.
        if (!hidden) {
            mPresenter.getCpcInfo();
            initCoupon8();
        }
    }

    private void initChatManager() {
        // Collects header values for the chat library: system version, channel, device model, app
        // version, stored session cookie and the current time in milliseconds. The imei entry is
        // sent empty.
        Map<String, String> map = new HashMap<>();
        String deviceModel = SystemUtil.getSystemVersion();
        map.put("system", deviceModel);
        map.put("channel", App.getInstance().getChannel());
        map.put("model", Build.MODEL);
        map.put("version", "3.9.0");
        map.put("imei", "");
        map.put("adrid", HeaderEntity.Companion.getInstance().getAdrid());
        map.put("oaid", SystemUtil.getOAID());
        map.put("sessionid", SharedPreferencesHelper.getString("scanner_cookie"));
        map.put("time", String.valueOf(System.currentTimeMillis()));
        ChatManager.getInstance().addHeadParam(map);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into the EventBus registration that onMessageEvent
        // depends on.
        return true;
    }
}
