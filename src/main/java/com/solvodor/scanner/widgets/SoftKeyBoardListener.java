/*
 * Watches the decor view's visible window height through a global layout listener and reports
 * keyboard show or hide with the size of the change. The first layout only stores a baseline;
 * later changes over 200 px fire a callback and become the new baseline. setListener just
 * constructs the object, which stays reachable through the listener it registers.
 */
package com.solvodor.scanner.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出/收起监听：根据窗口可见高度的变化判断
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // Zero means no baseline yet, so the first layout pass only records the height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // 高度变化超过 200px 视为键盘状态改变
            int diff = rootViewVisibleHeight - visibleHeight;
            // Example: baseline 2000 and visible 1200 give diff 800, so keyBoardShow(800) fires;
            // going back to 2000 gives keyBoardHide(800). Changes within 200 px keep the old
            // baseline.
            if (diff > 200) {
                listener.keyBoardShow(diff);
            } else if (diff < -200) {
                listener.keyBoardHide(-diff);
            } else {
                return;
            }
            rootViewVisibleHeight = visibleHeight;
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
