package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountInfoBackClickListener extends DebouncingOnClickListener {
    final AccountInfoActivity_ViewBinding binding;
    final AccountInfoActivity activity;

    AccountInfoBackClickListener(AccountInfoActivity_ViewBinding accountInfoActivity_viewbinding, AccountInfoActivity accountInfoActivity) {
        super();
        binding = accountInfoActivity_viewbinding;
        activity = accountInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
