/*
 * Chrome client for the web screen that passes the web callback to the wrapper base class and
 * keeps the activity; progress changes are handed straight to the base behaviour.
 */
package com.tormenia.proxy.ui.activity;

import android.webkit.WebView;

import com.tormenia.proxy.utils.webhelper.WebChromeClientWrapper;

final class HtmlWebChromeClient extends WebChromeClientWrapper {
     final HtmlWebActivity activity;

     HtmlWebChromeClient(HtmlWebActivity activity, WebChromeClientWrapper.WebCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
