/*
 * Binds each payment-way row. The row shows the entry's name and image. Its state icon turns green
 * when the row position equals the activity's selectedPayWay.
 */
package com.solvodor.scanner.ui.splash

import android.widget.ImageView
import android.widget.TextView

import com.android.library.adapter.CommonAdapter
import com.android.library.adapter.ViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PayWayEntity

class PayWayAdapter(val activity: SplashPayActivity, data: MutableList<PayWayEntity>?) :
    CommonAdapter<PayWayEntity>(activity, R.layout.item_member_payway, data) {
    override fun convert(holder: ViewHolder, item: PayWayEntity, position: Int) {
        (holder.getView(R.id.tv_content) as TextView).text = item.name
        var ivModelSelect = holder.getView(R.id.iv_state) as ImageView
        holder.setImageUrl(R.id.iv_pay_type,item.image)
        // Selection is read from the activity at bind time, so the mark only moves when the list
        // is redrawn.
        if (activity.selectedPayWay == position) {
            ivModelSelect.setImageResource(R.mipmap.icon_circler_green)
        } else {
            ivModelSelect.setImageResource(R.mipmap.icon_coupon_unselect)
        }
    }
}
