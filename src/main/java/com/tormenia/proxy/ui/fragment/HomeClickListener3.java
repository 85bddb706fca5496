/*
 * Third debounced forwarder; like the other two it keeps the binding reference and routes each
 * accepted click to HomeFragment.onClick with the view.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener3 extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    HomeClickListener3(HomeFragment_ViewBinding binding, HomeFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
