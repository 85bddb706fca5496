/*
 * Handles the reply to a verification-code request on the bind-phone screen, on top of a loading
 * callback that shows a message while the request runs. On ret "0" it starts the code button's
 * countdown. Any other ret reloads the captcha image. The server message is shown in both cases.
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

class SendCodeCallback extends LoadingStringCallback {
    final BindPhoneActivity activity;

    SendCodeCallback(BindPhoneActivity activity, Activity activityContext, String message, boolean flag) {
        super(activityContext, message, flag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleResponse(s, call, response);
    }

    /**
     * Public so the same handling can be run outside onSuccess. It reads the button and captcha
     * image straight from the activity's fields.
     */
    public void handleResponse(String result, Call call, Response response) {
        BaseModel datas = new Gson().fromJson(result, BaseModel.class);
        if (datas.getRet().equals("0")) {
            // The length is set before the running check, so a new countdown always starts from
            // 60.
            activity.mBtBindCode.setTimes(60L);
            // A second successful reply does not start a second countdown on a button that is
            // already running.
            if (!activity.mBtBindCode.isRunning()) {
                activity.mBtBindCode.startCountdown();
                activity.mBtBindCode.setEnabled(false);
            }
        } else {
            // The shown captcha is refreshed after a failed send, because its image is replaced
            // each time.
            CaptchaLoader.loadCaptcha(activity.mIvBindVerfiy);
        }
        ToastUtils.show(datas.getMsg());
    }
}
