/*
 * Handles the cancel text of ExceedUserDialog. When mode is "1" it starts LoginActivity and
 * finishes the current activity; in any mode it then closes the dialog.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormenia.proxy.ui.activity.LoginActivity;

class LoginRedirectClickListener implements View.OnClickListener {
    final ExceedUserDialog owner;
    final String mode;
    final Activity activity;

    LoginRedirectClickListener(ExceedUserDialog owner, String mode, Activity activity) {
        this.owner = owner;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // equals is called on mode, so a null mode throws here before close is reached.
        if (this.mode.equals("1")) {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }

        this.owner.close();
    }
}
