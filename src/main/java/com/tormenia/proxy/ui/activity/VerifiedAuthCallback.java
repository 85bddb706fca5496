/*
 * Handles the reply that starts face verification during company verification. It parses
 * BaseModel<VerifiedauthEntity> and, if ret is "0", stores the certify id on the activity and
 * calls startFaceVerify with the entity. Any other ret causes no action here.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedauthEntity;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * VerifiedAuthCallback.java 认证授权回调.
 */
class VerifiedAuthCallback extends LoadingStringCallback {
  final VerifiedCompanyActivity activity;

  /**
   * context, tag and loading are passed unchanged to LoadingStringCallback; activity is the screen
   * whose state this reply updates.
   */
  VerifiedAuthCallback(VerifiedCompanyActivity activity, Activity context, String tag, boolean loading) {
    super(context, tag, loading);
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.parseVerifiedAuth(s, call, response);
  }

  public void parseVerifiedAuth(String s, Call call, Response response) {
    Gson gson = new Gson();
    BaseModel<VerifiedauthEntity> authEntity;
    // The typed token makes Gson build data as a VerifiedauthEntity.
    Type type = new VerifiedAuthTypeToken(this).getType();
    try {
      authEntity = gson.fromJson(s, type);
    } catch (JsonSyntaxException e) {
      // A JsonSyntaxException from the typed parse falls back to raw BaseModel, so ret can still
      // be checked.
      authEntity = gson.fromJson(s, BaseModel.class);
    }
    // TextUtils.equals tolerates a null ret and treats it as different from "0".
    if (TextUtils.equals(authEntity.getRet(), "0")) {
      VerifiedauthEntity authInfo = authEntity.getData();
      // certifyId is set before startFaceVerify runs, so it already holds the new id during that
      // call.
      activity.certifyId = authInfo.getCertify_id();
      activity.startFaceVerify(authInfo);
    }
  }
}
