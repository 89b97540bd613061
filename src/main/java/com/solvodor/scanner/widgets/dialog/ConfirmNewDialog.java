/*
 * Centered confirm/cancel dialog built fully in the constructor from dialog_new_confirm, with a
 * message given at creation or replaced later through setDescribe, and button taps forwarded to
 * ConfirmListener.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.library.utils.StringUtils;
import com.solvodor.scanner.R;

public class ConfirmNewDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private TextView describe;

    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public ConfirmNewDialog(@NonNull Context context, String content) {
        this(context, null, content);
    }

    /**
     * Building the views here, not in onCreate, lets setDescribe be called before the first show.
     */
    public ConfirmNewDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.content = content;
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_new_confirm);
        init();
    }

    private void init() {
        describe = findViewById(R.id.describe);
        TextView confirm = findViewById(R.id.confirm);
        TextView cancel = findViewById(R.id.cancel);

        // Null or empty content keeps the layout's default message.
        if (StringUtils.isNotEmpty(content)) {
            describe.setText(content);
        }
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // For example 864 pixels when the screen is 1080 pixels wide.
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


    public interface ConfirmListener {
        void doConfirm();

        void doCancel();
    }

    /**
     * Sets the text with no empty check, so null or empty input clears the message instead of
     * keeping the default.
     */
    public void setDescribe(String describeStr){
        describe.setText(describeStr);
    }
}
