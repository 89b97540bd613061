/*
 * Centered save-confirmation dialog with an optional title and message; confirm goes through the
 * presenter's ad request before the caller's save action, and cancel calls doCancel directly. The
 * presenter reaches mPresenter only through setPresenter, so that must have run before confirm is
 * tapped. Neither button dismisses the dialog; that is left to the listener.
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

import androidx.annotation.NonNull;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * 保存文件弹窗
 */
public class SaveFileDialog extends Dialog implements View.OnClickListener, HomeContract.DialogView {
    /**
     * Confirm first plays an ad for the scene "save_pop_video", and doConfirm runs after that
     * ad is closed, or at once when no ad is returned or the request fails.
     */
    private Context mContext;
    private String content, title;
    private TextView describe, tvTitle;
    private FrameLayout mFrameLayout;

    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private HomeContract.Presenter mPresenter;

    public SaveFileDialog(@NonNull Context context) {
        this(context, null, null);
    }

    /**
     * Null or empty title and content keep the texts of dialog_ad_confirm; views are set up here,
     * so the dialog is ready before show.
     */
    public SaveFileDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.content = content;
        this.title = title;

        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_ad_confirm);
        init();
    }

    private void init() {
        // The presenter object is not kept here; requests use the one passed to setPresenter.
        new HomePresenter(this);

        this.describe = findViewById(R.id.describe);
        this.tvTitle = findViewById(R.id.tv_title);
        this.mFrameLayout = findViewById(R.id.mFrameLayout);
        TextView confirm = findViewById(R.id.confirm);
        TextView cancel = findViewById(R.id.cancel);

        if (StringUtils.isNotEmpty(content)) {
            describe.setText(content);
        }

        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The scene name must match the string checked in setAdContent, or the answer is
                // ignored and doConfirm never runs.
                mPresenter.getAdContent("save_pop_video");
                break;
            case R.id.cancel:
                if (confirmListener != null) {
                    confirmListener.doCancel();
                }
                break;
        }
    }

    @Override
    public void setAdContent(List<AdContentEntity> adContentEntityList, String sceneType) {
        // An empty ad list skips the ad and confirms the save at once.
        if (BeanUtils.isEmpty(adContentEntityList)) {
            // An empty answer for another scene is dropped, so only this dialog's request triggers
            // the save.
            if ("save_pop_video".equals(sceneType)) {
                onSaveConfirmed();
            }
            return;
        }

        // A non-empty list for another scene is ignored; for "save_pop_video" the save waits until
        // the user closes the ad.
        if ("save_pop_video".equals(sceneType)) {


            new AdManagerHolder().loadAdAndShow(adContentEntityList, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    if (confirmListener != null) {
                        confirmListener.doConfirm();
                    }
                    // The toast follows doConfirm, in the same order as onSaveConfirmed.
                    ToastHelper.showDefaultToast(mContext.getString(R.string.common_save_success));
                }
            });
        }

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // A failed ad request falls back to confirming the save, so a request error does not block
        // saving; the scene is not checked here.
        onSaveConfirmed();
    }

    /**
     * Shared end of the no-ad paths: runs the caller's save, then shows the success toast.
     */
    private void onSaveConfirmed() {
        if (confirmListener != null) {
            confirmListener.doConfirm();
        }
        ToastHelper.showDefaultToast(mContext.getString(R.string.common_save_success));
    }

    /**
     * doConfirm runs after the ad step, doCancel right after the cancel tap; neither closes the
     * dialog.
     */
    public interface ConfirmListener {
        void doConfirm();

        void doCancel();
    }

    @Override
    public void show() {
        super.show();
    }
}
