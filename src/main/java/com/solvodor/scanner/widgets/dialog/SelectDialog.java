/*
 * Shows a full-width dialog built from a caller-given layout, and forwards clicks on a
 * caller-given list of view ids to one listener. The four-argument constructor stores the layout,
 * the ids and the window. onCreate inflates the layout, widens the window and wires the ids, and
 * showDialog sets gravity before showing. Clicks reach OnCenterItemClickListener with the dialog
 * and the clicked view, so the caller tells items apart by view id.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solvodor.scanner.R;

public class SelectDialog extends Dialog implements View.OnClickListener {
    private OnCenterItemClickListener listener;
    private Context context;
    private int layoutResID;
    /**
     * Ids of views inside layoutResID that get this dialog as their click listener in onCreate;
     * each id must exist in that layout.
     */
    private int[] listenedItems;
    /**
     * Set only by the layout constructor; showDialog and animation both use it.
     */
    private Window window = null;

    public SelectDialog(Context context) {
        super(context);
    }

    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SelectDialog(Context context, int resLayout, int[] ids) {
        super(context, R.style.dialog_custom);
        window = this.getWindow(); // 得到对话框
        this.context = context;
        this.layoutResID = resLayout;
        this.listenedItems = ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first show, so layoutResID and listenedItems must already come from the
        // four-argument constructor.
        setContentView(layoutResID);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width takes the full screen pixel width; height stays as the theme gives it.
        p.width = d.widthPixels; // 宽度设置为全屏
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        this.getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(true); // 用户在此dialog外面 点空白处 自动取消dialog
        // 为按钮绑定点击事件监听器
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 显示dialog
     *
     * @param gravity 对齐方式
     */
    public void showDialog(int gravity) {
        window.setGravity(gravity);
        show();
    }

    /**
     * 设置窗口动画
     */
    public void animation(int anim) {
        window.setWindowAnimations(anim);
    }

    @Override
    public void onClick(View view) {
        // Every wired view lands here, so the listener must be set before the first click.
        listener.OnCenterItemClick(this, view);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SelectDialog selectDialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }
}
