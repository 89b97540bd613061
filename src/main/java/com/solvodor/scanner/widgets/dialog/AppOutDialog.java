/*
 * Shows a dialog at the top of the screen that asks whether to leave the app, with an ad area
 * below its buttons. The dialog also acts as the view for a home presenter. show() asks that
 * presenter for ads under the key exit_app, and setAdContent loads the returned ads into the frame
 * layout. The confirm and cancel buttons only forward to the ConfirmListener and never close the
 * dialog themselves.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.List;

public class AppOutDialog extends Dialog implements View.OnClickListener, HomeContract.DialogView {
    private TextView describe;
    private TextView tvTitle;
    private String content, title;
    private Context mContext;
    private ConfirmListener confirmListener;
    private HomeContract.Presenter mPresenter;
    private FrameLayout mFrameLayout;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public AppOutDialog(Context context) {
        // With null title and content, init leaves the layout's default texts in place.
        this(context, null, null);
    }

    public AppOutDialog(Context context, String title, String content) {
        super(context, R.style.dialog_custom);
        mContext = context;
        this.content = content;
        this.title = title;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }

        setContentView(R.layout.dialog_app_out);
        init();

    }

    private void init() {
        // The created presenter is not stored here; mPresenter is only assigned through
        // setPresenter.
        new HomePresenter(this);
        describe = findViewById(R.id.describe);
        tvTitle = findViewById(R.id.tv_title);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        TextView confirm = findViewById(R.id.confirm);
        TextView cancel = findViewById(R.id.cancel);
        // Text is replaced only when a non-empty value was passed in.
        if (StringUtils.isNotEmpty(content)) {
            describe.setText(content);
        }
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The width is set to 80% of the screen width, so 1080 px gives 864 px.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Neither branch calls dismiss, so closing the dialog is left to the listener.
        if (i == R.id.confirm) {
            if (confirmListener != null) {
                confirmListener.doConfirm();
            }

        } else if (i == R.id.cancel) {
            if (confirmListener != null) {
                confirmListener.doCancel();
            }
        }
    }

    @Override
    public void setAdContent(List<AdContentEntity> list, String source) {
        // An empty result leaves the ad area untouched.
        if (BeanUtils.isEmpty(list)) {
            return;
        }
        // Logs the container width in pixels and then in dp. Before layout has happened this width
        // can be 0.
        LogUtils.d(mFrameLayout.getWidth());
        LogUtils.d(ConvertUtils.px2dp(mFrameLayout.getWidth()));
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        // A new AdManagerHolder is made on every call, and it fills mFrameLayout from the list.
        adManagerHolder.loadAdAndShow(list, mFrameLayout);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // BeanUtils.checkNotNull guards the assignment. show() later uses mPresenter without a
        // check.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void show() {
        // The dialog is shown first and the ad request follows, so ads arrive into a window that
        // is already visible. This requires setPresenter to have run before show.
        super.show();
        mPresenter.getAdContent("exit_app");
    }

    public interface ConfirmListener {
        void doConfirm();

        void doCancel();
    }
}
