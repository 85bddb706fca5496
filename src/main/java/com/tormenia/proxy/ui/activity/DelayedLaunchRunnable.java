package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.ui.interfaces.LoginRequest;

/**
 * Runs after the splash: the guide on the first start, the auto-login with the saved account, or
 * the login screen.
 */
class DelayedLaunchRunnable implements Runnable {
    final SplashActivity activity;

    DelayedLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag records that the guide has been shown (LeadActivity sets it when it opens).
        if (!AppConfig.getInstance().isFirstLaunch()) {
            activity.startActivity(new Intent(activity, LeadActivity.class));
            activity.finish();
            return;
        }
        String name = LoginManager.getInstance().getLoginName();
        String password = LoginManager.getInstance().getLoginPassword();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
            // LoginFallbackCallback hands the reply to activity.handleLoginResponse.
            new LoginRequest(new LoginFallbackCallback(this), activity).login(name, password);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
