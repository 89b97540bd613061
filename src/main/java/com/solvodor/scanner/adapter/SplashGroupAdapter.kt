/*
 * Shows splash group choices, one row per entity. The icon depends on the row's position, and the
 * selection mark depends on the entity's select flag, so reordering the data changes which entity
 * shows which icon.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.SplashGroupEntity

class SplashGroupAdapter :
    BaseQuickAdapter<SplashGroupEntity, BaseViewHolder>(R.layout.item_splash_group) {

    /**
     * The list is built once, on the first bind. Row 0 gets the first icon and row 11 the twelfth.
     */
    private val itemIcon: MutableList<Int> by lazy {
        mutableListOf(
            R.mipmap.icon_item_splash_group_1,
            R.mipmap.icon_item_splash_group_2,
            R.mipmap.icon_item_splash_group_3,
            R.mipmap.icon_item_splash_group_4,
            R.mipmap.icon_item_splash_group_5,
            R.mipmap.icon_item_splash_group_6,
            R.mipmap.icon_item_splash_group_7,
            R.mipmap.icon_item_splash_group_8,
            R.mipmap.icon_item_splash_group_9,
            R.mipmap.icon_item_splash_group_10,
            R.mipmap.icon_item_splash_group_11,
            R.mipmap.icon_item_splash_group_12
        )
    }

    override fun convert(holder: BaseViewHolder, item: SplashGroupEntity) {
        // The row is bound only when its layout position has an icon. With twelve icons, positions
        // 0 to 11 are bound, and position 12 or higher leaves the row's views untouched.
        if (itemIcon.size > holder.layoutPosition) {
            // setGone hides the check mark when select is false and shows it when select is true.
            holder.setImageResource(R.id.iv_icon, itemIcon[holder.layoutPosition])
                .setGone(R.id.iv_select, !item.select)
        }
    }
}
