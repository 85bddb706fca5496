/*
 * Callback whose success handler ignores the reply body and sends VerifiedCompanyActivity back to
 * step 0; error handling is inherited from LoadingStringCallback.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;

import com.tormenia.proxy.api.network.LoadingStringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * VerifiedCompanyFailCallback.java 请求成功后回到第一步.
 */
class VerifiedCompanyFailCallback extends LoadingStringCallback {
  final VerifiedCompanyActivity activity;

  VerifiedCompanyFailCallback(VerifiedCompanyActivity activity, Activity context, String tag, boolean loading) {
    super(context, tag, loading);
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.onCompanyResult(s, call, response);
  }

  public void onCompanyResult(String s, Call call, Response response) {

    // The reply content is not checked, so any response reaching onSuccess resets the flow to the
    // first step.
    activity.showStep(0, true);
  }
}
