// Stand-in for TitleBar (com.hjq.bar): clicks on the bar's three parts.
package com.hjq.bar;

public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
