/*
 * Request callback for MainActivity. Its success path routes the body through handleMainResponse
 * and its error path is empty, so neither outcome reaches the activity it holds.
 */
package com.tormenia.proxy.ui.activity;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class MainActivityAppLogCallback extends StringCallback {

    final MainActivity activity;

    MainActivityAppLogCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is handed to handleMainResponse, which leaves the screen as it is.
     */
    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleMainResponse(s, call, response);
    }

    public void handleMainResponse(String s, Call call, Response response) {

    }

    /**
     * Failures are ignored: no message is shown and nothing is retried.
     */
    @Override
    public void onError(Call call, Response response, Exception e) {

    }

}
