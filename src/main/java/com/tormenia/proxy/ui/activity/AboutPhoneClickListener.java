/*
 * Debounced click handler from the about screen's view binding; repeat taps inside the debounce
 * window never reach the activity.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutPhoneClickListener extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    AboutPhoneClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so onViewClicked can tell which control fired.
        activity.onViewClicked(view);
    }
}
