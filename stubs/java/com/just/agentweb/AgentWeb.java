// Stand-in for AgentWeb (com.just.agentweb): puts an android.webkit.WebView (JavaScript on, links
// kept inside) into the given parent, with a thin progress line on top while a page loads.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * createAgentWeb builds a FrameLayout holding the WebView and, after useDefaultIndicator, a 3 dp
 * progress bar that hides at 100, then adds it to the parent. go, back and getWebCreator need that
 * call first. createAgentWeb and ready return this AgentWeb, not the library's PreAgentWeb.
 */
public class AgentWeb {
    public interface WebCreator {
        WebView getWebView();
    }

    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;
    private boolean indicator;
    private WebView webView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
        this.parent = parent;
        this.params = params;
        return this;
    }

    public AgentWeb useDefaultIndicator() {
        indicator = true;
        return this;
    }

    public AgentWeb createAgentWeb() {
        FrameLayout box = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        box.addView(webView);
        if (indicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            box.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density), Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    bar.setProgress(progress);
                    bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        parent.addView(box, params);
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes back in the page history; false when there is nowhere to go back to. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }
}
