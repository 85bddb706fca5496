/*
 * Debounced click listener for another bound view on the reset-success screen; it relays each
 * accepted click, view included, to the activity's shared onClick handler.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForGetSuccessActivitySecondClickListener extends DebouncingOnClickListener {
     final ForGetSuccessActivity_ViewBinding binding;
     final ForGetSuccessActivity activity;

     ForGetSuccessActivitySecondClickListener(ForGetSuccessActivity_ViewBinding binding, ForGetSuccessActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class calls this after accepting a click, so repeated taps are filtered
     * before the activity sees them.
     */
    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
}
