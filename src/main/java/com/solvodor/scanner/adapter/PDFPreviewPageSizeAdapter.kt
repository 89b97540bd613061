/*
 * Binds each page-size option's sizeName and sizeStr into two text views and mirrors its select
 * flag in cb_view. Rows are recycled, so the checkbox is set on every bind to keep a reused row
 * from holding the previous entry's tick.
 */
package com.solvodor.scanner.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PDFPreviewPageSizeEntity

class PDFPreviewPageSizeAdapter : BaseQuickAdapter<PDFPreviewPageSizeEntity,BaseViewHolder>(R.layout.item_pdf_preview_page_size) {
    override fun convert(holder: BaseViewHolder, item: PDFPreviewPageSizeEntity) {
        holder.setText(R.id.tv_pdf_name, item.sizeName)
            .setText(R.id.tv_pdf_size, item.sizeStr)
        val checkBox = holder.getView<CheckBox>(R.id.cb_view)
        checkBox.isChecked = item.select
    }
}
