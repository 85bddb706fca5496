/*
 * Forwards a debounced click on a bound About screen view to AboutActivity.onViewClicked. It
 * passes the clicked view along, so the activity can tell which view fired.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * AboutWechatClickListener.java ui.About监听.
 */
class AboutWechatClickListener extends DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;
  final AboutActivity          activity;

  AboutWechatClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
