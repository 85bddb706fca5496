/*
 * Butter Knife debounced listener that forwards a click to WebViewActivity.onClick. That method
 * takes no view argument, so every view bound to this listener triggers the same action.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickListener extends DebouncingOnClickListener {
    final WebViewActivity_ViewBinding binding;
    final WebViewActivity activity;

    WebViewClickListener(WebViewActivity_ViewBinding webviewactivity_viewbinding, WebViewActivity webviewactivity) {
        super();
        this.binding = webviewactivity_viewbinding;
        this.activity = webviewactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
