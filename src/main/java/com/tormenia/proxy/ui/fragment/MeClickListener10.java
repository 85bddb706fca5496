package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeClickListener10 extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment_ViewBinding binding;

    MeClickListener10(MeFragment_ViewBinding meFragment_ViewBinding, MeFragment meFragment) {
        this.binding = meFragment_ViewBinding;
        this.fragment = meFragment;
    }

    /**
     * Repeated taps are dropped by the base class; behaviour lives entirely in the shared
     * fragment.onClick.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
