/*
 * Binds HtmlWebActivity's back row, title, WebView and progress bar from the inflated layout by id
 * and type. No click listeners are attached here, since the activity wires the back row itself.
 * unbind nulls those four fields once and throws IllegalStateException if called again.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class HtmlWebActivity_ViewBinding implements Unbinder {
  private HtmlWebActivity target;

  @UiThread
  public HtmlWebActivity_ViewBinding(HtmlWebActivity target, View source) {
    this.target = target;

    target.mRlGenericBack = Utils.findRequiredViewAsType(source, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlWebActivity target = this.target;
    // A null target means unbind already ran; the field is cleared before the views, so this check
    // catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
