/*
 * Shows a bottom popup with a cancel button and three choice buttons, and turns each tap into one
 * integer passed to callBack: -1 for cancel, and 1, 2 and 3 for the img, pdf and word buttons.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.LayoutXpopupPdfBottomImportBinding
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.BottomPopupView

class PDFImportBottomDialog(context: Context, val callBack: (Int) -> Unit): BottomPopupView(context) {

    private val mBind: LayoutXpopupPdfBottomImportBinding by lazy { LayoutXpopupPdfBottomImportBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mBind.run {
            setOnclickNoRepeat(arrayOf(btnCancel, btnToImg, btnToPdf, btnToWord)) {
                when (it) {
                    btnCancel -> {
                        callBack(-1)
                    }
                    btnToImg -> {
                        callBack(1)
                    }
                    btnToPdf -> {
                        callBack(2)
                    }
                    btnToWord -> {
                        callBack(3)
                    }
                }
                // Runs after callBack for every tap, so the popup closes whichever button was
                // pressed, and the caller's code runs before dismissal.
                dismiss()
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_xpopup_pdf_bottom_import
    }
}
