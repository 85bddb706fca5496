/*
 * Binds WebViewActivity's title bar, back area, title text and WebView to its fields. The back
 * area gets a debounced listener that calls onClick(). unbind() clears the fields and detaches
 * that listener, and throws if it is called a second time.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The back area is kept here so its listener can still be removed after the target's field is
   * nulled.
   */
  private View viewGenericBack;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitleAll = Utils.findRequiredViewAsType(source, R.id.rl_title_all, "field 'mRlTitleAll'", RelativeLayout.class);
    // The back area is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewGenericBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so it must be detached in unbind().
        target.onClick();
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_generic, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A binding can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitleAll = null;
    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mWebView = null;

    // Removing the listener drops the view's reference to the activity captured by the anonymous
    // listener.
    viewGenericBack.setOnClickListener(null);
    viewGenericBack = null;
  }
}
