// Stand-in for XPopup (com.lxj.xpopup): confirm button of XPopup.Builder.asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
