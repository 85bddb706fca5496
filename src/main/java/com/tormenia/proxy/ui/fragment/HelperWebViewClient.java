package com.tormenia.proxy.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the help page inside its web view.
 */
class HelperWebViewClient extends WebViewClient {
    final HelperFragment fragment;

    HelperWebViewClient(HelperFragment helperFragment) {
        this.fragment = helperFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
