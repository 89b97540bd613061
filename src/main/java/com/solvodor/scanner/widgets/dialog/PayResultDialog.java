/*
 * Centered payment-result dialog whose title, message and button text are chosen by setData from
 * one of three result codes. The code is stored so a button tap can report it back through
 * ConfirmListener, while the close icon just dismisses.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvodor.scanner.R;

/**
 * 支付结果
 */
public class PayResultDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvButton;
    private ImageView ivDelete;

    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Result code last passed to setData; stays 0, the PAY_FAILE value, if setData is never
     * called.
     */
    private int type;

    public static final int PAY_FAILE = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_ERRROR = 2;

    /**
     * All views are found here, so setData can run before show.
     */
    public PayResultDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;

        setContentView(R.layout.dialog_pay_result);
        init();
    }

    private void init() {
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }

        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tv_content);
        tvButton = findViewById(R.id.tv_submit);
        ivDelete = findViewById(R.id.iv_delete);

        tvButton.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button does not close the dialog; the listener decides what to do with the
            // stored code.
            case R.id.tv_submit:
                if (confirmListener != null) {
                    confirmListener.doConfirm(type);
                }
                break;
            case R.id.iv_delete:
                dismiss();
                break;
        }
    }

    /**
     * Call after construction for each result; a code outside the three constants is still stored
     * but leaves all texts as they were.
     */
    public void setData(int type, String content) {
        this.type = type;
        switch (type) {
            case PAY_FAILE:
                tvTitle.setText(getContext().getString(R.string.vip_payment_failed));
                tvButton.setText(getContext().getString(R.string.vip_refresh));
                tvContent.setText(getContext().getString(R.string.vip_payment_failed_hint));
                break;
            case PAY_SUCCESS:
                tvTitle.setText(getContext().getString(R.string.vip_payment_success));
                tvButton.setText(getContext().getString(R.string.vip_go));

                // The plan name goes in brackets and is colored: with a 10-character hint and
                // content "Month", startIndex is 10 and endIndex is 17, covering "[Month]", while
                // the trailing "VIP!" keeps the default color.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getContext().getString(R.string.vip_payment_success_hint));
                int startIndex = stringBuilder.length();
                stringBuilder.append("[").append(content).append("]");
                int endIndex = stringBuilder.length();
                stringBuilder.append("VIP!");

                SpannableString spannableString = new SpannableString(stringBuilder);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4747")),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvContent.setText(spannableString);

                // On success the close icon is hidden, leaving the button as the only on-screen
                // control.
                ivDelete.setVisibility(View.GONE);
                break;
            case PAY_ERRROR:
                tvTitle.setText(getContext().getString(R.string.vip_search));
                tvButton.setText(getContext().getString(R.string.vip_confirm));

                StringBuilder stringBuilderError = new StringBuilder();
                stringBuilderError.append("查无付费成功记录，有疑问请联系：");
                int startErrorIndex = stringBuilderError.length();
                // Only the appended contact text, from startErrorIndex to the end, gets the color
                // span; the fixed prompt before it stays uncolored.
                stringBuilderError.append(content);

                SpannableString spannableErrorString = new SpannableString(stringBuilderError);
                spannableErrorString.setSpan(new ForegroundColorSpan(Color.parseColor("#189AD5")),
                        startErrorIndex, stringBuilderError.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvContent.setText(spannableErrorString);
                break;
        }
    }

    /**
     * Receives the code that setData last stored, normally PAY_FAILE, PAY_SUCCESS or PAY_ERRROR.
     */
    public interface ConfirmListener {
        void doConfirm(int type);
    }
}
