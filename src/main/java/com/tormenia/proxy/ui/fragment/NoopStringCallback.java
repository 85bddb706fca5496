/*
 * Accepts an OkGo string response and routes it to handleResponse, an empty hook, so the reply
 * never reaches the fragment; errors use StringCallback's default handling.
 */
package com.tormenia.proxy.ui.fragment;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class NoopStringCallback extends StringCallback {
        final HomeFragment fragment;

        NoopStringCallback(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String s, Call request, Response response) {
            handleResponse(s, request, response);
        }

        public void handleResponse(String s, Call request, Response response) {
        }
    }
