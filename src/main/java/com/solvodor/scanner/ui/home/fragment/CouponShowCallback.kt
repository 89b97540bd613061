/*
 * Logs the analytics event Coupon_7 each time a popup using this callback is shown.
 */
package com.solvodor.scanner.ui.home.fragment

import com.solvodor.scanner.utils.AppMobclickAgent
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class CouponShowCallback : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {
        AppMobclickAgent("Coupon_7")
    }
}
