/*
 * Shows a swipeable banner of scanned pages, one zoomable PhotoView per NewFileEntity, with an
 * optional delete button and a one-time scan-line sweep. onBindView loads the picture through
 * setCropBitmap, sets up the delete button, then calls setScanAnimator. While showLineAnimator is
 * true the raw filePath is shown; when a sweep ends the flag is cleared and the page reloads from
 * filterPath. Delete taps are passed to OnListener with the bound position, so removing the page
 * is left to the caller.
 */
package com.solvodor.scanner.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.library.image.GlideApp
import com.android.library.image.RotateTransformation
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.github.chrisbanes.photoview.PhotoView
import com.solvodor.scanner.R
import com.solvodor.scanner.db.NewFileEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * showLineAnimator is one mutable flag shared by every page, so the first sweep that finishes
 * turns it off for all later binds as well.
 */
class BannerCropImageAdapter(val data:List<NewFileEntity>,var showLineAnimator:Boolean,val onListener:OnListener): BannerAdapter<NewFileEntity,BannerCropImageAdapter.BannerViewHolder>(data){

    class BannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var mIvPreview: PhotoView = view.findViewById(R.id.iv_preview)
        var mIvDelete: ImageView = view.findViewById(R.id.iv_delete)
        var mIvScanLine: ImageView = view.findViewById(R.id.iv_scan_line)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_banner_crop_image, parent, false
            )
        )
    }
    override fun onBindView(holder: BannerViewHolder?, data: NewFileEntity?, position: Int, size: Int) {
        if (holder != null&&data != null) {
            setCropBitmap(data,holder)
            // With one page or none the delete button is always hidden and no click listener is
            // set; otherwise it shows only for pages whose isEditSelect is true.
            if (mDatas.size<=1){
                holder.mIvDelete.visibility = View.GONE
            }else{
                holder.mIvDelete.visibility = if (data.isEditSelect) View.VISIBLE else View.GONE
                holder.mIvDelete.setOnClickListener {
                    onListener.OnClick(position)
                }
            }
            setScanAnimator(holder,data)
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun setScanAnimator(holder:BannerViewHolder,data: NewFileEntity){
        if(showLineAnimator){
            val makeMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val makeMeasureSpec1 =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            holder.mIvPreview.measure(makeMeasureSpec, makeMeasureSpec1)
            LogUtils.d("${holder.mIvPreview.measuredHeight}--$makeMeasureSpec1")
            holder.mIvScanLine.visibility = View.VISIBLE
            // Moves the scan line from 500 px above its laid-out position to 1000 px below it,
            // over the set's 1000 ms duration.
            val animator =
                ObjectAnimator.ofFloat(holder.mIvScanLine, "translationY", -500f, 1000f)
            val set = AnimatorSet()
            set.duration = 1000
            set.playTogether(animator)
            set.start()
            // The listener is added after start(), so onAnimationStart is not seen here, but the
            // end callback still arrives on a later frame.
            set.addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator?) {
                }

                override fun onAnimationEnd(p0: Animator?) {
                    if (p0!=null){
                        // The flag must be cleared before setCropBitmap runs, because that method
                        // reads it to choose filterPath over filePath.
                        showLineAnimator = false
                        holder.mIvScanLine.visibility = View.GONE
                        setCropBitmap(data,holder)
                    }
                }

                override fun onAnimationCancel(p0: Animator?) {
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }
            })
        }else{
            holder.mIvScanLine.visibility = View.GONE
        }
    }

    private fun setCropBitmap (data: NewFileEntity,holder: BannerViewHolder){
        try {
            // With no top activity nothing is loaded, and any exception thrown while loading is
            // silently dropped.
            val topActivity = ActivityUtils.getTopActivity()?:return

            //no rotation set: load the image as it is
            if (data.isSetRotate==0||data.rotate==0){
                GlideApp.with(topActivity)
                    .load(if (showLineAnimator) data.filePath else data.filterPath)
                    .placeholder(holder.mIvPreview.drawable)
                    .into(holder.mIvPreview)
                return
            }

            //otherwise apply the stored rotation
            GlideApp.with(topActivity)
                .load(if (showLineAnimator) data.filePath else data.filterPath)
                .transform(RotateTransformation(data.rotate))
                .placeholder(holder.mIvPreview.drawable)
                .into(holder.mIvPreview)
        }catch (e:Exception){

        }
    }

    /**
     * The callback receives the position that onBindView was given for the tapped page.
     */
    interface OnListener{
        fun OnClick(pos:Int)
    }
}
