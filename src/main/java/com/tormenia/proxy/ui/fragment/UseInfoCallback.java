/*
 * Parses a user-info JSON reply and, when it reports success, records the VIP type on the AppModel
 * singleton and persists it to cache.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.model.UseInfo;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

class UseInfoCallback extends StringCallback {
        final HomeFragment fragment;

        UseInfoCallback(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String s, Call request, Response response) {
            handleUseInfoResponse((String) s, request, response);
        }

        public void handleUseInfoResponse(String s, Call request, Response response) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // getString throws if ret, code or msg is absent, which lands in the catch below
                // with nothing saved.
                String ret = jsonObject.getString("ret");
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                // Success needs ret "0" and code "1" as exact strings; for example ret "0" with
                // code "2" saves nothing.
                if (ret.equals("0") && code.equals("1")) {
                    Gson gson = new Gson();
                    UseInfo useInfo = gson.fromJson(s, UseInfo.class);
                    // VIP type "1" or "2" is written through setPhone; any other value keeps the
                    // previous one but still saves, and a null type throws before saving.
                    if (useInfo.getRet_data().getVipType().equals("1")) {
                        AppModel.getInstance().setPhone("1");
                    } else if (useInfo.getRet_data().getVipType().equals("2")){
                        AppModel.getInstance().setPhone("2");
                    }

                    AppModel.getInstance().saveToCache();
                } else if (ret.equals("1")) {
                    if (code.equals("-1")) {
                    }
                }
            } catch (Exception e) {
            }
        }
    }
