/*
 * Butter Knife listener that drops clicks following too closely on another and passes each
 * accepted view to MeFragment.onClick; its binding field goes unused.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeActivityClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment_ViewBinding binding;

    MeActivityClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
