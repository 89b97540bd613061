/*
 * Loads banner images with Glide into ImageViews that are built in code rather than inflated.
 * onCreateHolder makes a full-size ImageView whose scaling depends on isCrop, and onBindView picks
 * each entry's source through getImgUrl. With isCrop true, which is the default, images are
 * center-cropped and given rounded corners of radius 20 on Lollipop and later. Otherwise they are
 * stretched with FIT_XY.
 */
package com.solvodor.scanner.adapter

import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solvodor.scanner.entity.BannerImageEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils

class MyBannerImageAdapter(
    val data: List<BannerImageEntity>,
    private val isCrop: Boolean = true
) : BannerImageAdapter<BannerImageEntity>(data) {

    override fun onBindView(
        holder: BannerImageHolder?, data: BannerImageEntity?, position: Int, size: Int
    ) {
        // Nothing is loaded when either the entry or the holder is null.
        data?.let {
            holder?.let {
                Glide.with(holder.itemView)
                    .load(getImgUrl(data))
                    .into(holder.imageView)
            }
        }
    }

    // Remote URL first, then the resource id, otherwise 0
    private fun getImgUrl(data: BannerImageEntity): Any {
        // The value is typed as Any so that it can carry either a String URL or an Int resource to
        // Glide's load.
        var imgUrl: Any = 0
        if (!TextUtils.isEmpty(data.imageUrl)) {
            imgUrl = data.imageUrl
        } else if (data.imageRes == null || data.imageRes != 0) {
            imgUrl = data.imageRes
        }
        return imgUrl
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (isCrop) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BannerUtils.setBannerRound(imageView, 20F)
            }
        } else {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }
        return BannerImageHolder(imageView)
    }
}
