/*
 * Forwards a debounced click to UseModelFragment.onViewClicked with the clicked view.
 * DebouncingOnClickListener drops clicks that arrive too quickly after one another.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UseModelFifthClickListener extends DebouncingOnClickListener {
  final UseModelFragment_ViewBinding binding;

  final UseModelFragment fragment;

  UseModelFifthClickListener(UseModelFragment_ViewBinding binding, UseModelFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
