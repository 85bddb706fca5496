/*
 * Keeps link navigation inside the WebView. It closes WebViewActivity when a URL contains "pay" or
 * equals one fixed address.
 */
package com.tormenia.proxy.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.utils.LogUtils;
import com.tormenia.proxy.event.IndexEvent;

/**
 * 在当前 WebView 中加载链接；链接含 "pay" 时关闭页面，仅第一次发送 IndexEvent。
 */
class WebViewUrlClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The URL is loaded in this WebView and true is returned, so WebView does not also hand it
        // to another app.
        webView.loadUrl(url);
        LogUtils.e("URL:" + url);
        if (url.contains("pay")) {
            // loadState counts the pay URLs this activity has seen. Only the one that brings it to
            // 1 posts IndexEvent(1), so later pay links before finish takes effect post nothing.
            activity.loadState++;
            if (activity.loadState == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexEvent(1));
            }
            activity.finish();
        } else if (url.equals("http://www.baidu.com/")) {
            activity.finish();
        }
        return true;
    }
}
