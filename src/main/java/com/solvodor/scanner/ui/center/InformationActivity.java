/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, the bound mobile,
 * WeChat and QQ logins, and logout and account deletion. The profile is read from a DbCacheManager
 * under key 1000L. When that copy is missing or incomplete, a refresh is requested from the
 * presenter, and setUserInfo writes the returned entity back under the same key and redraws. Every
 * edit, bind and unbind goes through UserContract.Presenter, and the matching view callbacks
 * request a fresh profile. Logout and deletion end in logoutSuccess, which clears local user data
 * and logs in again by token. setLoginByUserToken then stores or drops the session cookie, posts
 * CENTER_UPDATE and closes the screen.
 */
package com.solvodor.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.library.image.IAskImageLoader;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.solvodor.scanner.presenter.user.UserPresenter;
import com.solvodor.scanner.sync.SyncManager;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.solvodor.scanner.widgets.dialog.SelectDialog;
import com.solvodor.scanner.widgets.dialog.SignUpdateDialog;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zyhd.library.login.LoginLiveData;
import com.zyhd.library.login.api.LoginManagerHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationActivity extends BaseActivity implements View.OnClickListener, UserContract.InfoMationView {
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, InformationActivity.class));
    }

    /**
     * Assigned only in setPresenter. Every profile action and refresh calls through it, so it must
     * be set before upDataUI first runs.
     */
    private UserContract.Presenter mPresenter;

    private TextView tvMobile, tvSign, tvNickName, tvWX, tvQQ;
    private CircleImageView ivAvatar;

    /**
     * Local copy of the profile. Both the read in upDataUI and the write in setUserInfo use key
     * 1000L, so the two keys must stay equal.
     */
    private DbCacheManager<UserEntity> dbCacheManager;
    private String path;
    /**
     * Built on the first avatar tap and reused afterwards.
     */
    private SelectDialog selectPicDialog;

    @Override
    protected void initView() {
        tvSign = (TextView) findViewById(R.id.tv_sign);
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tvNickName = (TextView) findViewById(R.id.tv_nickName);
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvWX = (TextView) findViewById(R.id.tv_wx);
        tvQQ = (TextView) findViewById(R.id.tv_qq);

        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.tv_logOff).setOnClickListener(this);

        findViewById(R.id.layout_mobile).setOnClickListener(this);
        findViewById(R.id.layout_wx).setOnClickListener(this);
        findViewById(R.id.layout_qq).setOnClickListener(this);
        findViewById(R.id.layout_avatar).setOnClickListener(this);
        findViewById(R.id.layout_nickname).setOnClickListener(this);
        findViewById(R.id.layout_sign).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Created before upDataUI, which may call mPresenter right away; the instance is kept only
        // through setPresenter.
        new UserPresenter(this);
        dbCacheManager = new DbCacheManager<>();
        upDataUI();
    }

    private void upDataUI() {
        // Updates the field that the row clicks and the unbind links read later.
        mUserEntity = dbCacheManager.query(1000L);
        // A missing entity or a null bind-mobile flag counts as incomplete. A refresh is requested
        // with an empty body and the views are left untouched; setUserInfo stores a returned
        // entity and calls this method again.
        if (BeanUtils.isEmpty(mUserEntity) || mUserEntity.getBindMobile() == null) {
            mPresenter.updateUserInfo(new HashMap<>());
            return;
        }

        // An empty signature shows a placeholder line instead of a blank.
        if (StringUtils.isEmpty(mUserEntity.getIntro())) {
            tvSign.setText("这个用户有点懒~");
        } else {
            tvSign.setText(mUserEntity.getIntro());
        }
        tvNickName.setText(mUserEntity.getNickName());
        // The last argument selects the unbind action in setDefaultText: 3 for mobile, 1 for
        // WeChat, 2 for QQ. The mobile number is masked by hidePhoneStr before display.
        setDefaultText(tvMobile, mUserEntity.getBindMobile(), AppExtKt.hidePhoneStr(mUserEntity.getMobile()), 3);
        setDefaultText(tvWX, mUserEntity.getBindWx(), mUserEntity.getWxName(), 1);
        setDefaultText(tvQQ, mUserEntity.getBindQq(), mUserEntity.getQqName(), 2);
        IAskImageLoader.displayImage(this, mUserEntity.getAvatar(), ivAvatar, R.mipmap.icon_user_avatar, null);

    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The WeChat authorization started from the WeChat row delivers its code here. The code
        // goes to bindWX with type "unionId". Passing this activity as the owner ties delivery to
        // its lifecycle.
        LoginLiveData.Companion.getInstance().getWxLoginCodeData().observe(this, code -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", code);
            map.put("type", "unionId");
            mPresenter.bindWX(map);
        });
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with the header color at alpha 0, then switches the bar to light
        // mode.
        StatusBarUtil.setColor(this, Color.parseColor("#00C29E"), 0);
        StatusBarColorUtil.StatusBarLightMode(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Required for onMessageEvent to receive the bind and unbind events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    /**
     * Last profile loaded by upDataUI. It stays null if the first cache read finds nothing, and
     * the bind rows ignore taps while it is null.
     */
    private UserEntity mUserEntity;

    @Override
    public void onClick(View v) {
        // Each branch logs an analytics event before acting. Bind rows act only when that method
        // is not yet bound; bound methods are handled by the unbind link from setDefaultText.
        switch (v.getId()) {
            case R.id.layout_avatar:
                AppMobclickAgent.onEvent(this, "Personal_image");
                showPhoneDialog();
                break;
            case R.id.layout_nickname:
                AppMobclickAgent.onEvent(this, "Personal_name");
                showNickNameDailog();
                break;
            case R.id.layout_sign:
                AppMobclickAgent.onEvent(this, "Personal_sign");
                showSignDailog();
                break;
            case R.id.layout_mobile:
                if (mUserEntity == null) return;
                if (!mUserEntity.getBindMobile()) {
                    BindMobileActivity.Companion.actionStart(this);
                }
                break;
            case R.id.layout_wx:
                if (mUserEntity == null) return;
                if (!mUserEntity.getBindWx()) {
                    LoginManagerHolder.Companion.getInstance().openWxLogin();
                }
                break;
            case R.id.layout_qq:
                if (mUserEntity == null) return;
                if (!mUserEntity.getBindQq()) {
                    otherLogin(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.tv_logout:
                AppMobclickAgent.onEvent(this, "Login_out");
                showSignOutDialog();
                break;
            case R.id.tv_logOff:
                AppMobclickAgent.onEvent(this, "Cancellation_account");
                showSignOffDialog();
                break;
        }

    }

    /**
     * 选择照片
     */
    private void showPhoneDialog() {
        // Every item click, whichever of the three ids it is, only dismisses the dialog.
        if (selectPicDialog == null) {
            selectPicDialog = new SelectDialog(this, R.layout.dialog_photo_select,
                    new int[]{R.id.photograph, R.id.album_select, R.id.cancel});
            selectPicDialog.setOnCenterItemClickListener(new SelectDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(SelectDialog dialog, View view) {
                    selectPicDialog.dismiss();
                }
            });
        }
        selectPicDialog.showDialog(Gravity.BOTTOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private SignUpdateDialog signUpdateDialog;

    private void showSignDailog() {
        // Built once and reused. Confirming sends a body with only "intro", then closes the
        // dialog.
        if (null == signUpdateDialog) {
            signUpdateDialog = new SignUpdateDialog(this, getString(R.string.user_signature), 10);
            signUpdateDialog.setConfirmListener(new SignUpdateDialog.ConfirmListener() {
                @Override
                public void doConfirm(String content) {
                    HashMap<String, Object> body = new HashMap<>();
                    body.put("intro", content);
                    mPresenter.updateUserInfo(body);
                    signUpdateDialog.dismiss();
                }
            });
        }
        signUpdateDialog.show();
    }

    private SignUpdateDialog nickNameUpdateDialog;

    private void showNickNameDailog() {
        if (null == nickNameUpdateDialog) {
            // Same dialog class as the signature editor, with the nickname title and 8 instead of
            // 10; confirming sends only "nickName".
            nickNameUpdateDialog = new SignUpdateDialog(this, getString(R.string.user_nickname), 8);
            nickNameUpdateDialog.setConfirmListener(new SignUpdateDialog.ConfirmListener() {
                @Override
                public void doConfirm(String content) {
                    HashMap<String, Object> body = new HashMap<>();
                    body.put("nickName", content);
                    mPresenter.updateUserInfo(body);
                    nickNameUpdateDialog.dismiss();
                }
            });
        }
        nickNameUpdateDialog.show();
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage message) {
        // Closes the loading dialog first, so a failed bind or QQ request does not leave it on
        // screen.
        dismissCommonSubmiDialog();
        handleErrorAction(message);
    }

    @Override
    public void setUserInfo(UserEntity entity) {
        // An empty entity is ignored, so the cached copy is not overwritten. Otherwise the entity
        // replaces the cache under 1000L before upDataUI reads it back.
        if (BeanUtils.isEmpty(entity)) return;
        dbCacheManager.insert(entity, 1000L);
        upDataUI();
    }

    @Override
    public void logoutSuccess(String type) {
        // Local user data is cleared first. Type "1" comes from logOff("1") (account deletion) and
        // picks the deletion toast; any other value gets the logout toast.
        AppExtKt.clearUserInfo();
        if ("1".equals(type)) {
            AppMobclickAgent.onEvent(this, "Cancellation_account_successful");
            ToastHelper.showDefaultToast(getString(R.string.toast_cancel_account));
        } else {
            AppMobclickAgent.onEvent(this, "Login_out_successful");
            ToastHelper.showDefaultToast(getString(R.string.toast_out_account));
        }
        mPresenter.loginByUserToken();
    }

    @Override
    public void bindMobile() {
        // Unlike the other bind and unbind callbacks, this one does not dismiss the loading
        // dialog; it only requests a fresh profile.
        mPresenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void bindWX() {
        dismissCommonSubmiDialog();
        mPresenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void bindQQ() {
        dismissCommonSubmiDialog();
        mPresenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void unBindMobile() {
        // showUnBindDialog also sends WeChat and QQ unbinds through mPresenter.unbindMobile, with
        // a type in the body.
        dismissCommonSubmiDialog();
        mPresenter.updateUserInfo(new HashMap<>());
    }


    @Override
    public void setLoginByUserToken(LoginEntity entity) {
        // entity must not be null. An empty session id removes the stored cookie instead of saving
        // an empty value. CENTER_UPDATE is posted before finish so other screens reload.
        if (StringUtils.isEmpty(entity.getSessionid())) {
            SharedPreferencesHelper.remove("scanner_cookie");
        } else {
            SharedPreferencesHelper.put("scanner_cookie", entity.getSessionid());
        }
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.CENTER_UPDATE));
        finish();
    }

    private void showSignOutDialog() {
        // While a sync runs, no dialog is shown. The sync is stopped with SYNC_ERROR_EXIT and
        // nothing is logged out by this tap.
        if (SyncManager.INSTANCE.getSyncType()) {
            SyncManager.INSTANCE.notifyStopSync(SyncManager.SyncType.SYNC_ERROR_EXIT);
        } else {
            // The logout request, type "0", is sent from the cancel callback; confirm does
            // nothing.
            showOutDialog(getString(R.string.user_log_out_hint),
                    getString(R.string.common_confirm), getString(R.string.common_cancel), getString(R.string.user_log_out),
                    new PopupHintStrDialog.ProxyClick() {
                        @Override
                        public void confirm() {

                        }

                        @Override
                        public void cancel() {
                            mPresenter.logOff("0");
                        }
                    });

        }

    }

    private void showSignOffDialog() {
        // Deletion takes two dialogs. Cancel on the first opens the second, and only confirm on
        // the second sends logOff("1").
        showOutDialog("确定注销账号？ ",
                getString(R.string.common_confirm), getString(R.string.common_cancel), getString(R.string.user_close_account),
                new PopupHintStrDialog.ProxyClick() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {
                        //注销
                        showOutDialog(getString(R.string.user_close_account_hint),
                                getString(R.string.common_cancel), "确定注销", getString(R.string.user_close_account),
                                new PopupHintStrDialog.ProxyClick() {
                                    @Override
                                    public void confirm() {
                                        mPresenter.logOff("1");
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    }
                });
    }

    private void showOutDialog(String mContent, String mLeftText, String mRightText, String mTopText, PopupHintStrDialog.ProxyClick mListener) {
        // A new dialog is built on each call; its right-button color is set in onCreated.
        PopupHintStrDialog popupHintStrDialog = new PopupHintStrDialog(this, mContent, mLeftText, mRightText, mTopText, mListener);
        AppExtKt.showPopup(this, popupHintStrDialog, new SimpleCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
                super.onCreated(popupView);
                popupHintStrDialog.setRightColor(R.color.HEX_1EB295);
            }

            @Override
            public void onShow(BasePopupView popupView) {

            }
        });
    }

    /**
     * Unbound rows get red "not bound" text. Bound rows get msg, three spaces and a clickable
     * "unbind" link whose action depends on state.
     */
    private void setDefaultText(TextView mTextView, boolean isBind, String msg, int state) {
        if (!isBind) {
            SpanUtils.with(mTextView).append("尚未绑定").setForegroundColor(Color.parseColor("#F44236")).create();

        } else {
            SpanUtils.with(mTextView).append(msg + "   ").append("解绑").setClickSpan(Color.parseColor("#5181F0"), true, new View.OnClickListener() {
                @Override
                public void onClick(View widget) {
                    // Reads mUserEntity when the link is tapped, not when it was drawn. With one
                    // bound login method or fewer, a toast explains that it cannot be removed and
                    // nothing else happens.
                    if (mUserEntity.isBindSize() <= 1) {
                        ToastUtils.showShort("您当前账号只绑定了一种登录方式，不可解绑");
                        return;
                    }

                    // States 1 (WeChat) and 2 (QQ) ask for confirmation in a dialog; state 3
                    // (mobile) opens UnBindMobileActivity.
                    switch (state) {
                        case 1:
                        case 2:
                            showUnBindDialog(state);
                            break;
                        case 3:
                            UnBindMobileActivity.Companion.actionStart(InformationActivity.this);
                            break;
                    }
                }
            }).create();
        }
    }

    /**
     * 账号授权登录
     *
     * @param share_media
     */
    private void otherLogin(SHARE_MEDIA share_media) {
        // The loading dialog is closed by onError or onCancel in authListener, or by a later
        // presenter callback.
        showCommonSubmitDialog(getString(R.string.common_loading));
        UMShareConfig config = new UMShareConfig();
        // Asks the platform to authorize while fetching the user's info.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }

    private void showUnBindDialog(int type) {
        // Type 1 puts WeChat in the dialog text and any other value puts QQ. The same number goes
        // into the unbind body as "type".
        String title = type == 1 ? "微信" : "QQ";
        showOutDialog("解绑后，该“" + title + "账号”不再登录当前账号，确定要解绑吗？", "不解绑", "确定解绑", "确定解绑“" + title + "”",
                new PopupHintStrDialog.ProxyClick() {
                    @Override
                    public void confirm() {
                        HashMap<String, Object> body = new HashMap<>();
                        body.put("type", type);
                        mPresenter.unbindMobile(body);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Receives QQ authorization results from otherLogin; onStart does nothing.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Maps platform fields to the bind body: "uid" to openid, "name" to nickName,
            // "iconurl" to avatar, city and province as given.
            HashMap<String, Object> map = new HashMap<>();
            map.put("openid", data.get("uid"));
            map.put("nickName", data.get("name"));
            String gender = data.get("gender");
            // Gender 男 becomes 1 and 女 becomes 2; anything else, including a missing value,
            // becomes 0.
            if ("男".equals(gender)) {
                map.put("sex", 1);
            } else if ("女".equals(gender)) {
                map.put("sex", 2);
            } else {
                map.put("sex", 0);
            }
            map.put("avatar", data.get("iconurl"));
            map.put("city", data.get("city"));
            map.put("province", data.get("province"));
            // Only a QQ result is sent; otherLogin is called here only with QQ.
            if (platform == SHARE_MEDIA.QQ) {
                mPresenter.bindQQ(map);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Other screens post these codes after binding or unbinding the mobile, and the profile is
        // then reloaded from the presenter.
        switch (eventMessage.getCode()) {
            case Constants.EventCode.BIND_MOBILE_UPDATE:
            case Constants.EventCode.UNBIND_MOBILE_UPDATE:
                mPresenter.updateUserInfo(new HashMap<>());
                break;
        }
    }
}
