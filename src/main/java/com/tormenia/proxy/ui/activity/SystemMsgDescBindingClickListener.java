/*
 * Debounced click listener that calls SystemMsgDescActivity.onClick() without the view. Every view
 * it is attached to therefore runs the same handler, and extra taps arriving during handling are
 * ignored.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * SystemMsgDescBindingClickListener.java ui.SystemMsgDesc监听.
 */
class SystemMsgDescBindingClickListener extends DebouncingOnClickListener {
  final SystemMsgDescActivity_ViewBinding binding;
  final SystemMsgDescActivity          activity;

  SystemMsgDescBindingClickListener(SystemMsgDescActivity_ViewBinding binding, SystemMsgDescActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
