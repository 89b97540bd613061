/*
 * Shows a dismissible sync hint whose text is either a sync failure warning or a cloud storage
 * usage message with a clickable upgrade label. Each show method makes the view visible, records
 * which message is up in syncType and rebuilds the text of tvSyncHintStr through SpanUtils. The
 * close icon instead hands the whole view to SystemUtil.removeSelfFromParent.
 */
package com.solvodor.scanner.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.LayoutSyncTypeHintViewBinding
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.setOnDelayClickListener
import com.solvodor.scanner.utils.SystemUtil

/**
 * 同步状态
 */
class SyncTypeHintView : RelativeLayout {
    val binding: LayoutSyncTypeHintViewBinding
    /**
     * Changed only when a message is actually shown, so the early GONE returns in
     * showSyncCloudSizeView leave the previous value in place.
     */
    var syncType = SyncTypeView.SYNC_ERROR_VIEW

    constructor(context: Context?) : super(context) {
        binding = LayoutSyncTypeHintViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_sync_type_hint_view, this)
        )
        // Every constructor wires the close icon the same way, so the view can be dismissed
        // however it was created.
        binding.ivSyncClose.setOnDelayClickListener {
            SystemUtil.removeSelfFromParent(this)
        }

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutSyncTypeHintViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_sync_type_hint_view, this)
        )
        binding.ivSyncClose.setOnDelayClickListener {
            SystemUtil.removeSelfFromParent(this)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = LayoutSyncTypeHintViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_sync_type_hint_view, this)
        )
        binding.ivSyncClose.setOnDelayClickListener {
            SystemUtil.removeSelfFromParent(this)
        }
    }


    /**
     * 展示错误同步提示
     */
    fun showSyncErrorView() {
        syncType = SyncTypeView.SYNC_ERROR_VIEW
        visibility = View.VISIBLE
        // The warning icon goes in as an image span, followed by two spaces and the error string.
        // Building the text anew replaces whatever message was shown before.
        SpanUtils.with(binding.tvSyncHintStr)
            .appendImage(R.mipmap.icon_sync_type_hint_warn)
            .append("  ${context.getString(R.string.sync_type_hint_error)}")
            .setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .create()
    }

    /**
     * 私有云空间不足
     */
    fun showSyncCloudSizeView(usedCapacity: String, capacity: String) {
        // This check comes before the capacity strings, so a VIP user gets GONE even when both
        // values are present.
        if (checkUserVip(false)) {
            // VIP users get no storage hint. Hiding keeps the inflated layout, so the hint is
            // not shown while this view stays attached.
            visibility = View.GONE
            return
        }
        // A null or empty capacity string also hides the hint instead of showing a partial
        // message.
        if (TextUtils.isEmpty(usedCapacity) || TextUtils.isEmpty(capacity)) {
            visibility = View.GONE
            return
        }
        syncType = SyncTypeView.SYNC_CLOUD_VIEW
        visibility = View.VISIBLE
        // The format string receives usedCapacity and then capacity, in that order. Foreground
        // colour and click span apply to the upgrade label appended last, not to the usage text.
        SpanUtils.with(binding.tvSyncHintStr)
            .append(
                String.format(
                    context.getString(R.string.sync_type_hint_cloud_size),
                    usedCapacity,
                    capacity
                )
            )
            .append("  ")
            .append(context.getString(R.string.home_me_vip_btn_state_upgrade))
            .setForegroundColor(Color.parseColor("#FF4B2E"))
            .setClickSpan(Color.parseColor("#FF4B2E"), true) {
                // The click runs checkUserVip(true). Only when it returns true are the child views
                // removed, which leaves this view attached but empty, unlike the close icon that
                // detaches it.
                val vipUser = checkUserVip(true)
                if (vipUser) {
                    removeAllViews()
                }
            }
            .create()
    }

    /**
     * 同步状态
     */
    enum class SyncTypeView {
        SYNC_ERROR_VIEW, //同步失败
        SYNC_CLOUD_VIEW  //云服务空间不足
    }
}
