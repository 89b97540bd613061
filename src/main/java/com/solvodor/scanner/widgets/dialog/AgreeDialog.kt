/*
 * Shows a centred consent popup with links to the agreement and privacy pages and agree and
 * disagree buttons. One click handler serves all four views and branches on the view id. Agreeing
 * stores consent in AppSetting, and disagreeing does not; both then dismiss the popup and call the
 * listener. The two links open an in-app web page and leave the popup open.
 */
package com.solvodor.scanner.widgets.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.ui.webview.WebUrlActivity
import com.solvodor.scanner.utils.AppSetting
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class AgreeDialog(context: Context, val confirmListener: ConfirmListener) :
    CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    override fun onCreate() {
        val tvServer = findViewById<TextView>(R.id.tv_server)
        val tvPrivacy = findViewById<TextView>(R.id.tv_privacy)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = findViewById<TextView>(R.id.tv_disagree)

        // Assigning flags replaces the whole flag set, which drops anti-aliasing, so anti-aliasing
        // is turned back on right after; the localized title is wrapped in 《 》 brackets.
        tvServer.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvServer.paint.isAntiAlias = true
        tvServer.text = "《" + context.getString(R.string.setting_agreement) + "》"

        tvPrivacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvPrivacy.paint.isAntiAlias = true
        tvPrivacy.text = "《" + context.getString(R.string.setting_privacy) + "》"

        tvAgree.setOnClickListener(this)
        tvDisagree.setOnClickListener(this)

        tvServer.setOnClickListener(this)
        tvPrivacy.setOnClickListener(this)
    }

    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.tv_agree -> {
                // Consent is stored before dismissal, so it is already set when doConfirm runs.
                AppSetting.isAgreeApp = true
                // dismissWith holds the callback until the popup has been dismissed instead of
                // calling it at once.
                dismissWith { confirmListener.doConfirm() }
            }
            R.id.tv_disagree -> {
                dismissWith { confirmListener.doCancel() }
            }
            R.id.tv_server -> {
                // Launched from the current top activity; the popup is not dismissed here.
                WebUrlActivity.actionActivity(
                    ActivityUtils.getTopActivity(),
                    "http://www.scanner-app.example/html/eula_scanner.html",
                    context.getString(R.string.setting_agreement)
                )
            }
            R.id.tv_privacy -> {
                WebUrlActivity.actionActivity(
                    ActivityUtils.getTopActivity(),
                    "http://www.scanner-app.example/html/privacy_scanner.html",
                    context.getString(R.string.setting_privacy)
                )
            }
        }
    }

    /**
     * Implemented by the caller; one of the two methods runs per agree or disagree click, after
     * dismissal.
     */
    interface ConfirmListener {
        fun doConfirm()
        fun doCancel()
    }
}
