/*
 * Shows a dismissible hint panel for a failed conversion. Each constructor inflates
 * layout_convert_failed_hint_view into this RelativeLayout, binds it through
 * LayoutConvertHintViewBinding, and makes the close icon call SystemUtil.removeSelfFromParent on
 * this view. The caller must then call showConvertFailed, which writes a styled message into
 * tvConvertHintStr whose last segment is a blue link that forwards taps to the given ProxyClick.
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
 *
 * 描述：转换失败提示弹框
 * ========================================================
 */

class ConvertFailedHintView : RelativeLayout {
    /**
     * Only ever CONVERT_FAILED, because the enum has that single value and showConvertFailed sets
     * it again.
     */
    var syncType : ConvertTypeView = ConvertTypeView.CONVERT_FAILED            //同步类型
    val binding: LayoutConvertHintViewBinding

    constructor(context: Context?) : super(context) {

        // Passing this as the root attaches the inflated views under this RelativeLayout, so bind
        // can find them in it.
        binding = LayoutConvertHintViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(
                R.layout.layout_convert_failed_hint_view,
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
                R.layout.layout_convert_failed_hint_view,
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
                R.layout.layout_convert_failed_hint_view,
                this
            )
        )
        binding.ivConvertClose.setOnDelayClickListener {
            SystemUtil.removeSelfFromParent(this)
        }
    }

    fun showConvertFailed(str: String,onClick: ProxyClick){
        syncType = ConvertTypeView.CONVERT_FAILED
        // SpanUtils applies setClickSpan to the most recently appended segment, so only
        // conver_failure_hint_3 becomes the blue underlined link. For str a.pdf the text reads
        // hint_1, then "a.pdf" in quotes, hint_2 and two spaces, then the clickable hint_3.
        // create() writes the result into the text view and replaces any earlier text.
        SpanUtils.with(binding.tvConvertHintStr)
            .append(context.getString(R.string.conver_failure_hint_1))
            .append("\"" + str + "\"" + context.getString(R.string.conver_failure_hint_2) + "  ")
            .append(context.getString(R.string.conver_failure_hint_3))
            .setClickSpan(Color.parseColor("#0084FF"), true) {
                onClick.onClickSpan()
            }
            .create()
    }

    enum class ConvertTypeView {
        CONVERT_FAILED
    }

    /**
     * 点击事件接口回调
     */
    interface ProxyClick {
        fun onClickSpan()
    }
}
