/*
 * Shows a centered popup, at most 280 dp wide, titled with name and offering open and share
 * actions that are passed on to DialogCallbark.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupConverterOnclickBinding
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 转换 单击弹窗
 */
class ConverteronClickDialog(context: Context, val name:String,val callbark: DialogCallbark
) : CenterPopupView(context) {
    val mViewBind by lazy { DialogPopupConverterOnclickBinding.bind(
        popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_converter_onclick
    }

    /**
     * The cap is given in dp and converted to pixels for the current screen through AutoSizeUtils.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context,280f)
    }

    interface DialogCallbark {
        fun onOpen()

        fun onShare()
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            tvTitle.text=name
            setOnclickNoRepeat(tvOpen,tvShare){
                when{
                    it===tvOpen -> {
                        callbark.onOpen()
                    }
                    it===tvShare -> {
                        callbark.onShare()
                    }
                }
                // Runs after either button's callback, so, unlike the completion sheet, both
                // choices close this popup.
                dismiss()
            }
        }

    }


}
