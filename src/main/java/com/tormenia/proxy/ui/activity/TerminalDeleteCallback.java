/*
 * Handles the reply to a terminal delete request. If ret is "0" it reloads the online terminal
 * list through loadOnlineList; any other ret shows the server's msg as a toast.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * TerminalDeleteCallback.java TerminalDelete回调类型<String>.
 */
class TerminalDeleteCallback extends StringCallback {
  final TerminalActivity activity;

  TerminalDeleteCallback(TerminalActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.handleDeleteResult(s, call, response);
  }

  /**
   * 处理TerminalDelete返回.
   *
   * @param s            s
   * @param call         call
   * @param response     response
   */
  public void handleDeleteResult(String s, Call call, Response response) {
    // Parsed with the raw BaseModel class because only ret and msg are read afterwards.
    BaseModel<Void> baseModel = new Gson().fromJson(s, BaseModel.class);
    if (baseModel.getRet().equals("0")) {
      // Reloading refetches the list rather than removing the row locally, so onlineUsers and the
      // adapter are replaced together by TerminalListCallback.
      activity.loadOnlineList();
    } else {
      ToastUtils.show(baseModel.getMsg());
    }
  }
}
