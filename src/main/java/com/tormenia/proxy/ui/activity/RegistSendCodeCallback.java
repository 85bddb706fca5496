/*
 * Handles the send-verification-code reply during registration and passes its constructor
 * arguments on to LoadingStringCallback. Success arms a countdown of 60 on the timer button;
 * failure refreshes the verification code. Both show the server message.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;

import com.google.gson.Gson;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class RegistSendCodeCallback extends LoadingStringCallback {

    final RegistActivity activity;

    RegistSendCodeCallback(RegistActivity activity, Activity context, String loadingMsg, boolean isWrapContent) {
        super(context, loadingMsg, isWrapContent);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleSendCodeResponse(s, call, response);
    }

    public void handleSendCodeResponse(String s, Call call, Response response) {
        Gson gson = new Gson();
        BaseModel resultinfo = gson.fromJson(s, BaseModel.class);

        if (resultinfo.getRet().equals("0")) {
            // Times and type are reset on every success, but the countdown starts and the button
            // is disabled only when no countdown is running, so a second quick success does not
            // start a second timer.
            activity.mButtonTimer.setTimes(60L);
            activity.mButtonTimer.setType("1");
            if (!activity.mButtonTimer.isRunning()) {
                activity.mButtonTimer.startCountdown();
                activity.mButtonTimer.setEnabled(false);
            }
            ToastUtils.show(resultinfo.getMsg());
        } else {
            activity.refreshVerifyCode();
            ToastUtils.show(resultinfo.getMsg());
        }
    }

}
