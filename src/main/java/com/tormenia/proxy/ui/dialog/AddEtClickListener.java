/*
 * Forwards a tap on the bound view to AddEtDialogFragment.onViewClicked; the debouncing
 * ButterKnife base drops further taps until it re-enables clicks, so a double tap calls it once.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddEtClickListener extends DebouncingOnClickListener {
  private final AddEtDialogFragment_ViewBinding binding;

  private final AddEtDialogFragment fragment;

  AddEtClickListener(AddEtDialogFragment_ViewBinding binding, AddEtDialogFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
