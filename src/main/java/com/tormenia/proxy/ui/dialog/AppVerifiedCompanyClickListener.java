/*
 * Forwards a debounced click to AppVerifiedDialog.onViewClicked. The close and personal listeners
 * call the same method, so only the passed view tells them apart.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppVerifiedCompanyClickListener extends DebouncingOnClickListener {
    final AppVerifiedDialog_ViewBinding binding;
    final AppVerifiedDialog dialog;

    AppVerifiedCompanyClickListener(AppVerifiedDialog_ViewBinding binding, AppVerifiedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
