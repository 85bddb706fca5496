/*
 * Sends a click, after DebouncingOnClickListener filters rapid repeats, to
 * UseModelFragment.onViewClicked together with the view that was clicked.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UseModelSecondClickListener extends DebouncingOnClickListener {
  final UseModelFragment_ViewBinding binding;

  final UseModelFragment fragment;

  UseModelSecondClickListener(UseModelFragment_ViewBinding binding, UseModelFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
