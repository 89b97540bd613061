/*
 * Binds each page-orientation option's name to tv_name and ticks cb_view from its select flag. No
 * listener is set here, so ticking the box does not change select.
 */
package com.solvodor.scanner.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PDFPreviewOrientationEntity

class PDFPreviewOrientationAdapter : BaseQuickAdapter<PDFPreviewOrientationEntity,BaseViewHolder>(R.layout.item_pdf_preview_orientation) {
    override fun convert(holder: BaseViewHolder, item: PDFPreviewOrientationEntity) {
        holder.setText(R.id.tv_name, item.nameStr)
        val checkBox = holder.getView<CheckBox>(R.id.cb_view)
        checkBox.isChecked = item.select
    }
}
