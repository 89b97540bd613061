/*
 * Centered confirm/cancel dialog that builds its view in onCreate on first show, fills in an
 * optional title and message, and forwards each button tap to ConfirmListener.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.library.utils.StringUtils;
import com.solvodor.scanner.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    private String content;
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public ConfirmDialog(@NonNull Context context, String content) {
        this(context, null, content);
    }

    /**
     * A null or empty title or content leaves the text defined in dialog_confirm in place.
     */
    public ConfirmDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        init();
    }

    private void init() {
        // Inflating in onCreate rather than the constructor means these views exist only once the
        // dialog has been shown.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.title);
        TextView describe = view.findViewById(R.id.describe);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);

        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        if (StringUtils.isNotEmpty(content)) {
            describe.setText(content);
        }
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // For example 864 pixels on a 1080-pixel-wide screen.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.doConfirm();
                }
                break;
            case R.id.cancel:
                if (confirmListener != null) {
                    confirmListener.doCancel();
                }
                break;
        }
    }

    /**
     * Callbacks for the two buttons, run while the dialog is still showing.
     */
    public interface ConfirmListener {
        void doConfirm();

        void doCancel();
    }
}
