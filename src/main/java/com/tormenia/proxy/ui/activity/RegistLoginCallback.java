/*
 * Turns a login reply into app state. On ret "0" it stores the session, copies the user entity
 * into the UserInfo singleton, records the login in LoginManager and opens MainActivity. On ret
 * "1" with code "overtop" it shows the terminal list dialog; otherwise it shows the message as a
 * toast.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ExceedUserEnetity;
import com.tormenia.proxy.model.SessionEnetity;
import com.tormenia.proxy.model.UserEnetity;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.DateUtils;
import com.tormenia.proxy.utils.common.PreferenceHelper;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

class RegistLoginCallback extends StringCallback {

    final FragmentActivity activity;
    final String password;

    RegistLoginCallback(FragmentActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleLoginResponse(s, call, response);
    }

    public void handleLoginResponse(String s, Call call, Response response) {
        Gson gson = new Gson();
        // This raw parse only picks the branch from ret; each branch then reparses with its own
        // type token.
        BaseModel info = gson.fromJson(s, BaseModel.class);
        if (info.getRet().equals("0")) {
            BaseModel<SessionEnetity> baseInfo;
            try {
                baseInfo = gson.fromJson(s, new SessionTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                baseInfo = gson.fromJson(s, BaseModel.class);
            }

            SessionEnetity sessionEnetity = baseInfo.getData();
            LoginManager.getInstance().setSessionId(sessionEnetity.getSession());
            UserEnetity userEnetity = sessionEnetity.getUserInfo();

            // The nickname is read before setNickname below overwrites it, so the comparison is
            // against the previous login's username. The same name again, for example "alice"
            // twice, stores today's yyyy-MM-dd date under verified_show; a different user clears
            // it to an empty string.
            String nickName = UserInfo.getInstance().getNickname();
            if (TextUtils.equals(nickName, userEnetity.getUsername())) {
                String curDate = DateUtils.formatDate(String.valueOf(System.currentTimeMillis()),
                        "yyyy-MM-dd");
                PreferenceHelper.getInstance(activity).putString("verified_show", curDate);
            } else {
                PreferenceHelper.getInstance(activity).putString("verified_show", "");
            }

            // Code that reads UserInfo must follow the pairings listed here; for example, the
            // avatar lands in bankName and the phone in avatarUrl.
            UserInfo.getInstance().setBankName(userEnetity.getAvatar());
            UserInfo.getInstance().setAddress(userEnetity.getAward_flag());
            UserInfo.getInstance().setNickname(userEnetity.getUsername());
            UserInfo.getInstance().setMobile(userEnetity.getShowUsername());
            UserInfo.getInstance().setLevel(userEnetity.getId());
            UserInfo.getInstance().setIdCard(userEnetity.getNick_name());
            UserInfo.getInstance().setRealName(userEnetity.getChange());
            UserInfo.getInstance().setSignature(userEnetity.getEmail());
            UserInfo.getInstance().setAvatarUrl(userEnetity.getPhone());
            UserInfo.getInstance().setBankAccount(userEnetity.getLast_time());
            UserInfo.getInstance().setBankBranch(userEnetity.getLast_time_type());
            UserInfo.getInstance().setAge(userEnetity.getStatus());
            UserInfo.getInstance().setToken(userEnetity.getToken());
            UserInfo.getInstance().setCity(userEnetity.getExpire_time_format());
            UserInfo.getInstance().setBalance(userEnetity.getCoupoum());
            // enabled is set to true on every successful login, and verified takes the
            // three-day-expiry flag.
            UserInfo.getInstance().setEnabled(true);
            UserInfo.getInstance().setVerified(userEnetity.isThreeDayExpire());

            LoginManager.getInstance().setLoggedIn(true);
            LoginManager.getInstance().setLoginName(userEnetity.getUsername());
            // The password comes from the constructor, not the reply, and remember-password is
            // always set to true before saveLoginInfo runs.
            LoginManager.getInstance().setLoginPassword(password);
            LoginManager.getInstance().setRememberPassword(true);
            // The numeric id becomes a string by concatenation with an empty string, so 42 becomes
            // "42".
            LoginManager.getInstance().setUserId(userEnetity.getId() + "");
            LoginManager.getInstance().saveLoginInfo(AppContext.getInstance());

            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing after starting MainActivity removes the login screen from the back stack.
            activity.finish();

        } else if (info.getRet().equals("1")) {
            BaseModel<List<ExceedUserEnetity>> baseInfo;
            try {
                baseInfo = gson.fromJson(s, new ExceedUserTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                baseInfo = gson.fromJson(s, BaseModel.class);
            }

            // With code "overtop", the list of ExceedUserEnetity goes to showTerminal with
            // "login_dialog" and "2"; any other code shows the first parse's msg.
            if (baseInfo.getCode().equals("overtop")) {
                UIHelper.showTerminal(activity, baseInfo.getData(), "login_dialog", "2");
            } else {
                ToastUtils.show(info.getMsg());
            }
        } else {
            ToastUtils.show(info.getMsg());
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Network failures show a fixed "network request failed" toast instead of any server text.
        ToastUtils.show("网络请求失败");
    }

}
