// Stand-in for XPopup (com.lxj.xpopup): popup along the bottom edge of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    void place(LayoutParams lp) {
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
