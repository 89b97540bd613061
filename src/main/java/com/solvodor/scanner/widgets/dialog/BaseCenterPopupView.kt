/*
 * Template base for centred popups: onCreate runs initView, initData and then initEvent, so views
 * are looked up before data is bound. The maximum width is the dp value from setMaxWidth(), 300 by
 * default, converted to pixels.
 */
package com.solvodor.scanner.widgets.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    var defaultWidths = 300f

    abstract fun initView()
    abstract fun getLayoutId(): Int
    abstract fun initData()

    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initEvent()
    }

    open fun setMaxWidth(): Float {
        return defaultWidths
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, setMaxWidth())
    }

    open fun initEvent() {}
}
