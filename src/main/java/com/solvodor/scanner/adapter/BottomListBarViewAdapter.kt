/*
 * Renders bottom-bar entries with an icon, a label, a VIP badge and a numeric tip, and
 * getTypeValue swaps the icon and label for their down-switch versions.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.BottomListBarViewEntity

class BottomListBarViewAdapter : BaseQuickAdapter<BottomListBarViewEntity, BaseViewHolder>(R.layout.item_bottom_list_bar_view) {
    override fun convert(holder: BaseViewHolder, item: BottomListBarViewEntity) {
        // The badge shows only for VIP items with vipTipNum 0. A nonzero count replaces it:
        // vipTipNum 3 hides the badge and shows "3".
        holder.setGone(R.id.iv_bottom_vip, !item.isVip||item.vipTipNum!=0)
            .setImageResource(R.id.iv_bottom_icon, getTypeValue(item, item.icon, item.downSwitchIcon))
            .setText(R.id.tv_bottom_str, getTypeValue(item, item.name, item.downSwitchName))
            .setGone(R.id.tv_vip_tip_num,item.vipTipNum==0)
            .setText(R.id.tv_vip_tip_num,if (item.vipTipNum==0) "" else item.vipTipNum.toString())
    }

    /**
     * Returns the switch value only when the item is both down-switchable and down-selected. Being
     * generic, it serves the Int icon and the String name alike.
     */
    private fun <T> getTypeValue(item: BottomListBarViewEntity, typeValue:T, switchTypeValue:T):T{
        return if (item.isDownSwitch&&item.downSelect) switchTypeValue else typeValue
    }
}
