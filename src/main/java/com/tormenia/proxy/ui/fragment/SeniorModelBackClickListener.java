/*
 * Butter Knife debouncing listener, dropping a click that follows another too closely, that calls
 * SeniorModelFragment.onViewClicked without passing the view; the binding field is unused.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeniorModelBackClickListener extends DebouncingOnClickListener {
    final SeniorModelFragment fragment;
    final SeniorModelFragment_ViewBinding binding;

    SeniorModelBackClickListener(SeniorModelFragment_ViewBinding binding, SeniorModelFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked();
    }
}
