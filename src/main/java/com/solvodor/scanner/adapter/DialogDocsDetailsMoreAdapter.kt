/*
 * Binds each DialogDocsDetailsMoreEntity to an item_popup_docs_details_more row by setting its
 * icon resource and its title text.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.DialogDocsDetailsMoreEntity

class DialogDocsDetailsMoreAdapter : BaseQuickAdapter<DialogDocsDetailsMoreEntity, BaseViewHolder>(R.layout.item_popup_docs_details_more)   {
    override fun convert(holder: BaseViewHolder, item: DialogDocsDetailsMoreEntity) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_title, item.name)
    }
}
