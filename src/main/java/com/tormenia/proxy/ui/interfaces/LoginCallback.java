/*
 * Forwards the outcome of the login POST to LoginRequest's listener: the raw response body on
 * success and a bare failure call on any request error.
 */
package com.tormenia.proxy.ui.interfaces;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class LoginCallback extends StringCallback {
    final LoginRequest request;

    LoginCallback(LoginRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleLoginResponse(s, call, response);
    }

    /**
     * The body is passed on unparsed, so the listener must check its contents.
     */
    public void handleLoginResponse(String json, Call call, Response response) {
        request.listener.onLoginSucceeded(json);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        request.listener.onLoginFailed();
    }
}
