/*
 * Debounced click handler for a bound view: ButterKnife's base class filters rapid repeat clicks,
 * then doClick passes the clicked view to HomeFragment.onClick.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener1 extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    HomeClickListener1(HomeFragment_ViewBinding binding, HomeFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
