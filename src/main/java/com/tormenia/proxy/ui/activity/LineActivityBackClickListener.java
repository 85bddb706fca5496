/*
 * Debounced click for the line screen that calls the activity's no-argument onClick, dropping the
 * clicked view.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LineActivityBackClickListener extends DebouncingOnClickListener {
     final LineActivity_ViewBinding binding;
     final LineActivity activity;

     LineActivityBackClickListener(LineActivity_ViewBinding binding, LineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // With no view passed, onClick cannot tell sources apart, so it fits a single control.
      activity.onClick();
    }
}
