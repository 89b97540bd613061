/*
 * Shows a bottom sheet for a finished conversion, with an icon chosen from the docEntity type code
 * and close, open and share buttons whose taps go to the caller's ProxyClick. onCreate wires the
 * clicks first and then sets the icon. Only close dismisses the sheet, so after open or share it
 * stays showing for the caller to handle.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogConversionCompleteBinding
import com.solvodor.scanner.db.DocEntity
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.BottomPopupView

/**
 * 转换完成
 */
class ConversionCompleteDialog(context: Context ,var docEntity: DocEntity,var proxyClick: ProxyClick) :
    BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, the view inflated from getImplLayoutId's layout, so the first
     * access has to come after that view exists, as it does in onCreate.
     */
    val mViewBind by lazy { DialogConversionCompleteBinding.bind(
        popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_conversion_complete
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    fun initView() {
        mViewBind.apply {
            // One handler serves all three views and tells them apart by reference identity; for
            // close, onClose runs before dismiss.
            setOnclickNoRepeat(ivClose,tvOpen,tvShare){
                when{
                    it===ivClose -> {
                        proxyClick.onClose()
                        dismiss()
                    }
                    it===tvOpen -> {
                        proxyClick.onOppen()
                    }
                    it===tvShare -> {
                        proxyClick.onShare()
                    }
                }
            }
        }
    }

    fun initData() {
        // Codes 31 and 51 share the excel icon and 35 and 52 the pdf icon; 30 and any unlisted
        // code get the word icon.
        mViewBind.ivFormat.setImageResource(when(docEntity.type){
            30 -> {
                R.mipmap.ic_word_finish
            }
            31 -> {
                R.mipmap.ic_excel_finish
            }
            32 -> {
                R.mipmap.ic_ppt_finish
            }
            33 -> {
                R.mipmap.ic_lpic_finish
            }
            34 -> {
                R.mipmap.ic_pic_finish
            }
            35 -> {
                R.mipmap.ic_pdf_finish
            }
            51 -> {
                R.mipmap.ic_excel_finish
            }
            52 -> {
                R.mipmap.ic_pdf_finish
            }
            else -> {
                R.mipmap.ic_word_finish
            }
        })
    }

    interface ProxyClick{
        fun onClose()
        fun onOppen()
        fun onShare()
    }
}
