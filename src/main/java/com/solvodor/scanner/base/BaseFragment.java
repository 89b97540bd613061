/*
 * Fragment counterpart of the activity shell. onCreateView inflates fragment_base and places the
 * ViewBinding root or the inflated layout resource in view_content. It then adds a hidden error
 * view, wires the title bar and calls initView and initObserver. initData is not called there but
 * lazily through loadData. loadData is triggered from onActivityCreated when the fragment is
 * marked visible, or later from setUserVisibleHint once the view exists and no load has yet run.
 * EventBus registration spans onCreate to onDestroy, and mContext and mListener come from
 * onAttach.
 */
package com.solvodor.scanner.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.http.GlobalErrorMessage;
import com.solvodor.scanner.widgets.ErrorCustomView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.CommonProgressDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected int page = 1;
    protected View mContentView, mErrorView;
    //错误提示布局
    protected ErrorCustomView mErrorCustomView;
    //标题布局
    protected TitleBarView mTitleBar;
    /**
     * Set in onAttach, which runs before onCreateView, where it is used for inflation.
     */
    protected Context mContext;
    //根布局
    protected View mRootView;
    private Unbinder mUnbind;
    //内容布局
    protected FrameLayout mFrameLayout;
    /**
     * Becomes true on the first loadData and is never reset in this class, so initData runs at
     * most once through setUserVisibleHint.
     */
    private boolean isLoadDataCompleted;
    /**
     * Set at the end of onCreateView, so visibility changes that arrive earlier do not trigger
     * loading.
     */
    private boolean isViewCreated;
    protected OnFragmentInteractionListener mListener;
    private CommonProgressDialog mSubmitDialog;
    /**
     * As in the activity, this must be assigned before onCreateView runs, or the layout-resource
     * branch is taken.
     */
    public VB mViewBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_base, container, false);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.view_content);
        if(mViewBind != null) {
            mContentView = mViewBind.getRoot();
            mFrameLayout.addView(mViewBind.getRoot());
        } else {
            // Inflation uses mContext rather than the supplied inflater; ButterKnife is bound only
            // on this branch.
            mContentView = LayoutInflater.from(mContext).inflate(getLayoutResId(), mFrameLayout, false);
            mFrameLayout.addView(mContentView);
            mUnbind = ButterKnife.bind(this, mContentView);
        }
        // init runs before initView, so subclass setup already has mErrorView and mTitleBar.
        init();
        initView();
        initObserver();
        isViewCreated = true;
        return mRootView;
    }

    private void init() {
        // useCustomLayout() is called twice, so an override must return the same view each time.
        if(useCustomLayout() == null) {
            mErrorView = LayoutInflater.from(mContext).inflate(R.layout.layout_timeout, mFrameLayout,false);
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
        mFrameLayout.addView(mErrorView);
        mErrorView.setVisibility(View.GONE);
        //获取子类View并执行初始化赋值等操作
        mTitleBar = mRootView.findViewById(R.id.title_bar);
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
    }

    /**
     * Unlike the activity, the default left click does nothing.
     */
    protected void clickLeft() {

    }

    protected void clickRight() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before any view exists, so events can arrive before
        // initView runs.
        if(isRegisterEventBus()) {
            registerEventBus(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRegisterEventBus is asked again, so an override must return the same value in onCreate
        // and onDestroy.
        if(isRegisterEventBus()) {
            unregisterEventBus(this);
        }
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract void initView();

    protected abstract void initData();

    public void initObserver() {

    }

    protected abstract int getLayoutResId();

    protected void reLoadData() {
        hideErrorView();
    }

    protected void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showNetworkError();
        }
    }

    protected void showEmptyView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showEmpty();
        }
    }

    protected void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    protected void showLoadingView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        if(mErrorCustomView != null) {
            mErrorCustomView.showLoading();
        }
    }

    protected View useCustomLayout() {
        return null;
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Despite the name, this shows a modal progress dialog on the host activity, whereas the
     * no-argument overload shows the in-layout loading view. An empty msg uses the default text.
     */
    public void showLoadingView(String msg) {
        dismissCommonSubmiDialog();
        mSubmitDialog = new CommonProgressDialog(getLifecycleActivity(), R.style.dialog_common_loading,
                StringUtils.isNotEmpty(msg) ? msg : "加载中...");
        mSubmitDialog.show();
    }

    /**
     * Unlike the activity version, this keeps the reference and does not check the activity's
     * state.
     */
    protected void dismissCommonSubmiDialog() {
        if(mSubmitDialog != null && mSubmitDialog.isShowing()) {
            mSubmitDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, a hint of true that arrives before the view exists does nothing, and
        // onActivityCreated loads instead. If the page is hidden and shown again,
        // isLoadDataCompleted is already true, so there is no reload.
        if(isVisibleToUser && isViewCreated && !isLoadDataCompleted) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This path does not check isLoadDataCompleted, so each time the activity-created callback
        // runs while the fragment is marked visible, initData runs again.
        if(getUserVisibleHint()) {
            loadData();
        }
    }

    protected void loadData() {
        // The flag is set before initData runs, so a visibility change during initData cannot
        // start a second load.
        isLoadDataCompleted = true;
        initData();
    }

    //forceLogout : 判断退到登录页面
    protected void handleErrorAction(ErrorMessage e) {
        // This tests the message rather than the object, and 1009 never shows a toast.
        if(!BeanUtils.isEmpty(e.getMessage()) && GlobalErrorMessage.ErrorCode.ERROR_EXCHANGE_1009 != e.getCode()){
            ToastHelper.showDefaultToast(e.getMessage());
        }
        if(GlobalErrorMessage.ErrorCode.ERROR_CODE_0001 == e.getCode() || GlobalErrorMessage.ErrorCode.ERROR_EXCHANGE_1010 == e.getCode()){
            // For 0001 and 1010 the login screen opens directly; this needs mContext to be an
            // Activity, or the cast throws.
            LanguageActivityManager.loginActivityStart((Activity) mContext);
        } else if(GlobalErrorMessage.ErrorCode.ERROR_EXCHANGE_1009 == e.getCode()) {
            EventBus.getDefault().post(new EventMessage(Constants.EventCode.USER_OUT_APP_UPDATE, e.getMessage()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above this overload is skipped, and the listener is taken only in
        // onAttach(Context).
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof OnFragmentInteractionListener) {
                mListener = (OnFragmentInteractionListener) activity;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This overloads Fragment.getView() and searches only mRootView. The cast is unchecked, so a
     * wrong T fails at the caller's assignment. An id of 255 that is not found throws with the
     * message "view 0xff doesn't exist".
     */
    public <T extends View > T getView(int id) {
        View view = mRootView.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
        } else {
            return (T)view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mUnbind != null) {
            mUnbind.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always closes the progress dialog, so it never outlives the visible fragment.
        dismissCommonSubmiDialog();
    }

    public boolean isEventBusRegisted(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    public void registerEventBus(Object subscribe) {
        if(!isEventBusRegisted(subscribe)) {
            EventBus.getDefault().register(subscribe);
        }
    }

    public void unregisterEventBus(Object subscribe) {
        if(isEventBusRegisted(subscribe)) {
            EventBus.getDefault().unregister(subscribe);
        }
    }

    /**
     * A host activity that implements this is captured in onAttach and released in onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object object, final int type);
    }
}
