/*
 * Collects feedback text and a contact account, then sends them through the user presenter. The
 * activity acts as UserContract.FeedbackView. Submitting runs local checks first and only then
 * calls userFeedback. A successful reply arrives in feedbackSuccess, which records an event, shows
 * a toast and finishes. Errors go to the base class handler.
 */
package com.solvodor.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.solvodor.scanner.presenter.user.UserPresenter;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.jaeger.library.StatusBarUtil;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, UserContract.FeedbackView {

    private EditText edtAccountNumber;
    private EditText edtContent;
    private UserContract.Presenter mPresenter;
    private TextView tvFeedback;

    /**
     * The "Suggestion" event logged here pairs with "Suggestion_finish" in feedbackSuccess, so the
     * two counts compare openings against completed submissions.
     */
    public static void actionStart(Activity mContext) {
        AppMobclickAgent.onEvent(mContext, "Suggestion");
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The presenter is created inside getLayoutId and this method does not keep the object.
        // mPresenter is assigned only in setPresenter, and submitData needs it set before the
        // submit button is tapped.
        new UserPresenter(this);
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        edtAccountNumber = findViewById(R.id.edt_account_number);
        edtContent = findViewById(R.id.edt_content);
        tvFeedback = findViewById(R.id.tv_feedback);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The text shown above the form comes from the shared UserModeConfig singleton, not from
        // this screen's layout.
        tvFeedback.setText(UserModeConfig.getInstance().getFeedback());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarColorUtil.StatusBarLightMode(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit view is registered with this listener, so there is a single case.
        switch (v.getId()) {
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    @Override
    public void feedbackSuccess() {
        AppMobclickAgent.onEvent(this, "Suggestion_finish");
        ToastHelper.showDefaultToast(getString(R.string.home_me_feedback));
        finish();
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // The presenter is passed through BeanUtils.checkNotNull before it is stored.
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage msg) {
        // Error handling is left entirely to BaseActivity's handleErrorAction.
        handleErrorAction(msg);
    }

    /**
     * 提交反馈信息
     */
    private void submitData() {
        String account = edtAccountNumber.getText().toString();
        String content = edtContent.getText().toString();
        // The checks run in order and stop at the first failure. With both fields empty, only the
        // account toast appears.
        if (StringUtils.isEmpty(account)) {
            ToastHelper.showDefaultToast(getString(R.string.toast_no_content_feedback_email));
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastHelper.showDefaultToast(getString(R.string.toast_no_content_feedback));
            return;
        }
        // When the user is not logged in, the login screen opens and this screen stays open, so
        // the typed text is not sent.
        if (!UserModeConfig.getInstance().isLogin()) {
            ToastHelper.showDefaultToast(getString(R.string.toast_not_login));
            LanguageActivityManager.loginActivityStart(this);
            return;
        }
        // Feedback goes out with qq as null and feedbackType fixed at 2. The result comes back
        // through feedbackSuccess or setErrorMessage.
        mPresenter.userFeedback(account, null, content, 2);
    }
}
