/*
 * Shows a centered popup that lists the PDF page orientation options from PDFConstants and lets
 * the user pick one. On confirm it saves the picked entry's id back through PDFConstants, closes,
 * and notifies the caller. The selection is held in two places, the entities' select flags and
 * selectPosition, and the item click listener keeps them in step for the confirm button to read.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.PDFPreviewOrientationAdapter
import com.solvodor.scanner.common.PDFConstants
import com.solvodor.scanner.databinding.DialogPopupPdfPreviewOrientationBinding
import com.solvodor.scanner.utils.clickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * PDF预览方向
 */
class PDFPreviewOrientationDialog(context: Context, val callbark: PDFPreviewOrientationCallbark) :
    CenterPopupView(context) {

    val mViewBind: DialogPopupPdfPreviewOrientationBinding by lazy {
        DialogPopupPdfPreviewOrientationBinding.bind(popupImplView)
    }

    val mData = PDFConstants.instance.getPDFPageOrientationList()
    /**
     * This is -1 when no entry is flagged as selected, and it stays -1 until an item is tapped.
     */
    var selectPosition = mData.indexOfFirst { it.select }
    val mAdapter by lazy {
        PDFPreviewOrientationAdapter().apply {
            setNewInstance(mData)
            // Clears every flag and then sets the tapped one, so exactly one row is marked; for
            // example, tapping position 2 while 0 was selected turns 0 off and 2 on. A full
            // refresh redraws both changed rows.
            setOnItemClickListener { _, _, position ->
                for (entity in mData) {
                    entity.select = false
                }
                selectPosition = position
                mData[selectPosition].select = true
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.rlvList.apply {
            layoutManager = LinearLayoutManager(this@PDFPreviewOrientationDialog.context)
            adapter = mAdapter
        }
        mViewBind.btnComfirm.clickNoRepeat {
            //更新选择的数据，保存在PDF数据
            PDFConstants.instance.putPDFPageOrientationIndex(mData[selectPosition].id)
            dismiss()
            // This runs after the id is saved, so the caller already finds the new orientation in
            // PDFConstants.
            callbark.onConfirm()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_pdf_preview_orientation
    }

    /**
     * Caps the popup at 270dp, converted to pixels for the device.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 270f)
    }

    interface PDFPreviewOrientationCallbark {
        fun onConfirm()
    }
}
