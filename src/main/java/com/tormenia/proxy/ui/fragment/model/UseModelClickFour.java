package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UseModelClickFour extends DebouncingOnClickListener {
    final UseModelFragment target;
    final UseModelFragment_ViewBinding binding;

    UseModelClickFour(UseModelFragment_ViewBinding ipModelFragment_viewbinding, UseModelFragment ipModelFragment) {
        binding = ipModelFragment_viewbinding;
        target = ipModelFragment;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
