/*
 * Binds each membership product cell. The cell gets a selected or unselected green border,
 * depending on whether its position equals the activity's selectedProduce. A badge appears only on
 * the first cell. The cell also shows the remark and the name, plus the original and discount
 * prices, each divided by 100 through ArithUtil.div.
 */
package com.solvodor.scanner.ui.splash

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.android.library.adapter.CommonAdapter
import com.android.library.adapter.ViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.utils.ArithUtil

class VipStoreAdapter(val activity: SplashPayActivity, data: MutableList<ProductEntity>?) :
    CommonAdapter<ProductEntity>(activity, R.layout.item_splash_vip_type, data) {
    override fun convert(holder: ViewHolder, item: ProductEntity, position: Int) {
        val tvOriginalPrice = holder.getView(R.id.tv_original_price) as TextView
        val tvType = holder.getView(R.id.iv_type) as TextView
        val layoutItem = holder.getView(R.id.layout_item) as LinearLayout
        val tvSale = holder.getView(R.id.tv_sale) as TextView
        if (position == activity.selectedProduce) {
            layoutItem.setBackgroundResource(R.drawable.stroke_corner_green_select)
        } else {
            layoutItem.setBackgroundResource(R.drawable.stroke_corner_green_unselect)
        }
        // Only position 0 shows the badge, and every other position hides it, which also clears a
        // recycled view that showed it.
        when (position) {
            0 -> {
                tvType.visibility = View.VISIBLE
                tvType.text = "仅限当前页"
            }
            1 -> {
                tvType.visibility = View.GONE
            }
            else -> {
                tvType.visibility = View.GONE
            }
        }
        tvSale.text = item.remark
        tvOriginalPrice.text = "原价: ¥ ${ArithUtil.div(item.initialPrice, "100", 0)}"
        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on.
        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOriginalPrice.paint.isAntiAlias = true
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_price, "¥ ${ArithUtil.div(item.discountPrice, "100", 0)}")
    }
}
