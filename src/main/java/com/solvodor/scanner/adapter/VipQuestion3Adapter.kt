/*
 * Shows a grid of image file paths. An empty item shows the add-image placeholder, and any other
 * item is loaded from its file into the row's icon.
 */
package com.solvodor.scanner.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.android.library.image.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R

class VipQuestion3Adapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vip_question_3) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // TextUtils.isEmpty is true for an empty string, so that slot gets the placeholder
        // resource.
        if (TextUtils.isEmpty(item)) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.bg_vip_question_03_add_img)
        } else {
            GlideUtil.loadFileImage(context, item, holder.getView<ImageView>(R.id.iv_icon))
        }
    }
}
