/*
 * Shows a centred popup where the user ticks dissatisfaction factors from mData and may type an
 * extra reason, then hands both to a QuestionListCallback. A tap on a row flips that entity's
 * select flag in place, and getSelectData later reads those flags back from mData, so the entities
 * themselves hold the selection state. Both submit and close end with dismiss(), after calling
 * onSubmit or onDismiss respectively.
 */
package com.solvodor.scanner.widgets.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.PopupQuestionListAdapter
import com.solvodor.scanner.databinding.DialogPopupQuestionListBinding
import com.solvodor.scanner.entity.FactorsTypeListEntity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.clickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import com.blankj.utilcode.util.SpanUtils
import android.graphics.Color
import me.jessyan.autosize.utils.AutoSizeUtils

class PopupQuestionListDialog(context: Context,
                              val mData: List<FactorsTypeListEntity>,
                              val callback: QuestionListCallback,
                              val title: String = "您不满意的因素有？",
                              val hint: String = "（可多选）") : CenterPopupView(context) {

    /**
     * Lazily bound to popupImplView on first use, which here happens inside onCreate.
     */
    private val mViewBind by lazy { DialogPopupQuestionListBinding.bind(popupImplView) }

    private val mAdapter by lazy {
       PopupQuestionListAdapter().apply {
            // toMutableList copies the list but not the entities, so the adapter rows and mData
            // share the same objects and a flag changed through mData shows up in the row.
            setNewInstance(mData.toMutableList())
            setOnItemClickListener { adapter, view, i ->
                mData[i].select = !mData[i].select
                notifyItemChanged(i)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppMobclickAgent("Vip_page_feedback")
        mViewBind.apply {
            rlvList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            // The free-text row is numbered after the listed factors, e.g. 5 factors give "6.其他".
            tvOtherText.text = "${(mData.size + 1)}.其他"

            etOtherInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Rebuilds the counter after every edit: the current length in colour #FF6046
                // followed by "/100", e.g. 12 typed characters show 12/100.
                override fun afterTextChanged(p0: Editable?) {
                    SpanUtils.with(tvOtherCount)
                        .append(etOtherInput.text.toString().length.toString())
                        .setForegroundColor(Color.parseColor("#FF6046"))
                        .append("/100")
                        .create()
                }

            })

            // Refused with a toast when no factor is ticked and the text is blank after trimming;
            // otherwise the trimmed text and the joined factor names go to onSubmit before the
            // popup closes.
            btnComfirm.clickNoRepeat {
                //判断是否为空
                if (TextUtils.isEmpty(getSelectData()) &&
                    TextUtils.isEmpty(etOtherInput.text.trim().toString())){
                    ToastUtils.showShort("请先选择内容!")
                    return@clickNoRepeat
                }
                AppMobclickAgent("Vip_page_feedback_submit")
                callback.onSubmit(etOtherInput.text.trim().toString(),getSelectData())
                dismiss()
            }

            // Closing reports only onDismiss, so no selection or text reaches the callback.
            ivClose.clickNoRepeat {
                AppMobclickAgent("Vip_page_feedback_close")
                callback.onDismiss()
                dismiss()
            }
        }
    }

    /**
     * Joins the names of ticked entries with commas and strips the trailing comma, e.g. ticked A
     * and C give "A,C," then "A,C"; with nothing ticked the buffer stays empty and "" is returned.
     */
    private fun getSelectData():String {
        val buffer = StringBuffer()
        mData.forEach {
            if (it.select){
                buffer.append("${it.name},")
            }
        }
        var s = ""
        if (buffer.length > 1) {
            val deleteCharAt = buffer.deleteCharAt(buffer.length - 1)
            s = deleteCharAt.toString()
        }
        return s
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 320 dp converted to pixels for this context.
        return AutoSizeUtils.dp2px(context,320f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_question_list
    }

    interface QuestionListCallback{

        /***
         * 提交
         */
        fun onSubmit(content:String,factorsContent:String)

        /***
         * 点击关闭
         */
        fun onDismiss()
    }
}
