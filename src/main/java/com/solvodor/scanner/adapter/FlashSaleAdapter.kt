/*
 * Shows each PayCoupon as a "优惠券" title, its name as a hint, and a ¥ price.
 */
package com.solvodor.scanner.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PayCoupon
import com.solvodor.scanner.utils.ArithUtil

class FlashSaleAdapter: BaseQuickAdapter<PayCoupon, BaseViewHolder>(R.layout.item_flash_sale) {
    override fun convert(holder: BaseViewHolder, item: PayCoupon) {
        holder.setText(R.id.tv_title,"优惠券")
            .setText(R.id.tv_hint,item.name)

        // The price is ArithUtil.div of money and "100" with scale 0, drawn at 30 sp after a
        // normal-size ¥ sign.
        SpanUtils.with(holder.getView(R.id.tv_price)).append("¥")
            .append(ArithUtil.div(item.money.toString(), "100", 0)).setFontSize(30, true)
            .create()
    }
}
