package com.tormenia.proxy.ui.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reply of account/set_phone_bind: success opens the registration-success screen with the account
 * and password, which it hands to the login form.
 */
class RegistBindCallback extends StringCallback {
    final RegistBindPhoneActivity activity;

    RegistBindCallback(RegistBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        BaseModel datas = new Gson().fromJson(s, BaseModel.class);
        ToastUtils.show(datas.getMsg());
        if (datas.getRet().equals("0")) {
            Intent intent = new Intent(activity, RegistSuccessActivity.class);
            intent.putExtra("RegistSuccessActivity", activity.accountName);
            intent.putExtra("RegistSuccessActivity1", activity.password);
            // "1": the bound phone earns the free time the success screen announces.
            intent.putExtra("RegistsType", "1");
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.refreshVerifyImage();
        }
    }
}
