/*
 * Handles the server's reply to marking one system message read. When ret is "0" and code is "1",
 * it flags both the parent group and the child at position as read, then redraws the list. A new
 * instance is built for each request, holding that request's group and child index.
 */
package com.tormenia.proxy.ui.activity;

import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.ChildMsg;
import com.tormenia.proxy.model.Level0Item;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * SystemMsgItemReadCallback.java SystemMsgItemRead回调类型<String>.
 */
class SystemMsgItemReadCallback extends StringCallback {
  final SystemMsgActivity activity;
  final Level0Item item;
  /**
   * Index of the child within item's sub-items, not an adapter position.
   */
  final int                position;

  SystemMsgItemReadCallback(SystemMsgActivity activity, Level0Item item, int position) {
    this.activity = activity;
    this.item = item;
    this.position = position;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.handleItemReadResult(s, call, response);
  }

  public void handleItemReadResult(String s, Call call, Response response) {
    com.orhanobut.logger.Logger.d(s, new Object[0]);
    try {
      JSONObject json = new JSONObject(s);
      String ret = json.getString("ret");
      String code = json.getString("code");
      String msg = json.getString("msg");
      if (ret.equals("0") && code.equals("1")) {
        // Both flags are set to "1" so the local group and child match the server without
        // reloading the page.
        ChildMsg childMsg = item.getSubItem(position);
        item.setReadFlag("1");
        childMsg.setRead_flag("1");
        // Redraws the whole list because the parent row's state may have changed along with the
        // child's.
        activity.adapter.notifyDataSetChanged();
      } else if (ret.equals("1") && code.equals("-1")) {
      }
    } catch (Exception e) {
    }
  }
}
