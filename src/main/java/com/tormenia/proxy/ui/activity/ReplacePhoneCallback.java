/*
 * Parses the reply to a phone-change request with Gson into a BaseModel and shows its message as a
 * toast. It closes the owning screen only when ret is "0".
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reply of account/set_phone from the account screen: success goes back to it, which reloads.
 */
class ReplacePhoneCallback extends StringCallback {
    final ReplacePhoneActivity activity;

    ReplacePhoneCallback(ReplacePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        BaseModel datas = new Gson().fromJson(s, BaseModel.class);
        ToastUtils.show(datas.getMsg());
        // The check is an exact string match, so any other ret value leaves the screen open for
        // another try.
        if (datas.getRet().equals("0")) {
            activity.finish();
        }
    }
}
