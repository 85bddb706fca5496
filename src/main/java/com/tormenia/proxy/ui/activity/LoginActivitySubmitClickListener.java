/*
 * Debounced click on the login form that feeds the shared LoginActivity.onClick, which also serves
 * the forget and register listeners.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginActivitySubmitClickListener extends DebouncingOnClickListener {
     final LoginActivity_ViewBinding binding;
     final LoginActivity activity;

     LoginActivitySubmitClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Debouncing keeps a double tap from running the handler twice.
      activity.onClick(view);
    }
}
