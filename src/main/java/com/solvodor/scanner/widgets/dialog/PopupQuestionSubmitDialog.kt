/*
 * Shows a short acknowledgement popup whose background image and message depend on isSatisfaction,
 * then closes itself about two seconds after onCreate runs.
 */
package com.solvodor.scanner.widgets.dialog

import android.content.Context
import android.os.Handler
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupQuestionSubmitBinding
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class PopupQuestionSubmitDialog(context: Context, val isSatisfaction: Boolean) : CenterPopupView(context) {

    val mViewBind by lazy { DialogPopupQuestionSubmitBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            if(isSatisfaction){
                rlRootBg.setBackgroundResource(R.mipmap.bg_popup_question_satisfaction)
                tvContent.text = "您的肯定是我们努力的动力！"
            }else{
                rlRootBg.setBackgroundResource(R.mipmap.bg_popup_question_dissatisfied)
                tvContent.text = "我们正在不断的努力优化中..."
            }
            // Runs 2000 ms later; the isShow check skips dismiss when the popup was already closed
            // in the meantime, for example by the user.
            Handler().postDelayed(
              {
                  if (isShow) {
                      dismiss()
                  }
              },
              2000
            )
        }
    }
    override fun getMaxWidth(): Int {
        // Caps the popup width at 291 dp converted to pixels for this context.
        return AutoSizeUtils.dp2px(context,291f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_question_submit
    }
}
