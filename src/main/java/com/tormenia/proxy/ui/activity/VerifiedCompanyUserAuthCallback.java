/*
 * Handles the reply that carries personal verification info. It parses
 * BaseModel<VerifiedStatuEntity.PersonalBean> and, if ret is "0", passes the PersonalBean to
 * showAuthStatus. Otherwise it returns the activity to step 0.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * VerifiedCompanyUserAuthCallback.java 认证信息回调.
 */
class VerifiedCompanyUserAuthCallback extends LoadingStringCallback {
  final VerifiedCompanyActivity activity;

  VerifiedCompanyUserAuthCallback(VerifiedCompanyActivity activity, Activity context, String tag, boolean loading) {
    super(context, tag, loading);
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.parseVerifiedPersonal(s, call, response);
  }

  public void parseVerifiedPersonal(String s, Call call, Response response) {
    Gson gson = new Gson();
    BaseModel<VerifiedStatuEntity.PersonalBean> baseModel;
    // PersonalTypeToken makes Gson build data as a PersonalBean.
    Type type = new PersonalTypeToken(this).getType();
    try {
      baseModel = gson.fromJson(s, type);
    } catch (JsonSyntaxException e) {
      // If the typed parse throws, the raw BaseModel parse still provides ret for the branch
      // below.
      baseModel = gson.fromJson(s, BaseModel.class);
    }
    // data is read before ret is checked but used only in the ret "0" branch.
    VerifiedStatuEntity.PersonalBean data = baseModel.getData();
    if (TextUtils.equals(baseModel.getRet(), "0")) {
      activity.showAuthStatus(data);
    } else {
      // Any other ret, including null through TextUtils.equals, resets to step 0.
      activity.showStep(0, true);
    }
  }
}
