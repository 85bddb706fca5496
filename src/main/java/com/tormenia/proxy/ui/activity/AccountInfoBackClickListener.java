/*
 * Debounced click for the account-info screen; it shares AccountInfoActivity.onClick with the
 * other account-info listeners, so that method branches on the view.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountInfoBackClickListener extends DebouncingOnClickListener {
    final AccountInfoActivity_ViewBinding binding;
    final AccountInfoActivity activity;

    AccountInfoBackClickListener(AccountInfoActivity_ViewBinding binding, AccountInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are dropped by the base class before this forwards.
        activity.onClick(view);
    }
}
