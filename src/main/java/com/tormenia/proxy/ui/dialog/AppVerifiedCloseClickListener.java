/*
 * Passes a debounced click's view on to AppVerifiedDialog.onViewClicked. The personal and company
 * listeners call the same method, so it must branch on the view.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppVerifiedCloseClickListener extends DebouncingOnClickListener {
    final AppVerifiedDialog_ViewBinding binding;
    final AppVerifiedDialog dialog;

    AppVerifiedCloseClickListener(AppVerifiedDialog_ViewBinding binding, AppVerifiedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
