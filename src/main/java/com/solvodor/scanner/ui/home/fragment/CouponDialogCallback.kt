/*
 * Handles the old-user red packet price dialog: confirming opens the VIP purchase screen from
 * whichever activity is on top, and closing does nothing.
 */
package com.solvodor.scanner.ui.home.fragment

import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.ui.xpop.sale.OldUserSaleRedPacketDialog

/***
 *   //会员内购价格回调
 *
 */
class CouponDialogCallback:OldUserSaleRedPacketDialog.SaleRedPacketPriceCallbark {
    override fun onConfirm() {
        LanguageActivityManager.buyVipActivityStart(ActivityUtils.getTopActivity())

    }
    override fun onClose() {
    }
}
