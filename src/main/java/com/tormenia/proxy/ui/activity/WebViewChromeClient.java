/*
 * Chrome client for WebViewActivity's WebView. It replaces JavaScript alerts with an app
 * AlertDialog that shows the launcher icon and cannot be cancelled, and it passes file-input
 * requests to the activity's image chooser.
 */
package com.tormenia.proxy.ui.activity;

import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tormenia.proxy.R;

/**
 * 用原生对话框显示 JS alert，并把文件选择交给页面处理。
 */
class WebViewChromeClient extends WebChromeClient{
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setTitle("").setMessage(message).setPositiveButton("", null);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_launcher);
        builder.create().show();
        // The JS result is confirmed as soon as the dialog is shown, so page script resumes
        // without waiting for the user. Returning true stops WebView from showing its own alert.
        jsResult.confirm();
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true claims the request, so the activity's chooser must then call
        // filePathCallback with the chosen files or null.
        activity.openImageChooser(filePathCallback);
        return true;
    }
}
