/*
 * Shows a web page in an AgentWeb view, using the url and title extras set by actionActivity. The
 * title bar's left button first steps back through the page history and only closes the screen
 * when there is no history left. Pause, resume and destroy are forwarded to the underlying WebView
 * once it has been created.
 */
package com.solvodor.scanner.ui.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityWebUrlBinding
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.solvodor.scanner.widgets.TitleBarView
import com.jaeger.library.StatusBarUtil
import com.just.agentweb.AgentWeb

class WebUrlActivity : BaseVBActivity<ActivityWebUrlBinding>() {

    companion object {
        /**
         * The title defaults to an empty string, so every launch through this helper carries both
         * extras.
         */
        fun actionActivity(activity: Activity, url: String, title: String = "") {
            val mIntent = Intent(activity, WebUrlActivity::class.java)
            mIntent.putExtra("url", url)
            mIntent.putExtra("title", title)
            activity.startActivity(mIntent)
        }
    }

    /**
     * Assigned in initView. The lifecycle overrides check isInitialized first, so they never touch
     * the property before it exists.
     */
    lateinit var mAgentWeb: AgentWeb

    /**
     * Read on first use. The !! throws if the activity is started without a url extra.
     */
    private val mUrl: String by lazy {
        intent.getStringExtra("url")!!
    }
    private val mTitle: String by lazy {
        intent.getStringExtra("title")!!
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0)
        StatusBarColorUtil.StatusBarLightMode(this)
    }

    override fun initView() {
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                // Go back in the web history first, close the page when there is none
                if (!mAgentWeb.back()) finish()
            }

            override fun rightClick(view: View) {
            }
        })

        // The web view fills llUrlRoot in both directions, shows the library's default loading
        // indicator and starts loading mUrl at once.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                mViewBind.llUrlRoot,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(mUrl)
    }

    override fun initData() {

    }

    /**
     * The web view is paused before the superclass call and resumed after it, so it is only active
     * while the activity is in the foreground.
     */
    override fun onPause() {
        if (::mAgentWeb.isInitialized) mAgentWeb.webCreator.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::mAgentWeb.isInitialized) mAgentWeb.webCreator.webView.onResume()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources are released while the
        // activity still exists.
        if (::mAgentWeb.isInitialized) mAgentWeb.webCreator.webView.destroy()
        super.onDestroy()
    }
}
