/*
 * Forwards clicks on one bound view of EmailActivity to its onClick(View).
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailClickListener2 extends DebouncingOnClickListener {
  final EmailActivity_ViewBinding binding;

  final EmailActivity activity;

  EmailClickListener2(EmailActivity_ViewBinding binding, EmailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class calls doClick once per burst of rapid taps, so onClick runs once.
    activity.onClick(view);
  }
}
