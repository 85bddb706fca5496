/*
 * Forwards a debounced click on the about screen to AboutActivity.onViewClicked, passing the
 * clicked view so the activity can tell which control fired.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBackClickListener extends DebouncingOnClickListener {

    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
