/*
 * Shows each PayCoupons as a bold ¥ amount and its intro text on a background picked by the
 * vipType flag.
 */
package com.solvodor.scanner.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PayCoupons
import com.solvodor.scanner.utils.ArithUtil

class Coupons8HintAdapter: BaseQuickAdapter<PayCoupons, BaseViewHolder>(R.layout.item_coupons_8_hint_adapter) {
    /**
     * Read in convert at bind time, so changing it only affects rows that are bound again after
     * the change.
     */
    var vipType = false

    override fun convert(holder: BaseViewHolder, item: PayCoupons) {
        SpanUtils.with(holder.getView(R.id.tv_item_price))
            .append("¥").setBold()
            .append(ArithUtil.div(item.money.toString(), "100", 0)).setBold().setFontSize(20, true).create()

        holder.setText(R.id.tv_item_hint,item.configJson.intro)
            .setBackgroundResource(R.id.rl_item_root,if (vipType) R.mipmap.item_popup_coupons_8_hint_bg_1 else R.mipmap.item_popup_coupons_8_hint_bg_2)
    }
}
