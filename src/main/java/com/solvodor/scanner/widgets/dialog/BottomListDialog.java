/*
 * Bottom-anchored, full-width list dialog whose rows come from a DialogLabelEntity list shown
 * through DialogBottomAdapter. A tapped row reaches clickItem, which either sends the user to the
 * VIP purchase screen, plays an ad first, or reports the row straight to DialogBottomListener. The
 * ad path is asynchronous: clickItem parks the row in clickItemPosition and asks the presenter for
 * ad content by adId, and setAdContent later reports that row, after the ad closes or at once when
 * no ad comes back. mPresenter is only assigned in setPresenter, so the ad path needs that to have
 * run before a row is tapped.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.DialogBottomAdapter;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.utils.AppExtKt;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部列表弹窗
 */
public class BottomListDialog extends Dialog implements ClickItemListener, HomeContract.VipAdDialogView {
    private List<DialogLabelEntity> data;
    private DialogBottomAdapter adapter;
    private Context mContext;
    private DialogBottomListener dialogBottomListener;
    private int currentPosition;
    private String adId;
    /**
     * Row waiting for an ad to finish; -1 until the first ad request, after which it keeps the
     * last requested row, and setAdContent reports nothing while it is -1.
     */
    private int clickItemPosition = -1;


    private HomeContract.Presenter mPresenter;
    private TextView tvTitle;
    private VipAdDialog vipAdDialog;


    public void setDialogBottomListener(DialogBottomListener dialogBottomListener) {
        this.dialogBottomListener = dialogBottomListener;
    }

    private GoToMemberActivityListener goToMemberActivityListener;

    public void setGoToMemberActivityListener(GoToMemberActivityListener goToMemberActivityListener) {
        this.goToMemberActivityListener = goToMemberActivityListener;
    }

    public BottomListDialog(@Nullable Context context) {
        this(context, new ArrayList<>());
    }

    public BottomListDialog(@Nullable Context context, List<DialogLabelEntity> data) {
        this(context, data, null);
    }

    /**
     * The list is kept by reference and cleared and refilled in place by refreshData, so the
     * caller's list changes too; a null or empty adId turns off the ad step in clickItem.
     */
    public BottomListDialog(@Nullable Context context, List<DialogLabelEntity> data, String adId) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.data = data;
        this.adId = adId;
        setContentView(R.layout.dialog_bottom_list);

        init();
    }

    private void init() {
        // The presenter object is not kept here; the dialog only uses the one handed to
        // setPresenter.
        new HomePresenter(this);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width equals the full screen width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so
        // the sheet spans edge to edge at the bottom.
        lp.width = metrics.widthPixels;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(R.id.tv_title);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DialogBottomAdapter(mContext, data);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
    }

    private void setData(List<DialogLabelEntity> data) {
        if (BeanUtils.isNotEmpty(data)) {
            this.data.clear();
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty title hides the title view instead of leaving blank space; a later non-empty title
     * makes it visible again.
     */
    public void setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }


    /**
     * Only a non-empty list replaces the rows; null or empty input leaves the current rows and the
     * adapter untouched.
     */
    public void refreshData(List<DialogLabelEntity> data) {
        if (BeanUtils.isNotEmpty(data)) {
            this.data.clear();
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void clickItem(View view, int position) {
        currentPosition = position;
        // VIP-only row tapped by a non-VIP user: the member listener is told, the purchase screen
        // is started from mContext, which must be an Activity or the cast fails, and the dialog
        // closes without reporting the row.
        if (data.get(position).isShowVip() && !AppExtKt.checkUserVip(false)) {
            if (goToMemberActivityListener != null) {
                goToMemberActivityListener.toMemberActivity();
            }
            LanguageActivityManager.buyVipActivityStart(((Activity) mContext));
            dismiss();
        } else if (!data.get(position).isShowVip() &&
                !UserModeConfig.getInstance().isVipUser() &&//不是vip
                UserModeConfig.getInstance().isShowVip() &&//vip开关
                UserModeConfig.getInstance().isShowAd()
                && data.get(position).isShowAd()) {

            // Ad-eligible row, e.g. row 2 with isShowVip false and isShowAd true, a non-VIP user,
            // and both the VIP and ad switches on: with an adId the row is parked and reported
            // from setAdContent; without one it is reported at once.
            if (StringUtils.isNotEmpty(adId)) {
                clickItemPosition = position;
                mPresenter.getAdContent(adId);
            }else {
                if (dialogBottomListener != null) {
                    dialogBottomListener.dialogClick(data.get(position), position);
                }
            }
        } else {
            // Every other case, including VIP users and rows with neither flag set, reports the
            // tap directly.
            if (dialogBottomListener != null) {
                dialogBottomListener.dialogClick(data.get(position), position);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Re-binding on each show lets the rows pick up changes made to the shared list while the
        // dialog was hidden.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void setAdContent(List<AdContentEntity> adContentEntity, String sceneType) {
        // An empty ad list hands the click that asked for the ad straight to the listener.
        if (BeanUtils.isEmpty(adContentEntity)) {
            if (dialogBottomListener != null && clickItemPosition != -1) {
                dialogBottomListener.dialogClick(data.get(clickItemPosition), clickItemPosition);
            }
            return;
        }

        // The tap is reported only from onClose, so the caller's action runs after the user
        // dismisses the ad, using the row saved in clickItemPosition.
        new AdManagerHolder().loadAdAndShow(adContentEntity, new AdCallbacks() {
            @Override
            public void onClose() {
                super.onClose();

                if (dialogBottomListener != null && clickItemPosition != -1) {
                    dialogBottomListener.dialogClick(data.get(clickItemPosition), clickItemPosition);
                }
            }
        });
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    /**
     * Receives the tapped row and its index once any VIP or ad step has been passed.
     */
    public interface DialogBottomListener {
        void dialogClick(DialogLabelEntity entity, int position);
    }

    /**
     * Called just before the VIP purchase screen is started for a VIP-only row.
     */
    public interface GoToMemberActivityListener {
        void toMemberActivity();
    }


    private void showVipDialog() {
        if (vipAdDialog == null) {
            vipAdDialog = new VipAdDialog(mContext, adId);

            vipAdDialog.setConfirmListener(new VipAdDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    LanguageActivityManager.buyVipActivityStart(((Activity) mContext));
                    vipAdDialog.dismiss();
                }

                @Override
                public void adComplete() {

                    if (dialogBottomListener != null) {
                        dialogBottomListener.dialogClick(data.get(currentPosition), currentPosition);
                    }
                    vipAdDialog.dismiss();
                }
            });
        }

        vipAdDialog.setDescribe(data.get(currentPosition).getTitle() + "需要成为VIP，您目前还不是VIP");
        vipAdDialog.show();

    }
}
