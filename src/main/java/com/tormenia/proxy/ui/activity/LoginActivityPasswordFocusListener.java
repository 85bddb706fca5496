/*
 * Focus listener for the login password field: on focus it marks the password row selected and the
 * name row unselected, and clears the password row when focus is lost.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

final class LoginActivityPasswordFocusListener implements View.OnFocusChangeListener {
     final LoginActivity activity;

     LoginActivityPasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.mRlLoginPassword.setSelected(true);
            // Clearing the name row here keeps a single selected row as focus moves between the
            // two fields.
            activity.mRlLoginName.setSelected(false);
        } else {
            activity.mRlLoginPassword.setSelected(false);
        }
    }
}
