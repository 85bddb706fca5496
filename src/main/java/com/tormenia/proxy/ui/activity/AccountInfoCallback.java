/*
 * Handles the account-information response. The JSON is parsed into a BaseModel of UserEnetity.
 * When ret is "0", the user is stored in the owning AccountInfoActivity's userInfo and its email,
 * phone, nickname and username views are filled in. Any other ret shows the server's msg as a
 * toast. The activity's text views are written directly, so they must already be bound when the
 * response arrives.
 */
package com.tormenia.proxy.ui.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.UserEnetity;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;

/**
 * 账户信息回调：把返回的邮箱、手机号和昵称显示到页面上。
 */
class AccountInfoCallback extends StringCallback {
    /**
     * Activity whose userInfo field and text views this callback writes to.
     */
    final AccountInfoActivity activity;

    AccountInfoCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        parseAccountInfo(json, call, response);
    }

    public void parseAccountInfo(String json, okhttp3.Call call, okhttp3.Response response) {
        com.orhanobut.logger.Logger.d(json + "", new Object[0]);
        BaseModel<UserEnetity> accountInfoModel;
        Gson gson = new Gson();
        // The TypeToken subclass keeps the full generic type, so Gson builds a UserEnetity for
        // data instead of a plain map.
        Type type = new UserInfoTypeToken(this).getType();
        try {
            accountInfoModel = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // If the typed parse throws, the body is parsed again as a raw BaseModel so that ret
            // and msg can still be read.
            accountInfoModel = gson.fromJson(json, BaseModel.class);
        }
        if (accountInfoModel.getRet().equals("0")) {
            activity.userInfo = accountInfoModel.getData();
            // An empty or null email gets the bind label and any other value gets the replace
            // label; the phone row below follows the same rule.
            if (TextUtils.isEmpty(activity.userInfo.getEmail())) {
                activity.mTvBindReplaceEmail.setText("绑定");
            } else {
                activity.mTvBindReplaceEmail.setText("更换");
            }
            if (TextUtils.isEmpty(activity.userInfo.getPhone())) {
                activity.mTvAccountReplacePhone.setText("绑定");
            } else {
                activity.mTvAccountReplacePhone.setText("更换");
            }
            activity.mTvBindEmail.setText(activity.userInfo.getEmail());
            activity.mTvBindPhone.setText(activity.userInfo.getPhone());
            activity.mTvAccountNickname.setText(activity.userInfo.getShowUsername());
            activity.mTvAccountName.setText(activity.userInfo.getUsername());
        } else {
            ToastUtils.show(accountInfoModel.getMsg());
        }
    }
}
