/*
 * Bridge callback for calls from page JavaScript: each call's url object is turned into text and
 * handed, together with the activity, to CryptoUtils.process.
 */
package com.tormenia.proxy.ui.activity;

import com.tormenia.proxy.utils.CryptoUtils;
import com.tormenia.proxy.utils.webhelper.WebHelper;

final class HtmlWebJsCallback implements WebHelper.JsCallback {
     final HtmlWebActivity activity;

     HtmlWebJsCallback(HtmlWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsCall(Object url, WebHelper.JsMessage jsMessage) {
        // toString throws on a null url, so the bridge must always supply one.
        String urlText = url.toString();
        CryptoUtils.process(activity,urlText);
    }
}
