/*
 * Butter Knife debouncing listener, which ignores a click arriving too soon after another, that
 * forwards the clicked view to MeFragment.onClick; binding is unused here.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeAboutClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment_ViewBinding binding;

    MeAboutClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
