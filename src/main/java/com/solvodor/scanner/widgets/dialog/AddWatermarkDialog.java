/*
 * Shows a centred dialog where the user types watermark text and picks a colour from a horizontal
 * strip, then passes both to a listener. The constructor sets the layout and then runs initView,
 * which sizes the window, fills the colour list and hands it to the strip. On confirm, the strip's
 * current position picks the entry in that same list, so the list order must match the order of
 * the strip's items.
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

import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.ColorHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class AddWatermarkDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnDialogRenameListener onDialogRenameListener;
    private EditText editText;
    /**
     * Colour strings in #RRGGBB form, filled by initColors; indexes line up with the scroll view's
     * positions.
     */
    private List<String> data = new ArrayList<>();
    private ColorHorizontalScrollView mScrollView;

    public AddWatermarkDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_add_watermark);
        initView();
    }

    public void setOnDialogRenameListener(OnDialogRenameListener onDialogRenameListener) {
        this.onDialogRenameListener = onDialogRenameListener;
    }

    private void initView() {
        editText = findViewById(R.id.edt_content);
        mScrollView = findViewById(R.id.mScrollView);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The dialog takes 80% of the screen width, for example 1080 px gives 864 px.
        params.width = (int) (dm.widthPixels * 0.8);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        // The list is filled before it is handed to the scroll view, so the strip starts with all
        // 20 colours.
        initColors();
        mScrollView.setData(data);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel) {
            // The dialog is dismissed before doCancel runs, so the listener sees it already
            // closed.
            dismiss();
            if (onDialogRenameListener != null) {
                onDialogRenameListener.doCancel();
            }
        } else if (i == R.id.confirm) {
            // Without a listener, confirm does nothing, and the empty-text toast is not shown
            // either.
            if (onDialogRenameListener != null) {
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    ToastHelper.showDefaultToast(getContext().getString(R.string.file_name_empty));
                } else {
                    // Confirm does not dismiss the dialog. getCurrentPosition must be within 0 to
                    // 19, or data.get throws. For example, position 0 sends "#000000".
                    onDialogRenameListener.doConfirm(editText.getText().toString(), data.get(mScrollView.getCurrentPosition()));
                }

            }

        }
    }

    public void setHitText(String title) {
        editText.setHint(title);
    }

    public void setEditText(String title) {
        editText.setText(title);
        if (StringUtils.isNotEmpty(title)) {
            // Puts the cursor after the last character; it is skipped for null or empty titles,
            // where there is nothing to select past.
            editText.setSelection(title.length());
        }
    }

    private void initColors() {
        // The order sets the index. Entry 0 is the default colour if the strip starts at position
        // 0.
        data.add("#000000");
        data.add("#FFFFFF");
        data.add("#FD1E1E");
        data.add("#F3783C");
        data.add("#FEA144");
        data.add("#FFF79B");
        data.add("#FFF214");
        data.add("#7FDC13");
        data.add("#1AA247");
        data.add("#3AF3D2");
        data.add("#6EDDFF");
        data.add("#C4C4FF");
        data.add("#4E6DD6");
        data.add("#8D67B4");
        data.add("#D517FF");
        data.add("#FF2F91");
        data.add("#FFDCFF");
        data.add("#FF9ECE");
        data.add("#C1BEB5");
        data.add("#5E391F");
    }

    public interface OnDialogRenameListener {
        /**
         * content is the non-empty text from the field; color is one of the hex strings from data.
         */
        void doConfirm(String content, String color);

        void doCancel();
    }
}
