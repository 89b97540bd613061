/*
 * Shows an app-update prompt that reports download progress and switches its buttons between an
 * offer state, an in-progress state and a finished state. The views are built in onCreate, not in
 * the constructor. Because of that, setmProgressBar and initData only work after the dialog has
 * been created by its first show. Back presses finish the host Activity instead of closing the
 * dialog, and the buttons only report to the ConfirmListener.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvodor.scanner.R;

public class AppUpdateDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ConfirmListener confirmListener;
    private ProgressBar mProgressBar;
    private TextView tvNumber, tvDownLoad, tvService, tvDes;

    public AppUpdateDialog(Context context, ConfirmListener confirmListener) {
        super(context, R.style.dialog_custom);
        mContext = context;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    ((Activity) mContext).finish();
                    return true;
                } else {
                    return false;
                }
            }
        };
        // Touches outside the window do not close it, so the dialog can only be left through its
        // buttons or the back handling above.
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(keyListener);
        init();
    }

    private void init() {
        // The layout is inflated with no parent and then set as the content view, so the layout's
        // root parameters are not applied from a parent.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_update, null);
        setContentView(contentView);
        mProgressBar = contentView.findViewById(R.id.mProgressBar);
        tvNumber = contentView.findViewById(R.id.tv_number);
        tvDownLoad = contentView.findViewById(R.id.tv_agree);
        tvService = contentView.findViewById(R.id.tv_service_load);
        tvDes = contentView.findViewById(R.id.tv_des);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvCancel.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvDownLoad.setOnClickListener(this);
        tvService.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the screen width, for example 864 px on a 1080 px screen.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and cancel both map to cancel(). The dialog is not dismissed here.
        if (id == R.id.iv_close || id == R.id.tv_cancel) {
            if (confirmListener != null) {
                confirmListener.cancel();
            }

        } else if (id == R.id.tv_agree) {
            if (confirmListener != null) {
                confirmListener.downLoad();
            }
            // The buttons and status text change right after downLoad() is called, before any
            // progress arrives.
            tvDownLoad.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            tvDes.setText("下载中...，请勿关闭!");
        }

    }

    public void setmProgressBar(int number) {
        mProgressBar.setProgress(number);
        // number is shown as a percentage, so 50 becomes "50%".
        tvNumber.setText(number + "%");
        // Values from 2 to 99 show the in-progress state. Values of 100 or more bring back the
        // download button with the finished text. 0, 1 and negatives only update the bar and the
        // number.
        if (number > 1 && number < 100) {
            tvDownLoad.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            tvDes.setText("下载中...，请勿关闭!");

        } else if (number >= 100) {
            tvDownLoad.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
            tvDes.setText("最新版本下载完成");
        }
    }

    /**
     * Resets the buttons and text to the offer state. Like setmProgressBar, it needs onCreate to
     * have run first.
     */
    public void initData() {
        tvDownLoad.setVisibility(View.VISIBLE);
        tvService.setVisibility(View.GONE);
        tvDes.setText("有最新版本，是否更新");
    }

    public interface ConfirmListener {
        /**
         * Called when the download button is tapped, before the view switches to the in-progress
         * state.
         */
        void downLoad();

        void cancel();
    }
}
