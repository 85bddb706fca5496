/*
 * Handles the reply to a company verification submission by moving VerifiedCompanyActivity between
 * steps. ret "0" moves to step 2, and any other ret to step 0 with showStep's flag true. A failed
 * request also returns to step 0, with the flag false.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * VerifiedCompanySubmitCallback.java 企业认证提交回调.
 */
class VerifiedCompanySubmitCallback extends LoadingStringCallback {
  final VerifiedCompanyActivity activity;

  VerifiedCompanySubmitCallback(
      VerifiedCompanyActivity activity, Activity context,
      String tag, boolean loading
  ) {
    super(context, tag, loading);
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.parseCompanySubmit(s, call, response);
  }

  public void parseCompanySubmit(String s, Call call, Response response) {
    Gson gson = new Gson();
    // VoidTypeToken captures raw BaseModel, so the typed parse and the fallback read the same
    // shape; only ret is used.
    Type type = new VoidTypeToken(this).getType();
    BaseModel<Void> baseModel;
    try {
      baseModel = gson.fromJson(s, type);
    } catch (JsonSyntaxException e) {
      baseModel = gson.fromJson(s, BaseModel.class);
    }
    // TextUtils.equals treats a null ret as not "0", which sends it to step 0.
    if (TextUtils.equals(baseModel.getRet(), "0")) {
      activity.showStep(2, true);
    } else {
      activity.showStep(0, true);
    }
  }

  @Override public void onError(Call call, Response response, Exception e) {
    // super.onError runs first, so LoadingStringCallback's own error handling happens before the
    // step changes.
    super.onError(call, response, e);
    activity.showStep(0, false);
  }
}
