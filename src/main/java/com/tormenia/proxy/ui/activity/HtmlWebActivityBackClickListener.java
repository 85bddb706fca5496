/*
 * Back control handler for the web screen: it steps the WebView back through its history when it
 * can, and otherwise hides the generic back bar instead of leaving the page.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

final class HtmlWebActivityBackClickListener implements View.OnClickListener {
     final HtmlWebActivity activity;

     HtmlWebActivityBackClickListener(HtmlWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null WebView or an empty history both fall to the else branch, so a click before the
        // view exists hides the bar rather than throwing.
        if (activity.mWebView != null && activity.mWebView.canGoBack()) {
            activity.mWebView.goBack();
        } else {
            activity.mRlGenericBack.setVisibility(View.GONE);
        }
    }
}
