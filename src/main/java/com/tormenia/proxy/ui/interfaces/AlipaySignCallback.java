/*
 * Turns the Alipay signing response into a PayEntity and passes it to PayManager, which starts the
 * SDK payment from that entity's sign field.
 */
package com.tormenia.proxy.ui.interfaces;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.PayEntity;

import okhttp3.Call;
import okhttp3.Response;

class AlipaySignCallback extends StringCallback {
    final PayManager manager;

    AlipaySignCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleSignResponse(s, call, response);
    }

    public void handleSignResponse(String json, Call call, Response response) {
        // The body is read as a bare PayEntity, with no BaseModel wrapper and no ret check, unlike
        // the WeChat path.
        PayEntity model = new Gson().fromJson(json, new PayEntityTypeToken(this).getType());
        manager.handlePayEntity(model);
    }
}
