/*
 * Sends a debounced click to CollectModelFragment.onViewClicked along with the view that was
 * clicked. Rapid repeat clicks are filtered out by DebouncingOnClickListener first.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectModelFourteenthClickListener extends DebouncingOnClickListener {
  final CollectModelFragment_ViewBinding binding;

  final CollectModelFragment fragment;

  CollectModelFourteenthClickListener(CollectModelFragment_ViewBinding binding,
      CollectModelFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
