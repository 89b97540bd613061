/*
 * Declares a DocEntity list adapter on item_doc_updata_time whose convert binds no data, so each
 * row appears exactly as inflated.
 */
package com.solvodor.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.db.DocEntity

class DocUpdataTimeAdapter : BaseQuickAdapter<DocEntity, BaseViewHolder>(R.layout.item_doc_updata_time){
    override fun convert(holder: BaseViewHolder, item: DocEntity) {

    }
}
