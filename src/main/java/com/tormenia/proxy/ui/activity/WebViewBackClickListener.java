/*
 * Back button listener for WebViewActivity. It steps back through the page history while there is
 * an earlier page, and finishes the activity once the WebView is null or has no earlier page.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

/**
 * 返回按钮：网页可后退时后退，否则关闭页面。
 */
class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mWebView != null && activity.mWebView.canGoBack()) {
            activity.mWebView.goBack();
        } else {
            activity.finish();
        }
    }
}
