/*
 * Forwards a debounced click to CollectModelFragment.onViewClicked with the clicked view.
 * DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectModelEighthClickListener extends DebouncingOnClickListener {
  final CollectModelFragment_ViewBinding binding;

  final CollectModelFragment fragment;

  CollectModelEighthClickListener(CollectModelFragment_ViewBinding binding,
      CollectModelFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
