/*
 * Shows a dismissible hint panel for a finished conversion. Each constructor inflates
 * layout_convert_hint_view into this RelativeLayout, binds it, and makes the close icon call
 * SystemUtil.removeSelfFromParent on this view. showConvertSucceed then fills tvConvertHintStr
 * with the quoted name and a success message, followed by a blue common_now_open link that calls
 * the given ProxyClick when tapped.
 */
package com.solvodor.scanner.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.LayoutConvertHintViewBinding
import com.solvodor.scanner.utils.SystemUtil
import com.solvodor.scanner.utils.setOnDelayClickListener

/**
 * ========================================================
 *
 * 描述：转换成功提示弹框
 * ========================================================
 */

class ConvertSucceedHintView : RelativeLayout {
    /**
     * Only ever CONVERT_SUCCEED, because the enum has that single value.
     */
    var syncType : ConvertTypeView = ConvertTypeView.CONVERT_SUCCEED            //同步类型
    val binding: LayoutConvertHintViewBinding

    constructor(context: Context?) : super(context) {

        // Inflating with this as root attaches the layout to this view before the binding looks up
        // its children.
        binding = LayoutConvertHintViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(
                R.layout.layout_convert_hint_view,
                this
            )
        )
        binding.ivConvertClose.setOnDelayClickListener {
            SystemUtil.removeSelfFromParent(this)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        binding = LayoutConvertHintViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(
                R.layout.layout_convert_hint_view,
                this
            )
        )
        binding.ivConvertClose.setOnDelayClickListener {
            SystemUtil.removeSelfFromParent(this)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        binding = LayoutConvertHintViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(
                R.layout.layout_convert_hint_view,
                this
            )
        )
        binding.ivConvertClose.setOnDelayClickListener {
            SystemUtil.removeSelfFromParent(this)
        }
    }

    fun showConvertSucceed(str: String,onClick: ProxyClick){
        syncType = ConvertTypeView.CONVERT_SUCCEED
        // SpanUtils applies setClickSpan to the last appended segment, so only common_now_open is
        // clickable. For str a.pdf the text reads "a.pdf" in quotes, conver_succeed_hint and two
        // spaces, then the blue link. Each call rebuilds the whole text.
        SpanUtils.with(binding.tvConvertHintStr)
            .append("\"" + str + "\"" + context.getString(R.string.conver_succeed_hint) + "  ")
            .append(context.getString(R.string.common_now_open))
            .setClickSpan(Color.parseColor("#0084FF"), true) {
                onClick.onClickSpan()
            }
            .create()
    }

    enum class ConvertTypeView {
        CONVERT_SUCCEED
    }

    /**
     * 点击事件接口回调
     */
    interface ProxyClick {
        fun onClickSpan()
    }
}
