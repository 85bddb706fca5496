/*
 * Forwards each click that passes ButterKnife's debouncing to CollectModelFragment.onViewClicked,
 * with the clicked view, so the fragment can branch on the view's id.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectModelClickListener extends DebouncingOnClickListener {
    final CollectModelFragment_ViewBinding binding;
    final CollectModelFragment fragment;

    CollectModelClickListener(CollectModelFragment_ViewBinding binding, CollectModelFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
