// Stand-in for XPopup (com.lxj.xpopup): show animations (only the one the app names).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromTop
}
