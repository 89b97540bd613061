/*
 * Shows the dialog_language_tips layout in a dialog_custom-styled dialog. Tapping tv_know
 * dismisses it.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.solvodor.scanner.R;

/**
 * Describe:识别语言可选择的提示框
 */
public class LanguageTipsDialog extends Dialog {

    public LanguageTipsDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_language_tips);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
