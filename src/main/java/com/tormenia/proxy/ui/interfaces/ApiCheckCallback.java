/*
 * Interprets the server check response for ApiChecker. A ret of "0" calls onCheckPassed, while any
 * other ret, a parse failure or a request error calls onCheckFailed.
 */
package com.tormenia.proxy.ui.interfaces;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

class ApiCheckCallback extends StringCallback {
    final ApiChecker checker;

    ApiCheckCallback(ApiChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        parseResponse(s, call, response);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        checker.listener.onCheckFailed();
    }

    public void parseResponse(String json, Call call, Response response) {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws when ret or msg is absent and coerces numbers to strings, so
            // {"ret":0,"msg":"ok"} passes while a body without msg fails through the catch.
            String ret = object.getString("ret");
            String msg = object.getString("msg");
            if (ret.equals("0")) {
                checker.listener.onCheckPassed();

            } else {
                checker.listener.onCheckFailed();
            }
        } catch (Exception e) {
            checker.listener.onCheckFailed();
        }
    }
}
