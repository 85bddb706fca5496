/*
 * Handles the reply to marking system messages read. On ret "0" and code "1" it shows a success
 * toast, resets pageIndex to 1 and calls loadPage. Any other reply, and any parse failure, leaves
 * the list untouched.
 */
package com.tormenia.proxy.ui.activity;

import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * SystemMsgMarkReadCallback.java SystemMsgMarkRead回调类型<String>.
 */
class SystemMsgMarkReadCallback extends StringCallback {
  final SystemMsgActivity activity;

  SystemMsgMarkReadCallback(SystemMsgActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.handleMarkReadResult(s, call, response);
  }

  /**
   * 处理SystemMsgMarkRead返回.
   *
   * @param s            s
   * @param call         call
   * @param response     response
   */
  public void handleMarkReadResult(String s, Call call, Response response) {
    // Logged before parsing so that even a malformed reply is recorded.
    com.orhanobut.logger.Logger.d(s, new Object[0]);
    try {
      JSONObject json = new JSONObject(s);
      // getString throws JSONException for a missing key, which the catch below absorbs without a
      // toast.
      String ret = json.getString("ret");
      String code = json.getString("code");
      String msg = json.getString("msg");
      if (ret.equals("0") && code.equals("1")) {
        ToastUtils.show("标记已读成功");
        // Reloads from page 1 (which replaces the shown list), as a pull-down refresh does.
        activity.pageIndex = 1;
        // loadPage reads the pageIndex just reset, so the request is for page 1.
        activity.loadPage(activity.pageIndex);
      } else if (ret.equals("1") && code.equals("-1")) {
      }
    } catch (Exception e) {
    }
  }
}
