/*
 * Shows the splash screen and holds it until the user has agreed to the terms and the server has
 * returned the user-mode config. If the agreement is already stored, or is accepted in the dialog,
 * goToSplashAdActivity registers an OAID observer and a 10-second fallback, and either one
 * requests the config. setUserConfig then starts SplashAdActivity if the user is logged in.
 * Otherwise it logs in by token, and setLoginByUserToken stores the session cookie and requests
 * the config again, which returns to setUserConfig. Cancelling the agreement exits the app.
 */
package com.solvodor.scanner.ui.splash;

import android.view.KeyEvent;
import android.view.View;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BaseInfoEntity;
import com.solvodor.scanner.entity.HeaderEntity;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.solvodor.scanner.presenter.user.UserPresenter;
import com.solvodor.scanner.utils.AppSetting;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.solvodor.scanner.widgets.dialog.AgreeDialog;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.zyhd.library.login.LoginLiveData;

import java.util.List;

public class SplashActivity extends BaseActivity implements UserContract.InitUserView {

    /**
     * Only assigned in setPresenter; the OAID observer, the fallback timer and every callback
     * below call it without a null check.
     */
    private UserContract.Presenter mPresenter;
    private boolean loadUserConfig = false;//是否已获取到配置信息
    private int configErrorCount = 0;
    /**
     * Set by the OAID observer so the fallback timer does not send a second config request once
     * the observer has already sent one.
     */
    private boolean configRequested = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Each path here reaches goToSplashAdActivity only after consent, so the SDKs started
        // there never start before the agreement.
        if (AppSetting.INSTANCE.isAgreeApp()) {
            goToSplashAdActivity();
        } else {
            showAgreementDialog();
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarColorUtil.StatusBarLightMode(this, true);
    }

    private void goToSplashAdActivity() {
        new UserPresenter(this);
        // The observer is tied to this activity's lifecycle, and each OAID emission sends a new
        // config request.
        LoginLiveData.Companion.getInstance().getOaidData().observe(this, (b) -> {
            LogUtils.a("initObserver");
            configRequested = true;
            mPresenter.getUserConfig();
        });
        // Runs after the OAID observer is registered, on both the already-agreed path and the
        // dialog-confirm path.
        App.getInstance().initDelaySDK();
        View sp = findViewById(R.id.splash_container);
        // Fallback after 10 seconds: if no config has been requested, request it anyway so the
        // splash is not stuck waiting for OAID.
        sp.postDelayed(() -> {
            if (sp != null) {
                // The fallback request is sent only if the config has not arrived and the observer
                // has not sent a request.
                if (!loadUserConfig && !configRequested) {
                    LogUtils.a("goToSplashAdActivity");
                    mPresenter.getUserConfig();
                }
            }
        }, 10000L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the user cannot leave the splash while the config
        // and login chain is running.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {//屏蔽返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showAgreementDialog() {
        // Touching outside and pressing back are both disabled, so the dialog closes only through
        // confirm or cancel.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new AgreeDialog(this, new AgreeDialog.ConfirmListener() {
                    @Override
                    public void doConfirm() {
                        goToSplashAdActivity();
                    }

                    @Override
                    public void doCancel() {
                        AppUtils.exitApp();
                    }
                })).show();
    }

    @Override
    public void setUserConfig(UserModeConfig userModeConfig) {
        // Set first, so a pending fallback timer that fires later skips its request.
        loadUserConfig = true;
        UserModeConfig.getInstance().setUserModeConfig(userModeConfig);
        HeaderEntity.Companion.getInstance().setZuid(userModeConfig.getZuid());
        // Not logged in: loginByUserToken answers in setLoginByUserToken, which asks for the
        // config again and comes back here.
        if (!userModeConfig.isLogin()) {
            mPresenter.loginByUserToken();
        } else {
            SplashAdActivity.Companion.actionStart(this, false);
            finish();
        }
    }

    @Override
    public void setAdData(List<AdContentEntity> dataEntity) {

    }



    @Override
    public void setCpcInfo(BaseInfoEntity baseInfoEntity) {

    }

    @Override
    public void setLoginByUserToken(LoginEntity loginEntity) {
        // An empty session id removes the stored cookie; any other value replaces it under the
        // same key before the config is requested again.
        if (StringUtils.isEmpty(loginEntity.getSessionid())) {
            SharedPreferencesHelper.remove("scanner_cookie");
        } else {
            SharedPreferencesHelper.put("scanner_cookie", loginEntity.getSessionid());
        }
        mPresenter.getUserConfig();
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // A failed config or login request is asked again after the fallback's 10 seconds, so the
        // splash goes on once the server can be reached.
        findViewById(R.id.splash_container).postDelayed(() -> mPresenter.getUserConfig(), 10000L);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setGotoPage(UserModeConfig modeConfig) {

    }
}
