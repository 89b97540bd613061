/*
 * Centered dialog, 80% of screen width, that offers a confirm action and, on cancel, fetches ad
 * content for adId through the home presenter and plays it. Confirm calls
 * ConfirmListener.doConfirm directly. The cancel path goes presenter, then setAdContent, then
 * AdManagerHolder, and adComplete is raised when the ad closes or fails, so the caller hears back
 * in both cases. The dialog itself acts as the presenter's view.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * Describe:换vip广告对话框
 */
public class VipAdDialog extends Dialog implements View.OnClickListener, HomeContract.VipAdDialogView{
    private Context mContext;
    private TextView describe;
    private ConfirmListener confirmListener;
    /**
     * Ad id sent to the presenter; when it is null or empty the cancel button does nothing.
     */
    private String adId;

    /**
     * Filled only through setPresenter; the cancel path needs it to be set.
     */
    private HomeContract.Presenter mPresenter;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public VipAdDialog(@NonNull Context context, String id) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.adId = id;
        Window window = getWindow();
        if (null != window)
            window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_vip_ad);
        init();
    }

    private void init() {
        // The new presenter is handed this view and not kept here; mPresenter comes only from
        // setPresenter.
        new HomePresenter(this);
        describe = findViewById(R.id.describe);
        TextView confirm = findViewById(R.id.confirm);
        TextView cancel = findViewById(R.id.cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of screen width, e.g. 1080 px gives 864; the cast drops fractions.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel neither dismisses nor calls the listener directly; it only requests ad
                // content.
                if (StringUtils.isNotEmpty(adId))
                    mPresenter.getAdContent(adId);
                break;
            case R.id.confirm:
                if (null != confirmListener)
                    confirmListener.doConfirm();
                break;
        }
    }

    public void setDescribe(String content) {
        describe.setText(content);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setAdContent(List<AdContentEntity> contentEntities, String id) {
        // Presenter callback with the fetched content; an empty list ends here, so no adComplete
        // follows.
        if (BeanUtils.isEmpty(contentEntities)) return;
        new AdManagerHolder().loadAdAndShow(contentEntities, new AdCallbacks(){
            @Override
            public void onClose() {
                super.onClose();
                if (confirmListener != null)
                    confirmListener.adComplete();
            }

            @Override
            public void onFail(int errCode, String errorMsg, int requestCode) {
                super.onFail(errCode, errorMsg, requestCode);
                if (confirmListener != null)
                    confirmListener.adComplete();
            }
        });
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Called with the presenter this view works with; the checked result is what the cancel
        // path later uses.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    public interface ConfirmListener {
        void doConfirm();
        void adComplete();
    }
}
