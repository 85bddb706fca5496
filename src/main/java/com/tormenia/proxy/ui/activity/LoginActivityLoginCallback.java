/*
 * Handles the login reply. The body is first parsed loosely to read ret; for "0" it is parsed
 * again as a session with user data, copied into UserInfo and LoginManager before the main screen
 * opens. For "1" with code overtop a dialog lists the returned users; anything else shows the
 * message. Typed parses fall back to a raw BaseModel on syntax errors. The password given at
 * construction is saved with the login name read from the activity.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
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

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

final class LoginActivityLoginCallback extends StringCallback {
     final LoginActivity activity;
     /**
      * Password the user entered for this request, saved to LoginManager only after a successful
      * reply.
      */
     final String password;

     LoginActivityLoginCallback(LoginActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(String o, Call call, Response response) {
        handleLoginResponse(o, call, response);
    }

    public void handleLoginResponse(String s, Call call, Response response) {
        Gson gson = new Gson();
        // This raw first pass only reads ret and msg; its data is left untyped.
        BaseModel<String> reply = gson.fromJson(s, BaseModel.class);
        if (reply.getRet().equals("0")) {
            Type type = new LoginActivitySessionResponseType().getType();
            BaseModel<SessionEnetity> base;
            try {
                base = gson.fromJson(s, type);
            } catch (JsonSyntaxException ex) {
                base = gson.fromJson(s, BaseModel.class);
            }
            SessionEnetity se = base.getData();
            LoginManager.getInstance().setSessionId(se.getSession());
            UserEnetity user = se.getUserInfo();
            // The nickname read here is the username saved by the previous login, because it is
            // overwritten with the new username further down.
            String loginPhone = UserInfo.getInstance().getNickname();
            // Same account as last time stores today's yyyy-MM-dd date under verified_show, so
            // MainActivityVerifiedCallback treats the dialog as already shown today; a different
            // account clears it.
            if (TextUtils.equals(loginPhone, user.getUsername())) {
                String nowSubDate = DateUtils.formatDate(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
                PreferenceHelper.getInstance(activity).putString("verified_show", nowSubDate);
            } else {
                PreferenceHelper.getInstance(activity).putString("verified_show", "");
            }
            //用户对象的信息
            UserInfo.getInstance().setBankName(user.getAvatar());
            // Fields are copied under different setter names, for example avatar into bank name
            // and phone into avatar URL, so code reading UserInfo must use this same pairing.
            UserInfo.getInstance().setAddress(user.getAward_flag());
            UserInfo.getInstance().setNickname(user.getUsername());
            UserInfo.getInstance().setMobile(user.getShowUsername());
            UserInfo.getInstance().setLevel(user.getId());
            UserInfo.getInstance().setIdCard(user.getNick_name());
            UserInfo.getInstance().setRealName(user.getChange());
            UserInfo.getInstance().setSignature(user.getEmail());
            UserInfo.getInstance().setAvatarUrl(user.getPhone());
            UserInfo.getInstance().setBankAccount(user.getLast_time());
            UserInfo.getInstance().setBankBranch(user.getLast_time_type());
            UserInfo.getInstance().setAge(user.getStatus());
            UserInfo.getInstance().setToken(user.getToken());
            UserInfo.getInstance().setCity(user.getExpire_time_format());
            UserInfo.getInstance().setBalance(user.getCoupoum());
            UserInfo.getInstance().setEnabled(true);
            UserInfo.getInstance().setVerified(user.isThreeDayExpire());
            // Login state, name, password and the remember flag are all set before saveLoginInfo
            // persists them.
            LoginManager.getInstance().setLoggedIn(true);
            // The name comes from the text field at the time the reply arrives, not from the
            // request that was sent.
            LoginManager.getInstance().setLoginName(activity.mEtLoginName.getText().toString());
            LoginManager.getInstance().setLoginPassword(password);
            if (activity.mCbLoginPass.isChecked()) {
                LoginManager.getInstance().setRememberPassword(true);
            } else {
                LoginManager.getInstance().setRememberPassword(false);
            }
            LoginManager.getInstance().setUserId(user.getId() + "");
            LoginManager.getInstance().saveLoginInfo(AppContext.getInstance());
            // The main screen opens only after the login info is saved, and this activity finishes
            // so back does not return to login.
            Intent mainIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(mainIntent);
            activity.finish();
        } else if (reply.getRet().equals("1")) {
            // ret "1" is parsed as a list of users; getCode must be non-null or equals throws.
            Type type = new LoginActivityOvertopResponseType().getType();
            BaseModel<List<ExceedUserEnetity>> base;
            try {
                base = gson.fromJson(s, type);
            } catch (JsonSyntaxException ex) {
                base = gson.fromJson(s, BaseModel.class);
            }
            if (base.getCode().equals("overtop")) {
                // The returned users are shown in a dialog, with the tag and mode strings passed
                // as given.
                UIHelper.showTerminal(activity, base.getData(), "login_dialog", "2");
            } else {
                ToastUtils.show(reply.getMsg());
            }
        } else {
            ToastUtils.show(reply.getMsg());
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Any network failure shows one fixed message meaning the network request failed.
        ToastUtils.show("网络请求失败");
    }
}
