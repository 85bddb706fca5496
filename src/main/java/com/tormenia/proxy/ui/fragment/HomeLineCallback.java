/*
 * Handles the line-fetch response for HomeFragment. The body is parsed as BaseModel<LineEntity>
 * through HomeLineTypeToken, and the parse falls back to plain BaseModel if the typed one throws.
 * On ret "0" the line is copied into the fragment's selectedLine, proxyIp, lineId and
 * agreementType fields, and then showConnecting and startProxy2 are called with the chosen
 * address. On any other ret the server message is toasted and the IP change row is re-enabled.
 */
package com.tormenia.proxy.ui.fragment;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.R;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.LineEntity;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;

class HomeLineCallback extends StringCallback {
    final HomeFragment fragment;

    HomeLineCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        handleResponse(json, call, response);
    }

    public void handleResponse(String json, okhttp3.Call call, okhttp3.Response response) {
        BaseModel baseModel;
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic type at runtime, so Gson builds a LineEntity
        // for the data field.
        Type type = new HomeLineTypeToken(this).getType();
        try {
            baseModel = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            baseModel = gson.fromJson(json, BaseModel.class);
        }
        if (baseModel.getRet().equals("0")) {
            String email = AppModel.getInstance().getEmail();
            this.fragment.selectedLine = (LineEntity) baseModel.getData();
            // The stored email value picks the address. "1" takes the line's proxyIp, while an
            // empty or any other value takes its ip.
            if (EmptyUtils.isEmpty(email)) {
                this.fragment.proxyIp = ((LineEntity) baseModel.getData()).getIp();
            } else if (email.equals("1")) {
                this.fragment.proxyIp = ((LineEntity) baseModel.getData()).getProxyIp();
            } else {
                this.fragment.proxyIp = ((LineEntity) baseModel.getData()).getIp();
            }
            this.fragment.lineId = ((LineEntity) baseModel.getData()).getId();
            // agreementType becomes 1 when agreeType is absent and 2 when it is "ss". Any other
            // value leaves the fragment's previous agreementType in place.
            if (((LineEntity) baseModel.getData()).getAgreeType() == null) {
                this.fragment.agreementType = 1;
            } else if (((LineEntity) baseModel.getData()).getAgreeType().equals("ss")) {
                this.fragment.agreementType = 2;
            }
            this.fragment.showConnecting();
            LogUtils.e("随即IP:" + this.fragment.proxyIp);
            this.fragment.startProxy2(this.fragment.proxyIp);
            return;
        }
        ToastUtils.show(baseModel.getMsg());
        this.fragment.mLlIpChange.setEnabled(true);
        // The IP change row is restored with the btn_bg_white_checks background, so the user can
        // request a line again.
        this.fragment.mLlIpChange.setBackground(this.fragment.getActivity().getResources().getDrawable(R.drawable.btn_bg_white_checks));
    }
}
