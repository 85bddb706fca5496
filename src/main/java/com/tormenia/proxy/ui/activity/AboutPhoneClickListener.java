package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutPhoneClickListener extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    AboutPhoneClickListener(AboutActivity_ViewBinding aboutActivity_viewbinding, AboutActivity aboutActivity) {
        super();
        this.binding = aboutActivity_viewbinding;
        this.activity = aboutActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
