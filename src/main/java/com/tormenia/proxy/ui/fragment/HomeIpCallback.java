/*
 * Handles the string response of an OkGo request made for HomeFragment. The body is parsed into
 * BaseModel with Gson, and ret and code choose one of three outcomes. ret "0" goes on to
 * connectProxy, with an extra toast for the codes "bind" and "recharge". ret "1" with code
 * "timeout" shows a dialog whose button opens the login page through HomeTimeoutDialogListener.
 * Any other pair tears the connection attempt down.
 */
package com.tormenia.proxy.ui.fragment;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

class HomeIpCallback extends StringCallback {
    final HomeFragment fragment;

    HomeIpCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(String obj, okhttp3.Call call, okhttp3.Response response) {
        handleResponse((String) obj, call, response);
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception exc) {
        super.onError(call, response, exc);
        ToastUtils.show(exc.getMessage());
        this.fragment.mLlIpChange.setEnabled(true);
        // Makes the IP change row clickable again with the btn_white background, so the user can
        // retry after a transport error.
        this.fragment.mLlIpChange.setBackground(this.fragment.getActivity().getResources().getDrawable(R.drawable.btn_white));
    }

    public void handleResponse(String str, okhttp3.Call call, okhttp3.Response response) {
        BaseModel baseModel = (BaseModel) new Gson().fromJson(str, BaseModel.class);
        if (baseModel.getRet().equals("0")) {
            if (baseModel.getCode().equals("bind")) {
                ToastUtils.show("绑定手机号送时间哦,骚年快点行动吧!");
            } else if (baseModel.getCode().equals("recharge")) {
                ToastUtils.show("我就要离你远去,来续费留住我吧!");
            } else {
                baseModel.getCode().equals("1");
            }
            this.fragment.connectProxy();
        } else if (!baseModel.getRet().equals("1") || !baseModel.getCode().equals("timeout")) {
            ToastUtils.show(baseModel.getMsg());
            this.fragment.mTvReplaceIp.setVisibility(8);
            // Pending messages with what 10003 are dropped from the fragment's handler before its
            // connect state is reset and the proxy stopped.
            this.fragment.handler.removeMessages(10003);
            this.fragment.resetConnectState();
            this.fragment.stopProxy2();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setMessage(baseModel.getMsg());
            builder.setPositiveButton("确定", new HomeTimeoutDialogListener(this));
            builder.show();
        }
    }
}
