/*
 * Hosts a web page in a WebView whose URL, title and display options arrive as Intent extras
 * written by the actionStart overloads. initView reads those extras, configures the WebView
 * settings and the title bar, and installs clients that keep link navigation inside this view and
 * set the bar title when a page title arrives. initData then loads the URL. The page can call
 * goBack, goClose and goDownload through a JavaScript object named "android". Back presses step
 * through the WebView history before closing, and onPause/onResume pause and resume the WebView
 * through reflection, with isOnPause pairing the two calls.
 */
package com.solvodor.scanner.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.android.library.utils.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 用于展示web类型的界面
 */
public class CommonH5Actvity extends BaseActivity {

    private WebView mWebView;

    private String url;

    private String customTitle;

    private boolean isOnPause;

    private boolean isTextZoom;

    private boolean isBarTitle;

    /**
     * Starts true so the title bar stays visible unless a caller explicitly passes false.
     */
    private boolean isShowTitle = true;

    public static void actionStart(Activity activity, String url, String title) {

        // Passes isTextZoom as true, so pages opened this way get the enlarged text; isBarTitle
        // and isShowTitle are not written and fall back to the defaults read in initView (false
        // and true).
        actionStart(activity, url, title, true);
    }

    public static void actionStart(Activity activity, String url, String title, boolean isTextZoom) {

        Intent intent = new Intent(activity, CommonH5Actvity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isTextZoom", isTextZoom);
        activity.startActivity(intent);
    }

    public static void actionStart(Activity activity, String url, String title, boolean isTextZoom, boolean isBarTitle) {

        Intent intent = new Intent(activity, CommonH5Actvity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isTextZoom", isTextZoom);
        // Writes no isShowTitle extra, so initView reads its default of true and the title bar
        // stays visible.
        intent.putExtra("isBarTitle", isBarTitle);
        activity.startActivity(intent);
    }

    public static void actionStart(Activity activity, String url, String title, boolean isTextZoom, boolean isBarTitle, boolean isShowTitle) {

        Intent intent = new Intent(activity, CommonH5Actvity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isTextZoom", isTextZoom);
        intent.putExtra("isBarTitle", isBarTitle);
        intent.putExtra("isShowTitle", isShowTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarColorUtil.StatusBarLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initView() {
        StatusBarColorUtil.StatusBarLightMode(this);
        url = getIntent().getStringExtra("url");
        customTitle = getIntent().getStringExtra("title");
        // These defaults must match what the shorter overloads leave out: a missing isTextZoom
        // means true, a missing isBarTitle false, a missing isShowTitle true.
        isTextZoom = getIntent().getBooleanExtra("isTextZoom", true);
        isBarTitle = getIntent().getBooleanExtra("isBarTitle", false);
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        mWebView = (WebView) findViewById(R.id.mWebView);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        //处理H5播放音频问题
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //添加js交互接口
        mWebView.addJavascriptInterface(this, "android");
        if (isTextZoom) {
            // A text zoom of 250 renders page text at 250% of its normal size.
            mWebView.getSettings().setTextZoom(250);
        }
        if (isBarTitle) {
            // This sets the title before any page loads; onReceivedTitle still sets it again
            // later, to customTitle when that is non-empty.
            mTitleBar.setTitle(customTitle);
        }
        // setMixedContentMode exists only from API 21, hence the version check; the mode lets an
        // HTTPS page load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (!isShowTitle) {
            mTitleBar.setVisibility(View.GONE);
        }
        // Colour 0 is fully transparent, so the layout behind the WebView shows until the page
        // paints.
        mWebView.setBackgroundColor(0); // 设置背景色
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and true is returned, so navigation
                // stays in-app and each page joins the history that onBackPressed walks.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, including pages reached through links, not only the
                // first load.
                dismissCommonSubmiDialog();
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // A non-empty customTitle always wins. For example, with title "Help" the bar
                // keeps "Help" whatever the page's own title is, while a null or empty title shows
                // the page's title.
                if (StringUtils.isNotEmpty(customTitle)) {
                    mTitleBar.setTitle(customTitle);
                } else
                    mTitleBar.setTitle(s);
            }
        });
    }

    @Override
    protected void clickLeft() {
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mWebView != null) {
                // Reflection calls the WebView's own onPause. If it throws, the exception is
                // printed and isOnPause stays false, so onResume skips the matching resume.
                mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
                isOnPause = true;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Resumes only after a successful pause, and clears the flag so the next resume
            // without a pause does nothing.
            if (isOnPause) {
                if (mWebView != null) {
                    mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clients are detached and JavaScript is disabled before destroy, so page callbacks such
        // as onPageFinished no longer reach this activity.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
        mWebView.reload();
        mWebView.removeAllViews();
        mWebView.destroy();
        finish();
    }

    @Override
    public void initData() {
        // Uses the url read in initView, so initView must run first.
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages loaded via shouldOverrideUrlLoading; only with no history left
        // does the activity close with RESULT_OK.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @JavascriptInterface
    public void goDownload() {
    }

    /**
     * h5 返回按钮
     */
    @JavascriptInterface
    public void goBack() {
        LogUtils.e("goBack");
        // The page calls in on the bridge's thread; finish removes views, so it runs on the UI thread.
        runOnUiThread(this::finish);
    }

    /**
     * h5 关闭按钮
     */
    @JavascriptInterface
    public void goClose() {
        // Behaves like goBack apart from the log tag; both close the whole activity rather than
        // moving back in web history.
        LogUtils.e("goClose");
        runOnUiThread(this::finish);
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }
}
