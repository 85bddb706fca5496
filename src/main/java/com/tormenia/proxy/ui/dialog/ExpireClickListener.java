/*
 * Forwards a debounced click's view to ExpireDialog.onClick. ExpireClickListenerTwo calls the same
 * method, so onClick must branch on the view.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpireClickListener extends DebouncingOnClickListener {
    final ExpireDialog_ViewBinding binding;
    final ExpireDialog dialog;

    ExpireClickListener(ExpireDialog_ViewBinding binding, ExpireDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}
