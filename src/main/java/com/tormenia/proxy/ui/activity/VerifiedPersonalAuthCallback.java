/*
 * Handles the response that starts personal identity verification. The body is parsed into
 * BaseModel<VerifiedauthEntity>. On ret "0", the certify id is saved on VerifiedPersonalActivity
 * before the same entity is passed to startAlipayVerify. The id is therefore already set when the
 * verification flow begins.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedauthEntity;

import java.lang.reflect.Type;

/**
 * 个人认证发起回调：保存 certify id 后启动支付宝认证。
 */
class VerifiedPersonalAuthCallback extends LoadingStringCallback {
    final VerifiedPersonalActivity activity;

    VerifiedPersonalAuthCallback(VerifiedPersonalActivity verifiedPersonalActivity, Activity context, String message, boolean isShowLoading) {
        super(context, message, isShowLoading);
        this.activity = verifiedPersonalActivity;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        parseAuthResult(json, call, response);
    }

    public void parseAuthResult(String json, okhttp3.Call call, okhttp3.Response response) {
        BaseModel<VerifiedauthEntity> verifiedauthModel;
        Gson gson = new Gson();
        // A TypeToken subclass carries the VerifiedauthEntity type argument to Gson.
        Type type = new VerifiedAuthTypeToken(this).getType();
        try {
            verifiedauthModel = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // If the typed parse fails, a raw parse still yields ret, so the check below can
            // decide whether to go on.
            verifiedauthModel = gson.fromJson(json, BaseModel.class);
        }
        // Only ret "0" carries the certify data; any other ret leaves the form as it is.
        if (TextUtils.equals(verifiedauthModel.getRet(), "0")) {
            VerifiedauthEntity body = verifiedauthModel.getData();
            activity.certifyId = body.getCertify_id();
            activity.startAlipayVerify(body);
        }
    }
}
