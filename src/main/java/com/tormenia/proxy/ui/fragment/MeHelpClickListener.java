/*
 * Butter Knife debouncing click listener that calls MeFragment.onClick with the clicked view, so
 * one fragment method serves many views; binding is unused.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeHelpClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment_ViewBinding binding;

    MeHelpClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
