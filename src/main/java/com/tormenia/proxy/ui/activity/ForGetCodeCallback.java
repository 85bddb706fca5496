/*
 * Handles the reply to ForGetActivity's request for a verification code. When ret is "0", the
 * send-code button gets a 60 countdown, which starts and disables the button unless one is already
 * running. On failure, a fresh captcha is loaded into the form's captcha image. Both paths toast
 * the server message.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;

import com.google.gson.Gson;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class ForGetCodeCallback extends LoadingStringCallback {
  final ForGetActivity activity;

  ForGetCodeCallback(ForGetActivity activity, Activity activityContext, String message,
      boolean flag) {
    super(activityContext, message, flag);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    handleResponse(s, call, response);
  }

  public void handleResponse(String result, Call call, Response response) {
    Gson gson=new Gson();
    BaseModel datas = gson.fromJson(result, BaseModel.class);
    if (datas.getRet().equals("0")) {
      // setTimes runs even when a countdown is active, but startCountdown and setEnabled(false)
      // only run when none is.
      activity.mBtSendCode.setTimes(60L);
      if (!activity.mBtSendCode.isRunning()) {
        activity.mBtSendCode.startCountdown();
        activity.mBtSendCode.setEnabled(false);
      }
      ToastUtils.show(datas.getMsg());
    } else {
      // The captcha image is reloaded after a failed request so the user can type the new one
      // before retrying.
      CaptchaLoader.loadCaptcha(activity.mIvForgetVerfiy);
      ToastUtils.show(datas.getMsg());
    }
  }
}
