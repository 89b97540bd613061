/*
 * Loading dialog that replaces the ProgressDialog content with the dialog_loading layout and can
 * show a fixed message in it.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvodor.scanner.R;

public class CommonProgressDialog extends ProgressDialog {
    /**
     * Set only through the constructors; when null, the layout's own text is kept.
     */
    private String progressText;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    public CommonProgressDialog(Context context, int theme, String progressText) {
        super(context, theme);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String progressText) {
        super(context);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String progressText, boolean progress) {
        super(context);
        this.progressText = progressText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, which runs on the first show, so the message is applied
        // then, not at construction.
        setContentView(R.layout.dialog_loading);

        if (progressText != null) {
            TextView mTv = findViewById(R.id.mTv);
            mTv.setText(progressText);
        }
    }


    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning false without calling super skips Dialog's default touch handling, so a touch
        // outside never cancels the dialog; the back key still takes the default path through
        // onKeyDown.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
