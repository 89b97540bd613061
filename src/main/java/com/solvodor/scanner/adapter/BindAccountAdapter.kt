/*
 * Binds each BindAccountEntity to an item_bind_account row by setting its icon resource and its
 * type name text.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.BindAccountEntity

class BindAccountAdapter: BaseQuickAdapter<BindAccountEntity,BaseViewHolder>(R.layout.item_bind_account) {
    override fun convert(holder: BaseViewHolder, item: BindAccountEntity) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_type_name, item.name)
    }
}
