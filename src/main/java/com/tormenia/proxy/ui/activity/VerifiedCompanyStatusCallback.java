/*
 * Handles the company verification status reply. It parses BaseModel<VerifiedStatuEntity> and, if
 * ret is "0", passes the nested company info to showAuthStatus. Any other ret returns the activity
 * to step 0.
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
 * VerifiedCompanyStatusCallback.java 企业认证状态回调.
 */
class VerifiedCompanyStatusCallback extends LoadingStringCallback {
  final VerifiedCompanyActivity activity;

  VerifiedCompanyStatusCallback(VerifiedCompanyActivity activity, Activity context, String tag, boolean loading) {
    super(context, tag, loading);
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.parseVerifiedStatus(s, call, response);
  }

  public void parseVerifiedStatus(String s, Call call, Response response) {
    Gson gson = new Gson();
    BaseModel<VerifiedStatuEntity> baseModel;
    // The typed token makes Gson build data as a VerifiedStatuEntity, which itself wraps another
    // data object holding the company.
    Type type = new VerifiedStatusTypeToken(this).getType();
    try {
      baseModel = gson.fromJson(s, type);
    } catch (JsonSyntaxException e) {
      // If the typed parse throws, the raw BaseModel parse still provides ret for the branch
      // below.
      baseModel = gson.fromJson(s, BaseModel.class);
    }
    if (TextUtils.equals(baseModel.getRet(), "0")) {
      // Data is read only when ret is "0": an error reply's data may be no entity at all.
      VerifiedStatuEntity companyEntity = baseModel.getData();
      // Both the outer entity and its inner data are null-checked; if either is missing, nothing
      // is shown and the current step is left as it is.
      if (companyEntity != null && companyEntity.getData() != null) {
        // 公司信息
        activity.showAuthStatus(companyEntity.getData().getCompany());
      }
    } else {
      // Any ret other than "0", including null, sends the user back to step 0.
      activity.showStep(0, true);
    }
  }
}
