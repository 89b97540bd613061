/*
 * Shows a centered feedback prompt that logs analytics events when shown, submitted and closed.
 * Submitting opens the question screen on the top activity. A hint button acts as a "don't show
 * again" checkbox, drawn as an image span in front of its label. When the box is checked on
 * dismiss, the popup stores vip_question_show = false in shared preferences. The binding is lazy
 * over popupImplView, so it must not be read before the popup content is inflated.
 */
package com.solvodor.scanner.ui.xpop

import android.app.Activity
import android.content.Context
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogVipQuestionBinding
import com.solvodor.scanner.ui.question.VipQuestion1Activity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.dialog.BaseCenterPopupView

class VipQuestionDialog(context: Context) : BaseCenterPopupView(context) {
    val mViewBind: DialogVipQuestionBinding by lazy {
        DialogVipQuestionBinding.bind(popupImplView)
    }

    /**
     * Holds the checkbox state. setHintContent is its only writer, which keeps the flag and the
     * drawn image in step.
     */
    var isSelect = false
    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_question
    }

    override fun initView() {

    }

    override fun initData() {
        AppMobclickAgent("Home_feedback")
        setHintContent(isSelect)
    }

    override fun initEvent() {
        super.initEvent()
        // One handler serves all three views and branches on which view was clicked.
        setOnclickNoRepeat(mViewBind.btnComfirm, mViewBind.btnHint, mViewBind.ivClose) {
            when (it) {
                mViewBind.btnComfirm -> {
                    AppMobclickAgent("Home_feedback_submit")
                    val mTopActivity: Activity = ActivityUtils.getTopActivity()
                    VipQuestion1Activity.actionStart(mTopActivity)
                    dismiss()
                }
                mViewBind.btnHint -> {
                    // Flips the state and redraws the hint: unchecked becomes checked, and checked
                    // becomes unchecked.
                    setHintContent(!isSelect)
                }
                mViewBind.ivClose -> {
                    AppMobclickAgent("Home_feedback_close")
                    dismiss()
                }
            }
        }
    }

    override fun setMaxWidth(): Float {
        return 321f
    }

    /**
     * Runs on every dismiss path, including submit and close. An unchecked box leaves the stored
     * value untouched, so the prompt can show again.
     */
    override fun onDismiss() {
        if (isSelect) SharedPreferencesHelper.put("vip_question_show", false)
        super.onDismiss()
    }

    private fun setHintContent(select: Boolean) {
        isSelect = select
        // Rebuilds the whole hint text on each call, so exactly one checkbox image comes before
        // the label.
        SpanUtils.with(mViewBind.btnHint)
            .appendImage(if (isSelect) R.mipmap.dialog_vip_question_cb_select else R.mipmap.dialog_vip_question_cb_unselect)
            .append("  下次不再提示").create()
    }
}
