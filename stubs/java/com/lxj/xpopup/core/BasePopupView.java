// Stand-in for XPopup (com.lxj.xpopup): a full-screen layer added over the activity's content that
// holds the popup's own layout (getImplLayoutId), with back / outside-touch dismissal and callbacks.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * show walks the context's wrappers to the Activity, inflates getImplLayoutId unless children
 * exist, and adds the layer to android.R.id.content. dismiss removes it and then runs the
 * dismissWith task. onShow and onDismiss come at once, without the library's wait for an
 * animation, and only TranslateAlphaFromTop animates.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created, showing;
    private Runnable afterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Width cap of the popup's layout in px; 0 = none. */
    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the layout sits in the layer. */
    void place(LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    public View getPopupImplView() {
        return getChildAt(0);
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        // A popup that built its own content (asConfirm) is not inflated
        if (getChildCount() == 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
        View impl = getPopupImplView();
        place((LayoutParams) impl.getLayoutParams());
        if (popupInfo.hasShadowBg) setBackgroundColor(0x7F000000);
        ((ViewGroup) ((Activity) c).findViewById(android.R.id.content)).addView(this, new LayoutParams(-1, -1));
        showing = true;
        if (!created) {
            created = true;
            onCreate();
            if (popupInfo.callback != null) popupInfo.callback.onCreated(this);
        }
        EditText et = popupInfo.autoFocusEditText ? firstEdit(impl) : null;
        // Focus must sit on the layer or its EditText so that dispatchKeyEvent receives the back
        // key.
        if (et == null) requestFocus();
        else if (et.requestFocus() && popupInfo.autoOpenSoftInput)
            ((InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
        if (popupInfo.popupAnimation == PopupAnimation.TranslateAlphaFromTop) {
            impl.setAlpha(0);
            impl.post(() -> {
                impl.setTranslationY(-impl.getBottom());
                impl.animate().alpha(1).translationY(0).setDuration(popupInfo.animationDuration);
            });
        }
        onShow();
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        Runnable r = afterDismiss;
        afterDismiss = null;
        if (r != null) r.run();
    }

    /** Dismisses, then runs r once the popup is gone. */
    public void dismissWith(Runnable r) {
        afterDismiss = r;
        dismiss();
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Override
    protected void measureChildWithMargins(View child, int wSpec, int wUsed, int hSpec, int hUsed) {
        int max = getMaxWidth();
        if (max > 0 && max < MeasureSpec.getSize(wSpec))
            wSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(wSpec));
        super.measureChildWithMargins(child, wSpec, wUsed, hSpec, hUsed);
    }

    /** Touches the layout leaves unhandled: outside it they may dismiss, and pass on when click-through. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View v = getPopupImplView();
        boolean out = e.getX() < v.getLeft() || e.getX() > v.getRight() || e.getY() < v.getTop() || e.getY() > v.getBottom();
        int act = popupInfo.clickThrough ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
        if (out && popupInfo.dismissOnTouchOutside && e.getActionMasked() == act) dismiss();
        return !(out && popupInfo.clickThrough);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(e);
        if (e.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }
}
