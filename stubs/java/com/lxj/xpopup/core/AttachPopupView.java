// Stand-in for XPopup (com.lxj.xpopup): popup under atView (above it when there is no room below),
// its left edge at the view's, kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View v = getPopupImplView(), at = popupInfo.atView;
        int[] a = new int[2], me = new int[2];
        at.getLocationInWindow(a);
        getLocationInWindow(me);
        int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
        int x = Math.max(0, Math.min(a[0] - me[0], getWidth() - w));
        int y = a[1] - me[1] + at.getHeight() + popupInfo.offsetY;
        if (y + h > getHeight()) y = a[1] - me[1] - h - popupInfo.offsetY;
        v.layout(x, y, x + w, y + h);
    }
}
