/*
 * Receives the system message detail reply: it logs the raw body and parses its ret, code and msg
 * fields into locals.
 */
package com.tormenia.proxy.ui.activity;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * SystemMsgDescCallback.java SystemMsgDesc回调类型<String>.
 */
class SystemMsgDescCallback extends StringCallback {
  final SystemMsgDescActivity activity;

  SystemMsgDescCallback(SystemMsgDescActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.handleDescResult(s, call, response);
  }

  /**
   * 处理SystemMsgDesc返回.
   *
   * @param s            s
   * @param call         call
   * @param response     response
   */
  public void handleDescResult(String s, Call call, Response response) {
    // The body is logged before parsing, so it is recorded even when the JSON is malformed.
    com.orhanobut.logger.Logger.d(s, new Object[0]);
    try {
      JSONObject json = new JSONObject(s);
      // getString throws JSONException when a key is missing or the text is not JSON, and the
      // catch below then ends the method quietly.
      String ret = json.getString("ret");
      String code = json.getString("code");
      String msg = json.getString("msg");
      if (ret.equals("0") && code.equals("1")) {

      } else if (ret.equals("1") && code.equals("-1")) {
      }
    } catch (Exception e) {
    }
  }
}
