/*
 * Handles the purchase dialog's callbacks: showing and hiding loading do nothing, while a placed
 * order saves its number on the main fragment and has the main activity's lifecycle callbacks
 * check the captured top activity's name.
 */
package com.solvodor.scanner.ui.home.fragment

import android.app.Activity
import com.solvodor.scanner.ui.home.MainActivity
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog

/**
 *  选择购买弹窗回调
 *
 */
class BuyTypeCountOrderCallback(private val fragment: MainFragment, private val topActivity: Activity) : CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark {
    override fun dismissLoading() {

    }

    override fun showLoading() {
    }

    override fun onOrder(order: String) {
        fragment.orderNo = order
        (fragment.getLifecycleActivity() as MainActivity).mAppActivityLifecycleCallbacks.checkActivityName(topActivity.localClassName)
    }
}
