package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifiedCompanyPersonalClickListener extends DebouncingOnClickListener {
    final VerifiedCompanyActivity_ViewBinding binding;
    final VerifiedCompanyActivity activity;

    VerifiedCompanyPersonalClickListener(VerifiedCompanyActivity_ViewBinding verifiedCompanyActivity_viewbinding, VerifiedCompanyActivity verifiedCompanyActivity) {
        super();
        this.binding = verifiedCompanyActivity_viewbinding;
        this.activity = verifiedCompanyActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
