/*
 * Lists payment methods. Each row shows the method's name, a selected or unselected mark chosen
 * from item.select, and an icon loaded through GlideUtil from item.image.
 */
package com.solvodor.scanner.adapter

import android.widget.ImageView
import com.android.library.image.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PayWayEntity

class CommonBuyTypePayAdapter : BaseQuickAdapter<PayWayEntity, BaseViewHolder>(R.layout.item_common_buy_type_pay) {
    override fun convert(holder: BaseViewHolder, item: PayWayEntity) {
        holder.setText(R.id.tv_pay_name, item.name)
            .setImageResource(R.id.iv_pay_select,if (item.select) R.mipmap.item_common_buy_type_pay_select else R.mipmap.item_common_buy_type_pay_unselect)
        val ivPayIcon = holder.getView<ImageView>(R.id.iv_pay_icon)
        // Runs on every bind, so a recycled row's icon is replaced by this item's image.
        GlideUtil.loadRemoteImage(context,item.image,ivPayIcon)
    }
}
