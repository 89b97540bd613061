/*
 * Exposes a JavaScript bridge to a web page hosted in AgentWeb. The page calls the
 * @JavascriptInterface methods, and each forwards its data to an OnCallListener supplied by the
 * host. With a null listener, every call is ignored apart from logging. These methods run on the
 * WebView's JavaScript thread, not the UI thread.
 */
package com.solvodor.scanner.ui.vip;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.solvodor.scanner.entity.FlashSalePayEntity;
import com.just.agentweb.AgentWeb;

public class FlashSaleInterface {
    private AgentWeb agent;
    private Context context;
    private OnCallListener callListener;

    public FlashSaleInterface(AgentWeb agent, Context context, OnCallListener callListener) {
        this.agent = agent;
        this.context = context;
        this.callListener = callListener;
    }

    /**
     * 关闭界面
     */
    @JavascriptInterface
    public void goClose() {
        if(callListener!=null){
            callListener.onJsGoClose();
        }
    }

    /**
     * 原生提供页面签名接口
     */
    @JavascriptInterface
    public void getSignData(String str, String activityId) {
        // Logs first. An empty sign string shows an error toast and never reaches the listener.
        LogUtils.d("str="+str+"-tag="+activityId);
        if(callListener!=null){
            if(TextUtils.isEmpty(str)){
                ToastHelper.showDefaultToast("数据错误，请稍后重试");
                return;
            }
            callListener.onJsGetSignData(str, activityId);
        }
    }
    /**
     * 接收页面传来的支付数据
     */
    @JavascriptInterface
    public void getPayData(String jsonPayEntity) {
        // Gson turns the page's JSON into the entity. Null or empty input gives null, which is
        // still passed on, and malformed JSON throws.
        Gson gson = new Gson();
        FlashSalePayEntity payData = gson.fromJson(jsonPayEntity, FlashSalePayEntity.class);
        if(callListener!=null){
            callListener.setJsPayData(payData);
        }
        LogUtils.json(payData);
    }

    /**
     * Implemented by the hosting screen to react to close, sign and pay requests from the page.
     */
    public interface OnCallListener{
        void onJsGoClose();
        void onJsGetSignData(String str, String activityId);
        void setJsPayData(FlashSalePayEntity jsonPayEntity);
    }

}
