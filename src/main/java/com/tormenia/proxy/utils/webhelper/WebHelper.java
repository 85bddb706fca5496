/*
 * Decides for each link whether the WebView loads it. Web links stay in the page; any other URL is
 * stopped and passed to the JsCallback together with a JsMessage wrapping it.
 */
package com.tormenia.proxy.utils.webhelper;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient: http/https 链接在页内打开, 其他协议的链接交给 JsCallback 处理
 */
public class WebHelper extends WebViewClient {

    private final JsCallback jsCallback;

    public WebHelper(WebView webView, JsCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        // A URL without a scheme gets null here and fails both tests. It then goes to the
        // callback, as tel:123 would.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (jsCallback != null) {
            jsCallback.onJsCall(url, new JsMessage(url));
        }
        // Returning true tells the WebView not to load the URL, even when no callback is set.
        return true;
    }

    public interface JsCallback {
        void onJsCall(Object url, JsMessage jsMessage);
    }

    public static class JsMessage {
        public final String url;

        public JsMessage(String url) {
            this.url = url;
        }
    }
}
