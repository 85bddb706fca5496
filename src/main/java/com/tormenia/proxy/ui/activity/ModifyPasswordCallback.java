/*
 * Handles the change-password reply. A ret of "0" stores and saves the new password and closes the
 * screen; any other ret shows the message and asks the activity for a fresh code.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class ModifyPasswordCallback extends StringCallback {

    final ModifyPasswordActivity activity;
    final String password;

    ModifyPasswordCallback(ModifyPasswordActivity activity,String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handlePasswordResult(s, call, response);
    }

    public void handlePasswordResult(String s, Call call, Response response) {
        Gson gson = new Gson();
        BaseModel resultinfo = gson.fromJson(s, BaseModel.class);
        if ((resultinfo.getRet().equals("0"))) {
            ToastUtils.show(resultinfo.getMsg());
            // The password captured at construction becomes the stored login password.
            // saveLoginInfo is called after the setter so the saved login info includes it.
            LoginManager.getInstance().setLoginPassword(password);
            LoginManager.getInstance().saveLoginInfo(AppContext.getInstance());
            activity.finish();
        } else {
            ToastUtils.show(resultinfo.getMsg());
            // On failure the code is refreshed, so the user retries with a new one.
            activity.refreshCode();
        }
    }

}
