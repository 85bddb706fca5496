package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Has the same target as AppVerifiedCloseClickListener, so onViewClicked can only tell them apart by
 * the view it receives.
 */
class AppVerifiedPersonalClickListener extends DebouncingOnClickListener {
    final AppVerifiedDialog_ViewBinding binding;
    final AppVerifiedDialog dialog;

    AppVerifiedPersonalClickListener(AppVerifiedDialog_ViewBinding binding, AppVerifiedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
