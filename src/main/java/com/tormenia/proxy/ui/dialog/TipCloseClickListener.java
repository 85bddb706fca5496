/*
 * Passes a debounced tap on the close image to TipDialogFragment.onClick, whose matching id branch
 * only dismisses the dialog.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipCloseClickListener extends DebouncingOnClickListener {
  private final TipDialogFragment_ViewBinding binding;

  private final TipDialogFragment fragment;

  TipCloseClickListener(TipDialogFragment_ViewBinding binding, TipDialogFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
