/*
 * Centered rename dialog with a title, an edit field and two buttons; the caller fills the field
 * with setEditText and setHitText, confirm hands a non-empty name to OnDialogRenameListener, and
 * cancel just dismisses.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;

/**
 * 文件重命名弹窗
 */
public class FileRenameDialog extends Dialog implements View.OnClickListener {
    private EditText editText;
    private Context mContext;
    private OnDialogRenameListener onDialogRenameListener;
    private TextView tvTitle;

    public void setOnDialogRenameListener(OnDialogRenameListener onDialogRenameListener) {
        this.onDialogRenameListener = onDialogRenameListener;
    }

    /**
     * Views are found here in the constructor, so setTitle, setEditText and setHitText can be
     * called before show.
     */
    public FileRenameDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_file_rename);
        initView();
    }

    private void initView() {
        editText = findViewById(R.id.edt_content);
        tvTitle = findViewById(R.id.tv_title);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.8);
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(lp);
        // Outside taps do not cancel, so a stray tap cannot discard the typed name.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // With no listener set, confirm does nothing, not even the empty check; with one, an
            // empty field shows a toast and keeps the dialog open, and a valid name is passed on
            // without dismissing, so the listener closes it.
            case R.id.confirm:
                if (onDialogRenameListener != null) {
                   if (StringUtils.isEmpty(editText.getText().toString())){
                       ToastHelper.showDefaultToast(getContext().getString(R.string.file_name_empty));
                       return;
                   }else {
                       onDialogRenameListener.doConfirm(editText.getText().toString());
                   }
                }
                break;
        }
    }

    public void setHitText(String hitString) {
        editText.setHint(hitString);
    }

    /**
     * Places the cursor after the last character, e.g. position 8 for "scan.pdf", so typing
     * appends; null or empty text skips this since there is nothing to move past.
     */
    public void setEditText(String content){
        editText.setText(content);
        if (StringUtils.isNotEmpty(content)){
            editText.setSelection(content.length());
        }
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public interface OnDialogRenameListener {
        void doConfirm(String content);
    }

}
