/*
 * Parses the WeChat signing response as BaseModel<PayEntity>. When ret is "0" it passes the data
 * to PayManager to launch the WeChat payment, and any other ret does nothing.
 */
package com.tormenia.proxy.ui.interfaces;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.PayEntity;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

class WxSignCallback extends StringCallback {
    final PayManager manager;

    WxSignCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleSignResponse(s, call, response);
    }

    public void handleSignResponse(String json, Call call, Response response) {
        final Gson gson = new Gson();
        final Type type = new BaseModelPayEntityTypeToken(this).getType();
        BaseModel<PayEntity> model;

        try {
            model = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // On a JsonSyntaxException the body is parsed again against the raw BaseModel class,
            // so ret can still be read.
            model = gson.fromJson(json, BaseModel.class);
        }
        if (model.getRet().equals("0")) {

            PayEntity data = model.getData();
            manager.handlePayEntity(data);
        }
    }
}
