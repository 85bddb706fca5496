/*
 * Follows up a phone check during registration. A successful reply either sends a still-unbound
 * account to the bind-phone screen, carrying phone, username and password, or logs in directly. A
 * failed reply refreshes the verification code and shows the server message.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.RegistPhone;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.core.ObjectCheckUtils;

import okhttp3.Call;
import okhttp3.Response;

class RegistCheckPhoneCallback extends StringCallback {

    final RegistActivity activity;
    final String phone;
    final String password;

    RegistCheckPhoneCallback(RegistActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handlePhoneCheckResponse(s, call, response);
    }

    public void handlePhoneCheckResponse(String s, Call call, Response response) {
        Gson gson = new Gson();
        // This raw parse reads only ret and msg, so the failure branch works even when data has an
        // unexpected shape.
        BaseModel base = gson.fromJson(s, BaseModel.class);
        if (base.getRet().equals("0")) {
            BaseModel<RegistPhone> baseinfo;
            try {
                // The typed parse catches any Exception and falls back to a raw BaseModel, so
                // parsing does not throw on a mismatched data field.
                baseinfo = gson.fromJson(s, new RegistPhoneTypeToken(this).getType());
            } catch (Exception e) {
                baseinfo = gson.fromJson(s, BaseModel.class);
            }

            // is_bind 0: the new account has no phone yet, so it goes to the bind-phone screen.
            if (ObjectCheckUtils.isNotEmpty(baseinfo.getData().getIsBind()) && baseinfo.getData().getIsBind() == 0) {
                UIHelper.registBindPhonePage(activity, phone, baseinfo.getData().getUsername(), password);
                activity.finish();
                // Returning after finish stops the login call below from also running.
                return;
            }
            // Logs in with the phone and password captured when this callback was created.
            activity.login(phone, password);

        } else {
            activity.refreshVerifyCode();
            ToastUtils.show(base.getMsg());
        }
    }

}
