/*
 * Sends a debounced click on tv_verified_yyzz_next to the activity's shared onViewClicked, which
 * switches on the id. The binding reference is kept but unused.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifiedCompanyYyzzNextClickListener extends DebouncingOnClickListener {
    final VerifiedCompanyActivity_ViewBinding binding;
    final VerifiedCompanyActivity activity;

    VerifiedCompanyYyzzNextClickListener(VerifiedCompanyActivity_ViewBinding binding, VerifiedCompanyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
