/*
 * Debouncing Butter Knife click listener that hands the clicked view to the shared
 * MeFragment.onClick handler; the stored binding is not read by this class.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeAccountClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment_ViewBinding binding;

    MeAccountClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
