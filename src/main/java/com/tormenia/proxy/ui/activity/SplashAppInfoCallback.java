package com.tormenia.proxy.ui.activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.model.AppEntity;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * SplashAppInfoCallback.java SplashAppInfo回调类型<String>.
 */
class SplashAppInfoCallback extends StringCallback {
  final SplashActivity activity;

  SplashAppInfoCallback(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * SplashAppInfo成功回调.
   *
   * @param s      s
   * @param call   call
   * @param  response response
   */
  @Override public void onSuccess(String s, Call call, Response response) {
    this.parseResponse(s, call, response);
  }

  /**
   * SplashAppInfo失败回调.
   *
   * @param call     call
   * @param response response
   * @param e        e
   */
  @Override public void onError(Call call, Response response, Exception e) {
    // Base handling runs first, and the toast is shown after it.
    super.onError(call, response, e);
    ToastUtils.show("初始化信息失败");
  }

  /**
   * 解析响应类型.
   *
   * @param s      s
   * @param call   call
   * @param response response
   */
  public void parseResponse(String s, Call call, Response response) {
    Gson gson = new Gson();
    // 服务器返回响应.
    BaseModel<AppEntity> entity;
    // BaseModel<AppEntity>类型.
    Type dataType = new AppInfoTypeToken(this).getType();
    // If the body does not match the typed shape, it is parsed again as a plain BaseModel so ret
    // and msg can still be read.
    try {
      entity = gson.fromJson(s, dataType);
    } catch (Exception e) {
      entity = gson.fromJson(s, BaseModel.class);
    }
    // Only ret "0" saves the data to AppConfig; any other ret leaves the saved config as it was
    // and shows msg.
    if (entity.getRet().equals("0")) {
      AppConfig.getInstance().saveEntity(entity.getData());
    } else {
      ToastUtils.show(entity.getMsg());
    }
  }
}
