/*
 * ButterKnife click listener that ignores rapid repeat clicks and passes each accepted click, with
 * the clicked view, to the fragment's onViewClicked.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UseModelClickFour extends DebouncingOnClickListener {
    final UseModelFragment target;
    final UseModelFragment_ViewBinding binding;

    UseModelClickFour(UseModelFragment_ViewBinding binding, UseModelFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
