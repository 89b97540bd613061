/*
 * Shows a centered red packet prompt, at most 296 dp wide, with a close image and an open image.
 * Each image reports its choice through SaleRedPacketCallbark and then dismisses the popup.
 */
package com.solvodor.scanner.ui.xpop.sale

import android.content.Context

import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupSaleRedPacketBinding
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

class SaleRedPacketDialog(
    context: Context,
    val callbark: SaleRedPacketCallbark
) : CenterPopupView(context) {

    val mViewBind by lazy { DialogPopupSaleRedPacketBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        val mViewBind = mViewBind
        // In both branches the callback runs before dismiss; one handler serves both views, told
        // apart by identity.
        setOnclickNoRepeat(mViewBind.ivClose, mViewBind.ivOpen) {
            when (it) {
                mViewBind.ivClose -> {
                    callbark.onClose()
                    dismiss()
                }
                mViewBind.ivOpen -> {
                    callbark.onOpen()
                    dismiss()
                }
            }
        }
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 296f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sale_red_packet
    }

    interface SaleRedPacketCallbark {
        fun onClose()
        fun onOpen()
    }
}
