/*
 * Confirmation popup built on BaseCenterPopupView, with cancel and confirm buttons both wired in
 * initView through setOnDelayClickListener. Each button calls its ProxyClick method before
 * dismissing, so the callback runs while the popup is still attached; initData has nothing to
 * bind.
 */
package com.solvodor.scanner.widgets.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.solvodor.scanner.R
import com.solvodor.scanner.utils.setOnDelayClickListener

@SuppressLint("ViewConstructor")
class PopupFlashSaleCloseDialog(
    context: Context,
    var proxyClick: ProxyClick,
) : BaseCenterPopupView(context) {

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancle).setOnDelayClickListener {
            proxyClick.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnDelayClickListener {
            proxyClick.onConfirm()
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_flash_sale_close
    }

    override fun initData() {

    }

    interface ProxyClick {
        fun onCancel()
        fun onConfirm()
    }
}
