/*
 * Focus listener for the login name field that marks the name row selected and the password row
 * unselected on focus, and clears the name row's selection when focus leaves.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

final class LoginActivityNameFocusListener implements View.OnFocusChangeListener {
     final LoginActivity activity;

     LoginActivityNameFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.mRlLoginName.setSelected(true);
            // The other row is cleared explicitly so only one row looks selected at a time.
            activity.mRlLoginPassword.setSelected(false);
        } else {
            activity.mRlLoginName.setSelected(false);
        }
    }
}
