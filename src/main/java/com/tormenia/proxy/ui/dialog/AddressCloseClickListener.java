/*
 * Forwards a debounced click to AddressDialogFragment.onViewClicked with the clicked view.
 * AddressSubmitClickListener calls the same method, so the fragment must branch on that view.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressCloseClickListener extends DebouncingOnClickListener {
    final AddressDialogFragment_ViewBinding binding;
    final AddressDialogFragment fragment;

    AddressCloseClickListener(AddressDialogFragment_ViewBinding binding, AddressDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
