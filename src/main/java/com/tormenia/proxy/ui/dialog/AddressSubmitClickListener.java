package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Has the same target as AddressCloseClickListener, so onViewClicked can only tell the two apart by
 * the view it receives.
 */
class AddressSubmitClickListener extends DebouncingOnClickListener {
    final AddressDialogFragment_ViewBinding binding;
    final AddressDialogFragment fragment;

    AddressSubmitClickListener(AddressDialogFragment_ViewBinding binding, AddressDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
