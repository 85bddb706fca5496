/*
 * Parses the online terminal list reply. If ret is "0", the typed list becomes both the activity's
 * onlineUsers and the adapter's data; otherwise the server's msg is shown as a toast.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ExceedUserEnetity;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * TerminalListCallback.java TerminalList回调类型<String>.
 */
class TerminalListCallback extends StringCallback {
  final TerminalActivity activity;

  TerminalListCallback(TerminalActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.parseTerminalList(s, call, response);
  }

  /**
   * 解析TerminalList.
   *
   * @param s            s
   * @param call         call
   * @param response     response
   */
  public void parseTerminalList(String s, Call call, Response response) {
    Gson gson = new Gson();
    BaseModel<List<ExceedUserEnetity>> entity;
    // The TerminalListTypeToken makes Gson build data as a List<ExceedUserEnetity> instead of a
    // list of maps.
    Type dataType = new TerminalListTypeToken(this).getType();
    try {
      entity = gson.fromJson(s, dataType);
    } catch (JsonSyntaxException e) {
      // If the typed parse throws, for example because data is not an array, the raw BaseModel
      // parse still exposes ret and msg for the toast.
      entity = gson.fromJson(s, BaseModel.class);
    }
    if (entity.getRet().equals("0")) {
      // The same list object goes to the field and to the adapter, keeping
      // TerminalItemClickListener's position lookups aligned with the shown rows.
      activity.onlineUsers = entity.getData();
      activity.terminalAdapter.setNewData(activity.onlineUsers);
    } else {
      ToastUtils.show(entity.getMsg());
    }
  }
}
