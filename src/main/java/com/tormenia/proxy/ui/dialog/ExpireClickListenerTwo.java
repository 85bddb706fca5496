/*
 * Like ExpireClickListener, passes a debounced click's view to ExpireDialog.onClick, which can
 * tell the two sources apart only by that view.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpireClickListenerTwo extends DebouncingOnClickListener {
    final ExpireDialog_ViewBinding binding;
    final ExpireDialog dialog;

    ExpireClickListenerTwo(ExpireDialog_ViewBinding binding, ExpireDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}
