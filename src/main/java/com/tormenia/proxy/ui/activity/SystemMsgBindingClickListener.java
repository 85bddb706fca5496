/*
 * Debounced click listener that calls SystemMsgActivity.onClick() without passing the view. Every
 * view it is attached to therefore triggers the same action, and repeated taps during handling are
 * dropped.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * SystemMsgBindingClickListener.java ui.SystemMsg监听.
 */
class SystemMsgBindingClickListener extends DebouncingOnClickListener {
  final SystemMsgActivity_ViewBinding binding;
  final SystemMsgActivity          activity;

  SystemMsgBindingClickListener(SystemMsgActivity_ViewBinding binding, SystemMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
