/*
 * Shows a centered popup telling the user their cloud space is full, with a styled message and two
 * image buttons. getLayoutId names the layout, initView looks up the title, details and button
 * views, and initData fills them in and wires the clicks, so initData depends on initView having
 * run first. Each button reports to the ProxyClick passed in and then dismisses the popup.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.utils.setOnDelayClickListener
import com.solvodor.scanner.widgets.dialog.BaseCenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * description：云空间已满弹窗提示
 */
class SyncCloudFullDialog(context: Context, var proxyClick: ProxyClick) : BaseCenterPopupView(context) {
    /**
     * These stay null until initView looks them up; the ?. calls in initData skip any view the
     * layout does not contain.
     */
    var tv_sync_cloud_title: TextView? = null
    var tv_sync_cloud_details: TextView? = null
    var iv_sync_cloud_btn_1: ImageView? = null
    var iv_sync_cloud_btn_2: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_xpopup_cloud_full
    }

    override fun initView() {
        tv_sync_cloud_title = findViewById(R.id.tv_sync_cloud_title)
        tv_sync_cloud_details = findViewById(R.id.tv_sync_cloud_details)
        iv_sync_cloud_btn_1 = findViewById(R.id.iv_sync_cloud_btn_1)
        iv_sync_cloud_btn_2 = findViewById(R.id.iv_sync_cloud_btn_2)
    }

    override fun initData() {
        tv_sync_cloud_title?.text = context.getString(R.string.syn_srl_header_failed)
        // SpanUtils applies each setForegroundColor and setFontSize to the text appended just
        // before it, so only "文档丢失！" turns red at 16dp and only "10G" turns green at 20dp; each
        // appendLine ends its line, which gives three lines in total.
        SpanUtils.with(tv_sync_cloud_details)
                .append("您的云端空间已满，可能造成")
                .appendLine("文档丢失！")
                .setForegroundColor(Color.parseColor("#FF4317")).setFontSize(16, true)
                .append("点击升级可获得")
                .append("10G")
                .setForegroundColor(Color.parseColor("#00C29E")).setFontSize(20, true)
                .appendLine("云空间")
                .append("储存海量文件！")
                .create()
        // The callback runs while the popup is still showing, and dismiss follows it for either
        // button.
        iv_sync_cloud_btn_1?.setOnDelayClickListener {
            proxyClick.onCancel()
            dismiss()
        }
        iv_sync_cloud_btn_2?.setOnDelayClickListener {
            proxyClick.onConfirm()
            dismiss()
        }
    }

    /**
     * Caps the popup width at 295dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 295f)
    }

    /**
     * Both methods have empty default bodies, so a caller overrides only the one it needs.
     */
    interface ProxyClick {
        fun onCancel() {}
        fun onConfirm() {}
    }
}
