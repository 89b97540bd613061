/*
 * Lists pay coupons. Each row shows the coupon amount as a bold price, a hint line taken from the
 * coupon's config intro, and a check mark that appears only when the coupon is selected.
 */
package com.solvodor.scanner.adapter

import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.utils.ArithUtil

class VipApplyCoupon8Adapter :
    BaseQuickAdapter<PayCoupons, BaseViewHolder>(R.layout.item_vip_apply_coupon_8) {
    override fun convert(holder: BaseViewHolder, item: PayCoupons) {
        // Uses the fullwidth yen sign, then money divided by 100 with zero decimal places in bold
        // at 30sp. For example, money 1000 shows as 10.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_item_price))
            .append("\uffe5").setBold()
            .append(ArithUtil.div(item.money.toString(), "100", 0)).setBold().setFontSize(30, true)
            .create()
        holder.setText(R.id.tv_item_hint, item.configJson.intro)
            .setGone(R.id.iv_select, !item.select)
    }

}
