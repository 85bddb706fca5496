/*
 * Handles the reply to the email code request for EmailActivity. When ret is "0", the send-code
 * button's countdown is set to 60 and started, and the button is disabled. Both outcomes show the
 * server message as a toast.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;

import com.google.gson.Gson;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class EmailCodeCallback extends LoadingStringCallback {
  final EmailActivity activity;

  EmailCodeCallback(EmailActivity activity, Activity activityContext, String message,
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
    // Only ret and msg are read, so a raw BaseModel is enough; a malformed body makes fromJson
    // throw out of onSuccess.
    BaseModel datas = gson.fromJson(result, BaseModel.class);
    if (datas.getRet().equals("0")) {
      // The guard keeps a countdown that is already running from being started a second time; the
      // button is disabled only when a new countdown starts.
      activity.mBtSendCode.setTimes(60L);
      if (!activity.mBtSendCode.isRunning()) {
        activity.mBtSendCode.startCountdown();
        activity.mBtSendCode.setEnabled(false);
      }
      ToastUtils.show(datas.getMsg());
    } else {
      ToastUtils.show(datas.getMsg());
    }
  }
}
