/*
 * Shows a centred popup that explains a sync problem, given as a SyncType, and offers a sync
 * button and a cancel button. The constructor stores the type and the listener. onCreate finds the
 * views, wires both buttons to this class and fills the hint from gethintStr, which also relabels
 * or hides buttons for that type. onClick reports the stored type to the listener for the button
 * tapped and then dismisses the popup.
 */
package com.solvodor.scanner.ui.xpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvodor.scanner.R;
import com.solvodor.scanner.sync.SyncManager.SyncType;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 同步弹窗
 */
public class SyncDialog extends CenterPopupView implements View.OnClickListener {
    private TextView mTvHintCentent;
    private TextView mTvSync;
    private TextView mTvCancel;
    /**
     * Fixed at construction and handed back unchanged in both listener callbacks, so the caller
     * can tell which problem was answered.
     */
    private SyncType mSyncType;
    private MyOnClickListener mOnClickListener;

    public interface MyOnClickListener {
        void onSyncClick(SyncType syncType);

        void onCancelClick(SyncType syncType);
    }


    public SyncDialog(@NonNull Context context, SyncType syncType, MyOnClickListener listener) {
        super(context);
        mSyncType = syncType;
        mOnClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.layout_xpopup_sync;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvHintCentent = (TextView) findViewById(R.id.tv_hint_centent);
        mTvSync = (TextView) findViewById(R.id.tv_sync);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvSync.setOnClickListener(this);
        // Must come after the view lookups above, because gethintStr changes mTvSync, mTvCancel
        // and the divider as well as returning the text.
        mTvHintCentent.setText(gethintStr());
    }

    private String gethintStr() {
        String str;
        // Each branch both picks the hint string and adjusts the buttons; types are compared by
        // reference with ==.
        if (mSyncType == mSyncType.SYNC_ERROR_NETWORK_4G) {
            str = getContext().getString(R.string.syn_dialog_type_network_hint);
        } else if (mSyncType == mSyncType.SYNC_ERROR_VIP_CLOUD_FULL) {
            // For this type and for no network, the divider and sync button are hidden, leaving
            // cancel as the only action.
            findViewById(R.id.view_line).setVisibility(GONE);
            mTvSync.setVisibility(GONE);
            str = getContext().getString(R.string.syn_dialog_type_used_space_hint);
        } else if (mSyncType == mSyncType.SYNC_ERROR_LOGIN) {
            mTvSync.setText("登录");
            str = getContext().getString(R.string.syn_dialog_type_no_login_hint);
        } else if (mSyncType == mSyncType.SYNC_ERROR_CLOUD_FULL) {
            mTvSync.setText("更多容量");
            str = getContext().getString(R.string.syn_dialog_type_used_space_hint);
        } else if (mSyncType == mSyncType.SYNC_ERROR_NETWORK_AVAILABLE) {
            findViewById(R.id.view_line).setVisibility(GONE);
            mTvSync.setVisibility(GONE);
            str = getContext().getString(R.string.syn_dialog_type_no_network_hint);
        } else if (mSyncType == mSyncType.SYNC_ERROR_EXIT) {
            mTvSync.setText("继续使用");
            mTvCancel.setText("确定退出");
            str = getContext().getString(R.string.syn_dialog_type_exit_hint);
        } else if (mSyncType == mSyncType.SYNC_ERROR_GUEST) {
            mTvSync.setText("登录");
            str = getContext().getString(R.string.syn_dialog_type_no_login_hint);
        } else {
            // Any type not matched above gets this fixed hint with the default button labels.
            str = "请升级最新版本";
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            mOnClickListener.onCancelClick(mSyncType);
        } else if (id == R.id.tv_sync) {
            mOnClickListener.onSyncClick(mSyncType);
        }
        // Runs after either callback, so every tap on a wired button closes the popup.
        dismiss();
    }


}
