/*
 * Shows watermark color choices as icons. A selection mark is drawn only on the selected entry.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.WaterMarkColorEntity

class WaterMarkColorAdapter :
    BaseQuickAdapter<WaterMarkColorEntity, BaseViewHolder>(R.layout.item_water_mark_color) {
    override fun convert(holder: BaseViewHolder, item: WaterMarkColorEntity) {
        // setVisible(false) makes the mark invisible but keeps its space, so rows stay the same
        // size whether selected or not.
        holder.setImageResource(R.id.iv_color, item.srcIcon)
            .setVisible(R.id.iv_select, item.select)
    }
}
