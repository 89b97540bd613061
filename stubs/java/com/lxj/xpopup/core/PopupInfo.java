// Stand-in for XPopup (com.lxj.xpopup): the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, hasShadowBg = true;
    public boolean clickThrough, centerHorizontal, autoFocusEditText = true, autoOpenSoftInput;
    public XPopupCallback callback;
    public View atView;
    public int offsetY, animationDuration = 300;
    public PopupAnimation popupAnimation;
}
