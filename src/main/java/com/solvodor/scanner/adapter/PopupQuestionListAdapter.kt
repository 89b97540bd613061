/*
 * Lists question options numbered from one; for example, the entry at adapter position 2 named
 * Blur shows as "3.Blur". iv_select is shown only when the entry's select flag is true.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.FactorsTypeListEntity

class PopupQuestionListAdapter : BaseQuickAdapter<FactorsTypeListEntity, BaseViewHolder>(R.layout.item_popup_question_list) {
    override fun convert(holder: BaseViewHolder, item: FactorsTypeListEntity) {
        holder.setText(R.id.tv_title, "${holder.adapterPosition+1}.${item.name}")
            .setGone(R.id.iv_select,!item.select)
    }
}
