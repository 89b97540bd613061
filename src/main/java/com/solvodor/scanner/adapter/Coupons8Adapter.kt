/*
 * Shows each PayCoupons as a large amount with a 元 unit above its configJson intro text.
 */
package com.solvodor.scanner.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.utils.ArithUtil

class Coupons8Adapter: BaseQuickAdapter<PayCoupons, BaseViewHolder>(R.layout.item_coupons_8_adapter) {
    override fun convert(holder: BaseViewHolder, item: PayCoupons) {
        // The amount is ArithUtil.div of money and "100" with a scale argument of 0, drawn at 42
        // sp with the unit after it at normal size.
        SpanUtils.with(holder.getView(R.id.tv_item_price))
            .append(ArithUtil.div(item.money.toString(), "100", 0)).setFontSize(42, true)
            .append("元").create()

        holder.setText(R.id.tv_item_hint,item.configJson.intro)
    }
}
