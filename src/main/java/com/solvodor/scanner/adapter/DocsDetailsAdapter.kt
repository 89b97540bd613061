/*
 * Shows a document's pages as a draggable grid in which the last list entry is not a page but an
 * add or puzzle tile. convert tells the tile apart by comparing layoutPosition with data.size - 1.
 * In edit mode, selection marks and shades appear, and getDefItemCount drops the last entry so
 * only real pages are shown. Photos whose path contains "http" go through GlideSaveHelper with the
 * item's localId, and all others go through GlideUtil with a loading placeholder.
 */
package com.solvodor.scanner.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.android.library.image.GlideUtil
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.utils.GlideSaveHelper
import com.makeramen.roundedimageview.RoundedImageView

class DocsDetailsAdapter : BaseQuickAdapter<NewFileEntity, BaseViewHolder>(R.layout.item_docs_details), DraggableModule {
    /**
     * Changes both row content and item count, so the list must be refreshed after it is set.
     */
    var isEdit = false

    override fun convert(holder: BaseViewHolder, item: NewFileEntity) {
        holder.setGone(R.id.no_choose,!isEdit)
            .setGone(R.id.fl_shade,!isEdit)

        //添加图片功能
        if (holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.tv_number, true)
                .setGone(R.id.no_choose, true)
                .setImageDrawable(R.id.iv_photo, null)
                .setImageResource(R.id.iv_add_big,if(data.size==2) R.mipmap.icon_doc_details_add else R.mipmap.icon_doc_details_puzzle)
                .setBackgroundColor(R.id.rl_all, ContextCompat.getColor(context,R.color.white))
        } else {
            holder.setGone(R.id.tv_number, false)
                .setText(R.id.tv_number,(holder.layoutPosition + 1).toString())
                .setImageResource(R.id.no_choose, if (item.isEditSelect) R.mipmap.choose_b else R.mipmap.choose)

            val view = holder.getView<RoundedImageView>(R.id.iv_photo)
            LogUtils.d(item.photoImg)
            // An empty or non-http path falls through to GlideUtil, which shows
            // icon_img_loading_default while loading.
            if (!TextUtils.isEmpty(item.photoImg) && item.photoImg.contains("http")){
                GlideSaveHelper.savePicture(context, item.photoImg, view, item.localId,null)
            }else {
                GlideUtil.loadRemoteImage(context, item.photoImg, R.mipmap.icon_img_loading_default,view)
            }
        }
    }

    /**
     * Example: with 4 entries, edit mode shows 3 rows, so the tile at index 3 is never bound.
     */
    override fun getDefItemCount(): Int {
        return if (isEdit) data.size-1 else data.size
    }
}
