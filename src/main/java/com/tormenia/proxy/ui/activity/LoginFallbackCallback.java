/*
 * Handles the login outcome for a DelayedLaunchRunnable, reaching the activity through that
 * runnable. On success the phone goes to handleLoginResponse; on failure it shows a toast and
 * opens LoginActivity.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;

import com.tormenia.proxy.ui.interfaces.LoginListener;
import com.tormenia.proxy.utils.ToastUtils;

/**
 * LoginFallbackCallback.java 登录回调.
 */
class LoginFallbackCallback implements LoginListener {
  final DelayedLaunchRunnable runnable;

  LoginFallbackCallback(DelayedLaunchRunnable runnable) {
    this.runnable = runnable;
  }

  /**
   * 登录成功回调.
   *
   * @param phone phone.
   */
  @Override public void onLoginSucceeded(String phone) {
    this.runnable.activity.handleLoginResponse(phone);
  }

  /**
   * 登录失败回调, 跳转到登录页.
   */
  @Override public void onLoginFailed() {
    ToastUtils.show("网络请求失败");
    Intent intent = new Intent(this.runnable.activity, LoginActivity.class);
    this.runnable.activity.startActivity(intent);
    // finish() after startActivity takes this activity off the back stack, so pressing Back on the
    // login screen does not return here.
    this.runnable.activity.finish();
  }
}
