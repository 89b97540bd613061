// Stand-in for XPopup (com.lxj.xpopup): Builder that sets a popup's options, plus a built-in
// confirm dialog (title, content, 取消 / 确定).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Builder writes every option into one PopupInfo, which asCustom hands to the popup, so options
 * must be set before asCustom or asConfirm. asConfirm builds its ConfirmPopup from plain views,
 * which show then adds without inflating anything.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            info.dismissOnTouchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(boolean b) {
            info.dismissOnBackPressed = b;
            return this;
        }

        public Builder hasShadowBg(boolean b) {
            info.hasShadowBg = b;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.callback = callback;
            return this;
        }

        public Builder atView(View v) {
            info.atView = v;
            return this;
        }

        /** The library records touches on v to place attach popups at the touch point; here they sit at atView. */
        public Builder watchView(View v) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder offsetY(int y) {
            info.offsetY = y;
            return this;
        }

        public Builder isClickThrough(boolean b) {
            info.clickThrough = b;
            return this;
        }

        public Builder isCenterHorizontal(boolean b) {
            info.centerHorizontal = b;
            return this;
        }

        public Builder autoOpenSoftInput(boolean b) {
            info.autoOpenSoftInput = b;
            return this;
        }

        public Builder autoFocusEditText(boolean b) {
            info.autoFocusEditText = b;
            return this;
        }

        public Builder animationDuration(int ms) {
            info.animationDuration = ms;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return asConfirm(title, content, listener, null);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener, OnCancelListener cancelListener) {
            return asCustom(new ConfirmPopup(context, title, content, listener, cancelListener));
        }
    }

    private static class ConfirmPopup extends CenterPopupView {
        ConfirmPopup(Context c, CharSequence title, CharSequence content, OnConfirmListener listener, OnCancelListener cancelListener) {
            super(c);
            int p = (int) (20 * c.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(p, p, p, p / 2);
            TextView t = new TextView(c), m = new TextView(c);
            t.setText(title);
            t.setTextSize(18);
            t.setTextColor(Color.BLACK);
            m.setText(content);
            m.setPadding(0, p / 2, 0, p / 2);
            LinearLayout row = new LinearLayout(c);
            row.setGravity(Gravity.END);
            Button cancel = new Button(c), ok = new Button(c);
            cancel.setText("取消");
            ok.setText("确定");
            // Both buttons dismiss first and call the listener afterwards through dismissWith. The
            // library's confirm popup calls the listener before it dismisses.
            cancel.setOnClickListener(v -> dismissWith(cancelListener == null ? null : cancelListener::onCancel));
            ok.setOnClickListener(v -> dismissWith(listener::onConfirm));
            row.addView(cancel);
            row.addView(ok);
            box.addView(t);
            box.addView(m);
            box.addView(row);
            addView(box, new LayoutParams(-1, -2));
        }
    }
}
