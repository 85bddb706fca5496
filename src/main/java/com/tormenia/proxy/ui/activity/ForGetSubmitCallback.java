/*
 * Handles the reply to ForGetActivity's final submit. When ret is "0", the server message is
 * toasted, ForGetSuccessActivity is opened and the form activity is finished, so back does not
 * return to it. On failure, the captcha image is reloaded and the message is toasted, leaving the
 * user on the form.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class ForGetSubmitCallback extends LoadingStringCallback {
  final ForGetActivity activity;

  ForGetSubmitCallback(ForGetActivity activity, Activity activityContext, String message,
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
      ToastUtils.show(datas.getMsg());
      // The success screen is started before finish() so the user moves straight from the form to
      // it.
      Intent intent = new Intent(activity, ForGetSuccessActivity.class);
      activity.startActivity(intent);
      activity.finish();
    } else {
      // A new captcha is fetched because the user must enter a fresh one before the next attempt.
      CaptchaLoader.loadCaptcha(activity.mIvForgetVerfiy);
      ToastUtils.show(datas.getMsg());
    }
  }
}
