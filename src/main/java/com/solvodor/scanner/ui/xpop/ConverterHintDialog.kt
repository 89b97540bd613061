/*
 * Shows a centered confirmation popup whose background image and title are both chosen from the
 * type string, then passes the confirm or close tap to ConverterHintCallbark and dismisses itself.
 * getBgSrc and getTitleStr match the same six keys, so a new conversion type needs an entry in
 * both.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupConverterHintDialogBinding
import com.solvodor.scanner.utils.clickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

/**
 * 转换提示弹窗
 */
class ConverterHintDialog(context: Context,val type:String, val callbark: ConverterHintCallbark
) : CenterPopupView(context) {
    val mViewBind by lazy { DialogPopupConverterHintDialogBinding.bind(
        popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_converter_hint_dialog
    }

    interface ConverterHintCallbark {
        fun onConfirm()

        fun onCancel()
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            // For an unknown type the resource id is 0, which setBackgroundResource treats as
            // removing the background, and the title becomes an empty string.
            llConverterBg.setBackgroundResource(getBgSrc())
            tvConverterName.text=getTitleStr()
            // Each button calls its callback and then dismisses the popup.
            tvConfirm.clickNoRepeat {
                callbark.onConfirm()
                dismiss()
            }
            ivClose.clickNoRepeat {
                callbark.onCancel()
                dismiss()
            }
        }
    }

    private fun getBgSrc():Int{
        return when(type){
            "application_pdf_to_word" -> R.mipmap.icon_pdf_to_word_hint_bg
            "application_pdf_to_excel"-> R.mipmap.icon_pdf_to_excel_hint_bg
            "application_pdf_to_ppt"-> R.mipmap.icon_pdf_to_ppt_hint_bg
            "application_pdf_to_img" -> R.mipmap.icon_pdf_to_img_hint_bg
            "application_pdf_to_long_chart"-> R.mipmap.icon_pdf_to_long_img_hint_bg
            "application_word_to_pdf" -> R.mipmap.icon_word_to_pdf_hint_bg
            else -> 0
        }
    }

    /**
     * Keys are matched as whole exact strings, case included, so any other spelling falls to the
     * empty-string branch.
     */
    private fun getTitleStr():String{
        return when(type){
            "application_pdf_to_word" -> context.getString(R.string.pdf_to_word_hint)
            "application_pdf_to_excel"-> context.getString(R.string.pdf_to_excel_hint)
            "application_pdf_to_ppt"-> context.getString(R.string.pdf_to_ppt_hint)
            "application_pdf_to_img" -> context.getString(R.string.pdf_to_img_hint)
            "application_pdf_to_long_chart"-> context.getString(R.string.pdf_to_long_img_hint)
            "application_word_to_pdf" -> context.getString(R.string.pdf_to_word_hint)
            else -> ""
        }
    }
}
