/*
 * Shows notification banners whose layout depends on an entry's viewType. onCreateHolder maps each
 * of the four VIEW_TYPE constants to its own layout and holder class. onBindView casts the holder
 * back to that class and calls its setData with the entry at the position. Both steps depend on
 * getItemViewType, which reads the type from entry 0 only, so all pages share one layout and one
 * holder class. Each holder caches its views in init, and setData sets the background from resId,
 * with text set only by some holders.
 */
package com.solvodor.scanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.MainBannerNotifyEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class MainBannerNotifyAdapter(data: List<MainBannerNotifyEntity>) :
    BannerAdapter<MainBannerNotifyEntity, RecyclerView.ViewHolder>(data) {

    /**
     * These values are compared with MainBannerNotifyEntity.viewType. onCreateHolder and
     * onBindView must handle the same set, since a holder is cast back to the class its type was
     * created with.
     */
    companion object {
        const val VIEW_TYPE_COUPUN_8 = 1

        const val VIEW_TYPE_VIP_QUESTION = 2

        const val VIEW_TYPE_COUPUN_DEFAULT = 3

        const val VIEW_TYPE_COUNT_BUY = 4

    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: MainBannerNotifyEntity,
        position: Int,
        size: Int
    ) {
        // The entry is read again with getData(position) rather than taken from the data
        // parameter. A type outside the four constants matches no branch, so nothing is bound.
        when (holder.itemViewType) {
            VIEW_TYPE_COUPUN_8 -> {
                (holder as NotifyCoupun8Holder).setData(getData(position))
            }

            VIEW_TYPE_COUPUN_DEFAULT -> {
                (holder as NotifyCoupunDefaultHolder).setData(getData(position))
            }
            VIEW_TYPE_VIP_QUESTION -> {
                (holder as NotifyVipQuestionHolder).setData(getData(position))
            }
            VIEW_TYPE_COUNT_BUY ->{
                (holder as NotifyCoupunCountBuyHolder).setData(getData(position))
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates with attachToRoot set to false, leaving the banner's RecyclerView
        // to add the view itself.
        return when (viewType) {
            VIEW_TYPE_COUPUN_8 -> {
                NotifyCoupun8Holder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_banner_main_notify_coupon_8, parent, false)
                )
            }

            VIEW_TYPE_COUPUN_DEFAULT -> {
                NotifyCoupunDefaultHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_banner_main_notify_coupon_default, parent, false)
                )
            }
            VIEW_TYPE_VIP_QUESTION -> {
                NotifyVipQuestionHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_banner_main_notify_vip_question, parent, false)
                )
            }
            VIEW_TYPE_COUNT_BUY ->{
                NotifyCoupunCountBuyHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_banner_main_notify_count_buy, parent, false)
                )
            }
            else -> {
                NotifyVipQuestionHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_banner_main_notify_coupon_8, parent, false)
                )
            }
        }
    }

    override fun setOnBannerListener(listener: OnBannerListener<MainBannerNotifyEntity>?) {
        super.setOnBannerListener(listener)
    }

    // Every page uses the view type of the first entry
    override fun getItemViewType(position: Int): Int {
        // This requires at least one entry, since index 0 is read whatever position is asked. An
        // entry whose own viewType differs is still shown with entry 0's layout.
        return getData(0).viewType
    }


    /**
     * This is the holder for VIEW_TYPE_COUPUN_8. Its setData blanks the text view, so contextStr
     * is not shown on this layout.
     */
    class NotifyCoupun8Holder(view: View) : RecyclerView.ViewHolder(view) {
        var mTvBannerText: TextView
        var mRlRoot: RelativeLayout

        init {
            mTvBannerText = view.findViewById(R.id.tv_banner_text)
            mRlRoot = view.findViewById(R.id.rl_root)
        }

        fun setData(data: MainBannerNotifyEntity) {
            mTvBannerText.text = ""
            mRlRoot.setBackgroundResource(data.resId)
        }
    }

    /**
     * This is the holder for VIEW_TYPE_COUPUN_DEFAULT, and it shows contextStr over the resId
     * background.
     */
    class NotifyCoupunDefaultHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mTvBannerText: TextView
        var mRlRoot: RelativeLayout

        init {
            mTvBannerText = view.findViewById(R.id.tv_banner_text)
            mRlRoot = view.findViewById(R.id.rl_root)
        }

        fun setData(data: MainBannerNotifyEntity) {
            mTvBannerText.text = data.contextStr
            mRlRoot.setBackgroundResource(data.resId)
        }
    }

    /**
     * This is the holder for VIEW_TYPE_COUNT_BUY. Its binding matches the default coupon holder,
     * but it uses its own layout.
     */
    class NotifyCoupunCountBuyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mTvBannerText: TextView
        var mRlRoot: RelativeLayout

        init {
            mTvBannerText = view.findViewById(R.id.tv_banner_text)
            mRlRoot = view.findViewById(R.id.rl_root)
        }

        fun setData(data: MainBannerNotifyEntity) {
            mTvBannerText.text = data.contextStr
            mRlRoot.setBackgroundResource(data.resId)
        }
    }

    /**
     * This is the holder for VIEW_TYPE_VIP_QUESTION. It finds iv_close, but setData only sets the
     * background, and no click handling is attached here.
     */
    class NotifyVipQuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mRlRoot: RelativeLayout
        var mIvClose: ImageView

        init {
            mRlRoot = view.findViewById(R.id.rl_root)
            mIvClose = view.findViewById(R.id.iv_close)
        }

        fun setData(data: MainBannerNotifyEntity) {
            mRlRoot.setBackgroundResource(data.resId)
        }
    }

}
