/*
 * Forwards clicks on one bound view of DisposeActivity to its onClick(View).
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DisposeClickListener3 extends DebouncingOnClickListener {
  final DisposeActivity_ViewBinding binding;

  final DisposeActivity activity;

  DisposeClickListener3(DisposeActivity_ViewBinding binding, DisposeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class calls doClick only once for a burst of rapid taps, so onClick sees
    // one call.
    activity.onClick(view);
  }
}
