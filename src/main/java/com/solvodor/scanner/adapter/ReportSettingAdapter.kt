/*
 * Shows one icon per String item. An empty string loads the ic_item_report_up resource, and any
 * other value is passed to Glide as the image model to load.
 */
package com.solvodor.scanner.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R

class ReportSettingAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_setting) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imgView = holder.getView<AppCompatImageView>(R.id.iv_icon)
        if (item.isEmpty()){
            Glide.with(imgView).load(R.mipmap.ic_item_report_up).into(imgView)
        }else{
            Glide.with(imgView).load(item).into(imgView)
        }
    }

}
