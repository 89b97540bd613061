/*
 * Opens an order's payUrl in a com.tencent.smtt WebView with JavaScript and DOM storage enabled.
 * http and https navigations stay inside the WebView, while any other scheme is handed to the
 * system as an ACTION_VIEW intent. This page returns no result; the calling page checks the order
 * when it resumes.
 */
package com.solvodor.scanner.ui.vip

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityPaymentWebBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 网页支付：打开订单的 payUrl，返回后由调用页查询订单结果
 */
class PaymentWebActivity : BaseVBActivity<ActivityPaymentWebBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context, payUrl: String?) {
            context.startActivity(Intent(context, PaymentWebActivity::class.java).putExtra("payUrl", payUrl))
        }
    }

    override fun initView() {
        mTitleBar.setTitle("支付")
        mViewBind.mWebView.apply {
            settings.setJavaScriptEnabled(true)
            settings.setDomStorageEnabled(true)
            setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // startsWith("http") matches both http and https. Returning false lets the
                    // WebView load the page itself.
                    if (url.startsWith("http")) return false
                    // 支付宝、微信等支付 scheme 交给对应 App
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    return true
                }
            })
            loadUrl(intent.getStringExtra("payUrl"))
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources go with the page.
        mViewBind.mWebView.destroy()
        super.onDestroy()
    }
}
