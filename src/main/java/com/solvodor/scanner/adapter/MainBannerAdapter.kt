/*
 * Binds a list of MainBannerEntity items to banner pages for the youth banner library.
 * onCreateHolder inflates item_banner_main and keeps its iv_banner ImageView in the holder.
 * onBindView then loads each entry's iconPath into that view through GlideUtil. The listener and
 * view-type overrides only delegate to the base class.
 */
package com.solvodor.scanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.library.image.GlideUtil
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.MainBannerEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class MainBannerAdapter(data: List<MainBannerEntity>) : BannerAdapter<MainBannerEntity, MainBannerAdapter.BannerViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner_main, parent, false)
        )
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: MainBannerEntity?,
        position: Int,
        size: Int
    ) {
        // The base class passes a nullable holder and data, and a page with either one missing
        // keeps whatever image it last showed.
        if (holder != null && data != null) {
            GlideUtil.loadRemoteOrThumbnailImage(holder.mIvBanner.context ,data.iconPath, 0.1f,holder.mIvBanner )
        }
    }

    override fun setOnBannerListener(listener: OnBannerListener<MainBannerEntity>?) {
        super.setOnBannerListener(listener)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mIvBanner: ImageView = view.findViewById(R.id.iv_banner)
    }
}
