/*
 * Supplies a banner carousel with drawable resource ids, one page per id. onCreateHolder builds
 * each page from a single item layout and keeps its ImageView. onBindView passes the page's id to
 * GlideUtil, which loads it into that view.
 */
package com.solvodor.scanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.android.library.image.GlideUtil
import com.solvodor.scanner.R
import com.youth.banner.adapter.BannerAdapter

class SplashBannerAdapter(data: List<Int?>) :
    BannerAdapter<Int, SplashBannerAdapter.SplashBannerViewHolder>(data) {

    class SplashBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mIvBanner: ImageView = view.findViewById(R.id.iv_banner)
    }

    /**
     * The last inflate argument is false, so the page is sized by the parent without being added
     * to it; the carousel attaches the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SplashBannerViewHolder {
        return SplashBannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner_splash, parent, false)
        )
    }

    override fun onBindView(
        holder: SplashBannerViewHolder,
        data: Int,
        position: Int,
        size: Int
    ) {
        holder?.run {
            data?.let {
                GlideUtil.loadLocalImage(holder.mIvBanner.context, it, mIvBanner)
            }
        }
    }

}
