/*
 * Login screen offering phone number plus verification code, WeChat and QQ sign-in, all gated on
 * the agreement checkbox. Every route first asks the presenter for the account status through
 * checkAccountStatus. onCheckAccountStatus then either logs in at once through nextLogin or shows
 * a popup that can log in or bind the account instead. A successful login saves the chosen type,
 * the session cookie and the user, then requests configs, and onSuccessConfig posts refresh events
 * and closes the screen. A successful bind ends in setUserInfo, which caches the user, posts the
 * same events and closes the screen.
 */
package com.solvodor.scanner.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.AccountStatusEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.HeaderEntity;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.solvodor.scanner.presenter.user.UserPresenter;
import com.solvodor.scanner.ui.center.BindMobileActivity;
import com.solvodor.scanner.ui.coupon.SaleHelper;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.webview.WebUrlActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zyhd.library.login.LoginLiveData;
import com.zyhd.library.login.api.LoginManagerHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, UserContract.LoginView, TitleBarView.TitleBarClickListener {

    /**
     * Caches the user under key 1000; getUserEntity, successLogin and setUserInfo all use that
     * same key.
     */
    private DbCacheManager<UserEntity> dbCacheManager;
    private UserContract.Presenter mPresenter;
    /**
     * Created in initData and started by getPhoneCode, so it has to exist before the code button
     * is tapped.
     */
    private CountDownTimer timer;
    private TextView tvGetCode, tvLgoinType;
    private EditText edtPhone, edtPhoneCode;
    private CheckBox cbSelect;
    /**
     * Holds the saved login_agreement preference at startup; onClick tests the checkbox itself,
     * not this field.
     */
    private boolean mLoginAgreement;
    /**
     * 1 means WeChat, 2 QQ and 3 phone. It is set when a login route is tapped but saved as
     * login_type only in successLogin, so a failed attempt does not change the hint shown next
     * time.
     */
    private int mLoginType;
    private final long MILLISINFUTURE = 60000;//总倒计时时间
    private final long COUNTDOWNINTERVAL = 1000;//间隔时间

    //第三方登录传入的数据
    private HashMap<String, Object> mUpLoadData;

    /**
     * CLEAR_TOP together with SINGLE_TOP means that when a LoginActivity already sits in the task,
     * the activities above it are removed and that instance is reused instead of a new one being
     * stacked.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        dbCacheManager = new DbCacheManager<>();

        // A logged-in user who is not a guest is sent straight to MainActivity; guests stay on
        // this screen.
        if (UserModeConfig.getInstance().isLogin() && !getUserEntity().getIsGuest()) { //判断用户已经登录
            MainActivity.actionStart(this);
            finish();
        }
        // The presenter is not kept here; mPresenter is filled only through setPresenter.
        new UserPresenter(this);
        mTitleBar.hitIvLeft();
        mTitleBar.setLeftText(getString(R.string.common_cancel));
        tvGetCode = findViewById(R.id.tv_get_code);
        edtPhone = findViewById(R.id.edt_phone);
        edtPhoneCode = findViewById(R.id.edt_phone_code);
        cbSelect = findViewById(R.id.cb_select);
        tvLgoinType = findViewById(R.id.tv_lgoin_type);
        tvGetCode.setOnClickListener(this);
        cbSelect.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.rl_wx_login).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);

        // Two click spans are appended to the agreement text, and each opens its document in
        // WebUrlActivity; plain clicks on the same view still reach onClick.
        SpanUtils.with(findViewById(R.id.tv_agreement))
                .append("《用户协议》").setClickSpan(Color.parseColor("#00C29E"), false, v -> {
                    WebUrlActivity.Companion.actionActivity(this, "http://www.company.example/html/eula_scanner.html","");
        })
                .append("和").append("《隐私政策》").setClickSpan(Color.parseColor("#00C29E"), false, v -> {
                     WebUrlActivity.Companion.actionActivity(this, "http://www.company.example/html/privacy_scanner.html","");
        })
                .create();
        findViewById(R.id.iv_weixin).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);
        // Restores the last checkbox state, defaulting to unchecked on first launch.
        mLoginAgreement = (boolean) SharedPreferencesHelper.get("login_agreement", false);
        cbSelect.setChecked(mLoginAgreement);

    }

    @Override
    protected void initData() {
        // Reads the type saved by successLogin. A value of 0 or any unknown value yields an empty
        // string, so the hint text keeps its layout default.
        mLoginType = (int) SharedPreferencesHelper.get("login_type", 0);
        String loginTypeStr = getLoginTypeStr();
        if (!TextUtils.isEmpty(getLoginTypeStr())) {
            tvLgoinType.setText(String.format(getString(R.string.common_login_type), loginTypeStr));
        }
        // A 60 second timer that ticks every second. With 45500 ms left, onTick shows 45 followed
        // by the retry text, and the button stays disabled until onFinish enables it again.
        timer = new CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setEnabled(false);
                tvGetCode.setText(millisUntilFinished / 1000 + "s" + getString(R.string.common_retry_code));

            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(getString(R.string.common_retry_code));
            }
        };
    }


    private String getLoginTypeStr() {
        String loginTypeStr = "";
        switch (mLoginType) {
            case 1:
                loginTypeStr = "微信";
                break;
            case 2:
                loginTypeStr = "QQ";
                break;
            case 3:
                loginTypeStr = "手机号";
                break;
        }
        return loginTypeStr;
    }

    @Override
    public void initObserver() {
        // WeChat results do not come back through authListener. The code that LoginLiveData
        // publishes after openWxLogin goes into the status check with type 1, and observing with
        // this activity as owner ties the subscription to its lifecycle.
        LoginLiveData.Companion.getInstance().getWxLoginCodeData().observe(this, s -> {
            checkAccountStatus(1, s);
        });
    }

    /**
     * checkType 查询类型：
     * 1微信
     * 2 QQ
     * 3手机号
     *
     * @param checkType 查询类型
     * @param content   查询类型为2时为QQ的OpenID,为1时为微信登录返回的内容
     */
    private void checkAccountStatus(int checkType, String content) {
        // The progress dialog opened here stays up until onCheckAccountStatus or setErrorMessage
        // dismisses it.
        showCommonSubmitDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("checkType", checkType);
        map.put("content", content);
        // Only the WeChat check also sends type unionId, matching the maps later built for
        // loginByWx and bindWX.
        if (checkType == 1) { //上传 type  unionId
            map.put("type", "unionId");
        }
        mPresenter.checkAccountStatus(map);
    }

    @Override
    public void onClick(View v) {
        // Every control except the checkbox is blocked until the agreement box is ticked, so the
        // checkbox stays toggleable while the other buttons only show a hint toast.
        if (v.getId() != R.id.cb_select) { //不同意用户协议
            if (!cbSelect.isChecked()) {
                ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement));
                return;
            }
        }
        switch (v.getId()) {
            case R.id.cb_select:
                // Saving on each toggle lets initView restore the choice next time.
                SharedPreferencesHelper.put("login_agreement", cbSelect.isChecked());
                break;
            case R.id.iv_weixin:
            case R.id.rl_wx_login:
                mLoginType = 1;
             // Unlike QQ, WeChat login does not go through UMShareAPI; its result arrives through
             // the observer set in initObserver.
             LoginManagerHolder.Companion.getInstance().openWxLogin();
                break;
            case R.id.iv_qq:
                mLoginType = 2;
                otherLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_get_code:
                getPhoneCode();
                break;
            case R.id.tv_login:
                // The type is set before validation, so it stays at 3 even when login() stops on
                // an empty field.
                mLoginType = 3;
                login();
                break;
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage message) {
        // Closes the progress dialog opened by checkAccountStatus or otherLogin before
        // handleErrorAction deals with the message.
        dismissCommonSubmiDialog();
        handleErrorAction(message);
    }

    private void login() {
        String phone = edtPhone.getText().toString();
        String phoneCode = edtPhoneCode.getText().toString();
        // The fields are checked here only for emptiness. nextLogin reads them again when the
        // status check returns, so any edits made in between are what gets sent.
        if (StringUtils.isEmpty(phone)) {
            ToastHelper.showDefaultToast("请输入电话号码");
            return;
        }
        if (StringUtils.isEmpty(phoneCode)) {
            ToastHelper.showDefaultToast("请输入验证码");
            return;
        }
        checkAccountStatus(3, phone);
    }


    /**
     * 获取验证码并开始倒计时
     */
    private void getPhoneCode() {
        String phone = edtPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastHelper.showDefaultToast("请输入电话号码");
            return;
        }
        mPresenter.getPhoneCode(phone);
        // The countdown starts as soon as the request is sent, whatever its result.
        timer.start();
    }

    @Override
    public void successLogin(LoginEntity loginEntity) {

        // Saved only at this point, so initData shows the type of the last successful login.
        SharedPreferencesHelper.put("login_type", mLoginType);
        // Both config requests are fired here; onSuccessConfig, not this method, closes the
        // screen.
        mPresenter.getUserConfig();
        mPresenter.getFunctionConfig();

        // An empty session id removes any stored cookie rather than keeping a stale one.
        if (StringUtils.isEmpty(loginEntity.getSessionid())) {
            SharedPreferencesHelper.remove("scanner_cookie");
        } else {
            SharedPreferencesHelper.put("scanner_cookie", loginEntity.getSessionid());
        }
        // Overwrites the cached user under the shared key 1000 that getUserEntity reads.
        dbCacheManager.insert(loginEntity.getUser(), 1000L);
    }

    @Override
    public void onSuccessConfig(UserModeConfig config) {

        SaleHelper.INSTANCE.setData(null);

        // The new config replaces the global one, and its zuid is copied into HeaderEntity.
        UserModeConfig.getInstance().setUserModeConfig(config);

        HeaderEntity.Companion.getInstance().setZuid(config.getZuid());
        MobclickAgent.onEvent(this, "Login_successful");
        // Posted before finish so that listeners for CENTER_UPDATE and BRAND_REFRESH_UPDATE learn
        // of the login.
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.CENTER_UPDATE));
        EventBus.getDefault().post(new EventMessage<String>(Constants.EventCode.BRAND_REFRESH_UPDATE));
        finish();
    }

    /**
     * checkType 状态类型：
     * 1 微信
     * 2 QQ
     * 3 手机号
     * result 状态值：
     * 0 直接登录
     * 1 操作按钮：取消登录/确定登录
     * 2 操作按钮：创建新账号/确定绑定
     * 3 操作按钮：取消登录/确定登录
     * popupText 弹框内容
     *
     * @param entity
     */
    @Override
    public void onCheckAccountStatus(AccountStatusEntity entity) {
        dismissCommonSubmiDialog();

        // Result 0 needs no confirmation, so the real login request goes out at once.
        if (entity.getResult() == 0) {
            nextLogin(entity);
        } else {
            String leftStr = "";
            String rightStr = "";
            // Results 1 and 3 share the same labels; any other nonzero value leaves both labels
            // empty.
            switch (entity.getResult()) {
                case 1:
                    leftStr = "取消登录";
                    rightStr = "确定登录";
                    break;
                case 2:
                    leftStr = "创建新账号";
                    rightStr = "确定绑定";
                    break;
                case 3:
                    leftStr = "取消登录";
                    rightStr = "确定登录";
                    break;

            }
            PopupHintStrDialog popupHintStrDialog = new PopupHintStrDialog(this, entity.getPopupText(),
                    leftStr,
                    rightStr, "登录遇到问题", new PopupHintStrDialog.ProxyClick() {
                @Override
                public void cancel() {
                    // Cancel goes on to log in only for result 2, where the left button reads
                    // create new account; for the other results cancel sends no login request.
                    if (entity.getResult() == 2) { //暂时只有此情况点击取消直接登录
                        nextLogin(entity);
                    }
                }

                @Override
                public void confirm() {
                    // Confirming on result 2 binds the identity instead of logging in. WeChat
                    // sends the code again with type unionId, QQ sends the profile map built in
                    // authListener, and phone hands off to BindMobileActivity.
                    if (entity.getResult() == 2) {
                        switch (entity.getCheckType()) {
                            case 1: //wx
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("code", entity.getContent());
                                map.put("type", "unionId"); //上传unionId
                                mPresenter.bindWX(map);
                                break;
                            case 2: //QQ
                                // mUpLoadData exists only after a QQ authorization has completed
                                // in authListener; without it the bind cannot be sent.
                                if (mUpLoadData == null) {
                                    ToastHelper.showDefaultToast("绑定QQ失败，请联系客服！");
                                    return;
                                }
                                mPresenter.bindQQ(mUpLoadData);
                                break;
                            case 3: //mobile
                                BindMobileActivity.Companion.actionStart(LoginActivity.this);
                                break;
                        }
                    } else {
                        // For every result other than 2, confirm simply goes on with the login.
                        nextLogin(entity);
                    }
                }
            });
            AppExtKt.showPopup(this, popupHintStrDialog, new SimpleCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                    super.onCreated(popupView);
                    // The right button color is set in onCreated, once the popup exists.
                    popupHintStrDialog.setRightColor(R.color.HEX_1EB295);
                }

                @Override
                public void onShow(BasePopupView popupView) {

                }
            });
        }
    }

    @Override
    public void bindWX() {
        // Each bind callback refreshes the user through updateUserInfo with an empty map;
        // setUserInfo then caches the result and closes the screen.
        mPresenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void bindQQ() {
        mPresenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void bindMobile() {
        mPresenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void setUserInfo(UserEntity userEntity) {
        // An empty user is ignored, which leaves the screen open.
        if (BeanUtils.isEmpty(userEntity)) return;

        dbCacheManager.insert(userEntity, 1000L);
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.CENTER_UPDATE));
        EventBus.getDefault().post(new EventMessage<String>(Constants.EventCode.BRAND_REFRESH_UPDATE));
        finish();
    }

    private UserEntity getUserEntity() {
        return dbCacheManager.query(1000L);
    }

    private void nextLogin(AccountStatusEntity entity) {
        // Sends the actual login request chosen by checkType; an unknown type does nothing.
        switch (entity.getCheckType()) { //弹框之后直接登录
            case 1: //wx
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", entity.getContent());
                map.put("type", "unionId"); //上传 type  unionId
                mPresenter.loginByWx(map);
                break;
            case 2: //QQ
                // Without the profile from authListener the QQ login is skipped without any
                // message.
                if (mUpLoadData == null) return;
                MobclickAgent.onEvent(this, "Login_QQ");
                mPresenter.qqLogin(mUpLoadData);
                break;
            case 3: //mobile
                MobclickAgent.onEvent(this, "Login_in");
                // Phone and code are read at this moment, not when login() validated them.
                String phone = edtPhone.getText().toString();
                String phoneCode = edtPhoneCode.getText().toString();
                mPresenter.userLogin(phone, phoneCode);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the timer cancelled so that no tick updates tvGetCode after
        // destroy.
        dismissCommonSubmiDialog();
        if (null != timer) {
            timer.cancel();
        }
    }


    private void otherLogin(SHARE_MEDIA share_media) {
        // On success this dialog stays open, because checkAccountStatus shows it again and later
        // callbacks close it; onError and onCancel close it directly.
        showCommonSubmitDialog(getString(R.string.common_loading));
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied to the UMShareAPI instance before getPlatformInfo, so it holds for
        // this request.
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }

    private UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A fresh map for each authorization replaces any earlier profile, so bind and login
            // use the latest account.
            mUpLoadData = new HashMap<>();
            mUpLoadData.put("openid", data.get("uid"));
            mUpLoadData.put("nickName", data.get("name"));
            String gender = data.get("gender");
            // Gender text maps to 1 for male, 2 for female and 0 for anything else, including a
            // missing value.
            if ("男".equals(gender)) {
                mUpLoadData.put("sex", 1);
            } else if ("女".equals(gender)) {
                mUpLoadData.put("sex", 2);
            } else {
                mUpLoadData.put("sex", 0);
            }
            mUpLoadData.put("avatar", data.get("iconurl"));
            mUpLoadData.put("city", data.get("city"));
            mUpLoadData.put("province", data.get("province"));
            // QQ goes through the account status check with its uid; any other platform logs in
            // straight away through weixinLogin with the same map.
            if (platform == SHARE_MEDIA.QQ) {
                checkAccountStatus(2, data.get("uid"));
            } else {
                MobclickAgent.onEvent(LoginActivity.this, "Login_wechat");
                mPresenter.weixinLogin(mUpLoadData);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissCommonSubmiDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissCommonSubmiDialog();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setStatusBar() {
        // Sets a white status bar with alpha 0, then StatusBarColorUtil switches it to light mode.
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarColorUtil.StatusBarLightMode(this);
    }


    @Override
    public void leftClick() {
        // Cancel closes the screen and records the Login_cancel event.
        finish();
        MobclickAgent.onEvent(this, "Login_cancel");
    }

    @Override
    public void rightClick(View view) {

    }


}
