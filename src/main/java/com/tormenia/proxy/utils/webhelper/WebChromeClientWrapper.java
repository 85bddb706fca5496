/*
 * A WebChromeClient base that keeps a page callback for subclasses. The WebCallback interface
 * declares no methods.
 */
package com.tormenia.proxy.utils.webhelper;

import android.webkit.WebChromeClient;

/**
 * 带页面回调的 WebChromeClient
 */
public class WebChromeClientWrapper extends WebChromeClient {

    protected final WebCallback callback;

    public WebChromeClientWrapper(WebCallback callback) {
        this.callback = callback;
    }

    public interface WebCallback {
    }
}
