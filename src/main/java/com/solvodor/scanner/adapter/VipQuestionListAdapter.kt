/*
 * Shows factor types as a numbered list, with a check mark that is hidden unless the item is
 * selected.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.FactorsTypeListEntity

class VipQuestionListAdapter :
    BaseQuickAdapter<FactorsTypeListEntity, BaseViewHolder>(R.layout.item_vip_question_list) {
    override fun convert(holder: BaseViewHolder, item: FactorsTypeListEntity) {
        // Numbers start at one. For example, position 0 with name "Sleep" becomes "1.Sleep".
        holder.setText(R.id.tv_title, "${holder.absoluteAdapterPosition + 1}.${item.name}")
            .setGone(R.id.iv_select, !item.select)
    }
}
