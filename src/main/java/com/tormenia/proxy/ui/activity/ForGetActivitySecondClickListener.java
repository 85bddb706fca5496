/*
 * Debounced click listener that hands each accepted click on one bound view to the forget-password
 * activity's common onClick handler, with binding and activity fixed at construction.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForGetActivitySecondClickListener extends DebouncingOnClickListener {
     final ForGetActivity_ViewBinding binding;
     final ForGetActivity activity;

     ForGetActivitySecondClickListener(ForGetActivity_ViewBinding binding, ForGetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called only by the debouncing base after it has accepted the click, which filters out quick
     * double taps.
     */
    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
}
