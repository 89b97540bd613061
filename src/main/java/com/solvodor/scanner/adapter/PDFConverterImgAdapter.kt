/*
 * Shows converted-file images in a list and picks a loader for each item by its photoImg. A value
 * containing "http" anywhere goes through GlideSaveHelper.savePicture together with the item's
 * localId. Any other value is loaded directly with GlideApp, with a default placeholder.
 */
package com.solvodor.scanner.adapter

import android.widget.ImageView
import com.android.library.image.GlideApp
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvodor.scanner.R
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.utils.GlideSaveHelper

class PDFConverterImgAdapter : BaseQuickAdapter<NewFileEntity, BaseViewHolder>(
    R.layout.item_pdf_converter_img) {
    override fun convert(holder: BaseViewHolder, item: NewFileEntity) {
        val imgView = holder.getView<ImageView>(R.id.iv_photo)
        val options = RequestOptions()
        // Both paths request the image at its original pixel size instead of the ImageView's
        // measured size.
        options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        if (item.photoImg.contains("http")){
            LogUtils.d("http")
            // The remote path is skipped entirely when context is null.
            context?.let {
                GlideSaveHelper.savePicture(it, 0, item.photoImg,imgView,item.localId,options,null)
            }
        }else{
            LogUtils.d("file")
            GlideApp.with(context).load(item.photoImg).placeholder(R.mipmap.icon_convert_default_img)
                .apply(options).into(imgView)
        }
    }
}
