/*
 * Gives every screen a shared shell. onCreate inflates a base layout and places the subclass
 * content in its view_content frame. That content is either the ViewBinding root already held in
 * mViewBind or a layout id that is inflated and bound with ButterKnife. A hidden error, empty or
 * loading view is added beside the content, and the show and hide methods swap the two views.
 * onCreate runs its steps in a fixed order, so the subclass hooks initView, initData, initObserver
 * and initEvent see finished views. Lifecycle overrides pin the font scale and density, report to
 * analytics, unregister EventBus, unbind ButterKnife and save and restore the UserModeConfig
 * singleton as JSON.
 */
package com.solvodor.scanner.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.google.gson.Gson;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.http.GlobalErrorMessage;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.solvodor.scanner.widgets.ErrorCustomView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.CommonProgressDialog;
import com.hjq.language.MultiLanguages;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Starts at 1; nothing in this class reads or changes it.
     */
    protected int page = 1;
    //title名称
    protected TitleBarView mTitleBar;
    //加载错误或者无网络显示
    protected View mErrorView;
    //内容布局
    public View mContentView;
    protected ErrorCustomView mErrorCustomView;
    protected FrameLayout viewContent;
    private Unbinder mBind;
    private CommonProgressDialog mSubmitDialog;
    /**
     * A subclass must assign this before calling super.onCreate, because setContentView reads it
     * there; if it is still null, the getLayoutId branch is used instead.
     */
    public VB mViewBind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view setup runs before the abstract hooks, so initView can rely on mContentView,
        // mErrorView and mTitleBar already being set.
        super.onCreate(savedInstanceState);
        setContentView();
        setStatusBar();
        initView();
        initData();
        initObserver();
        initEvent();
    }

    protected void setContentView() {
        //加载父类布局
        View layout= LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        viewContent = (FrameLayout) layout.findViewById(R.id.view_content);
        // ButterKnife is bound only on the layout-id branch, so the ViewBinding branch leaves it
        // unset.
        if (mViewBind != null) { // 优先初始化 viewBinding ,再初始化子类的 layoutId
            mContentView = mViewBind.getRoot();
            viewContent.addView(mViewBind.getRoot());
            // The base layout has no parent here, so getRootView returns that same view and both
            // branches install the same view.
            setContentView(layout.getRootView());
        } else {
            // attachToRoot is false so the frame supplies the layout params, while the next line
            // adds the view exactly once.
            mContentView = LayoutInflater.from(this).inflate(getLayoutId(), viewContent,false);
            viewContent.addView(mContentView);
            setContentView(layout);
            //绑定ButterKnife
            mBind = ButterKnife.bind(this, mContentView);
        }
        // init runs after the content is added, so the error view becomes the later child of the
        // FrameLayout and draws above the content.
        init();
    }

    protected void init() {
        // useCustomLayout() is called here and again below, so an override must return the same
        // view on each call.
        if(useCustomLayout() == null) {
            mErrorView = LayoutInflater.from(this).inflate(R.layout.layout_timeout, viewContent,false);
            mErrorCustomView = mErrorView.findViewById(R.id.mErrorView);
            mErrorCustomView.setReLoadListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reLoadData();
                }
            });
        } else {
            mErrorView = useCustomLayout();
        }
        viewContent.addView(mErrorView);
        // The error view stays hidden until one of the show methods makes it visible.
        mErrorView.setVisibility(View.GONE);
        //获取子类View并执行初始化赋值等操作
        mTitleBar = findViewById(R.id.title_bar);
        if(mTitleBar != null) {
            mTitleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
                @Override
                public void leftClick() {
                    clickLeft();
                }

                @Override
                public void rightClick(View ivRight) {
                    clickRight();
                }
            });
        }
        // Registration happens inside setContentView, so subscribers are live before initView
        // runs.
        if(isRegisterEventBus()) {
            registerEventBus(this);
        }
    }

    /**
     * By default the title bar's left button closes the screen.
     */
    protected void clickLeft() {
        finish();
    }

    protected void clickRight() {

    }

    protected void setStatusBar(){
        // The third argument is the status bar alpha, given here as 0.
        StatusBarUtil.setColor(this, android.graphics.Color.parseColor("#00C29E"), 0);
        //设置状态栏黑色字体
        StatusBarColorUtil.StatusBarLightMode(this);
    }

    protected boolean isRegisterEventBus() {
        return false;
    }


    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();


    public void initObserver() {}

    public void initEvent() {}


    protected View useCustomLayout() {
        return null;
    }

    /**
     * This dereferences mTitleBar directly, so call it only on layouts that contain title_bar.
     */
    protected void isShowToolBar(boolean isShow) {
        if(isShow) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    public boolean isEventBusRegisted(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    /**
     * The check matters because EventBus throws if the same subscriber registers twice.
     */
    public void registerEventBus(Object subscribe) {
        if(!isEventBusRegisted(subscribe)) {
            EventBus.getDefault().register(subscribe);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only above API 33 is the font scale forced back to 1.0, which makes the system font-size
        // setting have no effect there. This happens before the language wrapper below is applied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = 1.0f; // 1 正常字体, 0.85小字体 ,1.15 (大字体）,1.3(超大字体）
            newBase = newBase.createConfigurationContext(configuration);

        }
        // MultiLanguages wraps the context so that resources resolve in the app's chosen language.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override
    public Resources getResources() {
        // Density is recomputed against a 375-wide design only on the main thread; resource reads
        // from other threads get the unadjusted values.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);
        }
        return super.getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause forward to the analytics agent so it can time the screen session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The call is unconditional, but the guard in unregisterEventBus makes it do nothing when
        // no subscription was made.
        unregisterEventBus(this);
        // mBind is set only on the layout-id branch, so screens that use ViewBinding skip the
        // unbind.
        if(mBind != null) {
            mBind.unbind();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result reaches the share SDK only when isZH() returns 0.
        if (LanguageActivityManager.isZH() == 0) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the most recent dialog is tracked, so the current one is dismissed before another shows.
     * An empty msg falls back to the default loading text.
     */
    public void showCommonSubmitDialog(String msg) {
        dismissCommonSubmiDialog();
        mSubmitDialog = new CommonProgressDialog(this, R.style.dialog_common_loading,
                StringUtils.isNotEmpty(msg) ? msg : "加载中...");
        mSubmitDialog.show();
    }

    public void dismissCommonSubmiDialog() {
        if (mSubmitDialog != null) {
            if (mSubmitDialog.isShowing()) {
                // This assumes the dialog's context is a ContextWrapper; unwrapping it reaches the
                // Activity whose state decides whether dismissing is allowed.
                Context context = ((ContextWrapper) mSubmitDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {// 避免出现Force finishing activity异常
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {// 关闭前页面可能已关闭
                        mSubmitDialog.dismiss();
                    }
                } else {
                    mSubmitDialog.dismiss();
                }
            }

            // The reference is cleared even when dismissal was skipped, so the next show always
            // builds a new dialog.
            mSubmitDialog = null;
        }
    }

    public void unregisterEventBus(Object subscribe) {
        if(isEventBusRegisted(subscribe)) {
            EventBus.getDefault().unregister(subscribe);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //forceLogout : 判断退到登录页面
    protected void handleErrorAction(ErrorMessage e) {
        // The toast needs a non-empty error and any code except 1009. For example, code 1009 gets
        // no toast but still posts the event below, while code 0001 gets both.
        if(!BeanUtils.isEmpty(e) && GlobalErrorMessage.ErrorCode.ERROR_EXCHANGE_1009 != e.getCode()){
            ToastHelper.showDefaultToast(e.getMessage());
        }
        // Codes 0001, 1010 and 1009 all post the same USER_OUT_APP_UPDATE event carrying the
        // message.
        if(GlobalErrorMessage.ErrorCode.ERROR_CODE_0001 == e.getCode() || GlobalErrorMessage.ErrorCode.ERROR_EXCHANGE_1010 == e.getCode()){
            EventBus.getDefault().post(new EventMessage(Constants.EventCode.USER_OUT_APP_UPDATE, e.getMessage()));
        } else if(GlobalErrorMessage.ErrorCode.ERROR_EXCHANGE_1009 == e.getCode()) {
            EventBus.getDefault().post(new EventMessage(Constants.EventCode.USER_OUT_APP_UPDATE, e.getMessage()));
        }
    }

    /**
     * The show and hide methods use mContentView. A custom error layout, which has no
     * mErrorCustomView, is shown as it is.
     */
    protected void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showNetworkError();
        }
    }

    protected void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    protected void showEmptyView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showEmpty();
        }
    }

    protected void showEmptyView(int type) {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showEmpty(type);
        }
    }

    protected void showEmptyView(int type, String message) {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showEmpty(type, message);
        }
    }

    protected void showLoadingView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showLoading();
        }
    }

    /**
     * The error view's reload button lands here; the default only restores the content, so
     * subclasses override it to fetch data again.
     */
    protected void reLoadData() {
        hideErrorView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        Gson gson = new Gson();
        String userData = gson.toJson(UserModeConfig.getInstance());
        // The JSON is stored as a Serializable String, which is why the restore below can read it
        // back with getString.
        savedInstanceState.putSerializable("user_data", userData);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        /* 恢复 UserModeConfig */
        Gson gson = new Gson();
        String userData = savedInstanceState.getString("user_data");
        // If no saved JSON is present, the singleton is left as it is.
        if (userData != null) {
            UserModeConfig.getInstance().setUserModeConfig(gson.fromJson(userData, UserModeConfig.class));
        }
    }
}
