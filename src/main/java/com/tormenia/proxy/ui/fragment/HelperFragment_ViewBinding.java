/*
 * Fills the WebView, back area and title fields of a HelperFragment from a source view by ID, and
 * unbind sets them back to null once.
 */
package com.tormenia.proxy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class HelperFragment_ViewBinding implements Unbinder {
  private HelperFragment target;

  @UiThread
  public HelperFragment_ViewBinding(HelperFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with this ID or that view is not a WebView, naming the
    // field in the message.
    target.mHelperWebView = Utils.findRequiredViewAsType(source, R.id.wv_helper, "field 'mHelperWebView'", WebView.class);
    target.mRlGenericBack = Utils.findRequiredViewAsType(source, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check above and throw.
    this.target = null;

    target.mHelperWebView = null;
    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
  }
}
