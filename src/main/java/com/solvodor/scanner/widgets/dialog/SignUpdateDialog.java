/*
 * Centered dialog for editing a short text under a caller-given title and character limit. The
 * constructor inflates the layout and wires the views at once, so the dialog is ready before show.
 * Confirm hands non-empty text to ConfirmListener without closing the dialog, while the delete
 * icon only dismisses it.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;

/**
 * Describe:修改签名dialog
 */
public class SignUpdateDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    /**
     * Maximum character count; the same value fills the hint text and caps the input.
     */
    private int length;
    private EditText edtContent;
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public SignUpdateDialog(@NonNull Context context, String title, int length) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.title = title;
        this.length = length;
        setContentView(R.layout.dialog_sign_update);
        init();
    }

    private void init() {
        Window window = getWindow();
        if (null != window)
            window.setGravity(Gravity.CENTER);
        TextView tvDes = findViewById(R.id.tv_des);
        TextView tvTitle = findViewById(R.id.tv_title);
        edtContent = findViewById(R.id.edt_content);
        tvTitle.setText(title);
        // The hint string receives length as its format argument, e.g. length 30 puts 30 into the
        // hint.
        tvDes.setText(String.format(mContext.getString(R.string.user_signature_edit_hint), length));
        // LengthFilter stops typing or pasting past length characters, e.g. with 30 a 40-character
        // paste keeps only the first 30.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_confirm:
                String content = edtContent.getText().toString();
                // Empty input shows a toast and returns, leaving the dialog open for another try.
                if (StringUtils.isEmpty(content)) {
                    ToastHelper.showDefaultToast(getContext().getString(R.string.user_signature_empty));
                    return;
                }
                // The dialog stays open after confirm; closing it is left to the listener.
                if (null != confirmListener)
                    confirmListener.doConfirm(content);
                break;
        }
    }

    public interface ConfirmListener {
        void doConfirm(String content);
    }
}
