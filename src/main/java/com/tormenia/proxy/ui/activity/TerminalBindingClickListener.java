/*
 * Debounced click listener that calls TerminalActivity.onClick() without the view. All bound views
 * therefore share one handler, and extra taps during handling are dropped.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * TerminalBindingClickListener.java ui.Terminal监听.
 */
class TerminalBindingClickListener extends DebouncingOnClickListener {
  final TerminalActivity_ViewBinding binding;
  final TerminalActivity          activity;

  TerminalBindingClickListener(TerminalActivity_ViewBinding binding, TerminalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
