/*
 * Passes a debounced tap on the renewal button to TerminalDialogFragment.onClick, which clears
 * coilClicked and dismisses. Taps that arrive before clicks re-enable are ignored.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TerminalRenewalClickListener extends DebouncingOnClickListener {
  private final TerminalDialogFragment_ViewBinding binding;

  private final TerminalDialogFragment fragment;

  TerminalRenewalClickListener(TerminalDialogFragment_ViewBinding binding,
      TerminalDialogFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
