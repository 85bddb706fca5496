/*
 * Loads one page of system messages into SystemMsgActivity. Before the request, onBefore empties
 * msgList and, for page 1, displayList. On success, parseMessages stops the SpringView animation
 * and parses the JSON. It then shows either the empty-state text or hands the page to
 * appendMessages.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.tormenia.proxy.model.SystemMsgBean;
import com.tormenia.proxy.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * SystemMsgListCallback.java SystemMsgList回调类型<String>.
 */
class SystemMsgListCallback extends StringCallback {
  /**
   * Page number of this request, fixed at construction; 1 marks a fresh load that replaces the
   * shown list.
   */
  final int    page;
  final SystemMsgActivity activity;

  SystemMsgListCallback(SystemMsgActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }

  @Override public void onSuccess(String s, Call call, Response response) {
    this.parseMessages(s, call, response);
  }

  /**
   * Clears the batch list before every request; the shown list only for page 1, so later pages
   * are appended.
   */
  @Override public void onBefore(BaseRequest request) {
    super.onBefore(request);
    activity.msgList.clear();
    if (page == 1) activity.displayList.clear();
  }

  /**
   * 解析SystemMsgList返回.
   *
   * @param s            s
   * @param call         call
   * @param response     response
   */
  public void parseMessages(String s, Call call, Response response) {
    // Runs first so the pull or load animation stops even when parsing throws or the reply is an
    // error.
    activity.mSpringView.onFinishFreshAndLoad();
    try {
      JSONObject json = new JSONObject(s);
      String ret = json.getString("ret");
      String code = json.getString("code");
      String msg = json.getString("msg");
      // getString throws if ret, code or msg is missing, and the empty catch then leaves the views
      // unchanged.
      if (ret.equals("0") && code.equals("1")) {
        Gson gson = new Gson();
        SystemMsgBean bean = gson.fromJson(s, SystemMsgBean.class);
        List<SystemMsgBean.RetDataBean> data = bean.getRet_data();
        // Only page 1 switches to the empty view. For example, an empty page 3 falls through with
        // the list kept visible and calls appendMessages with an empty list.
        if (data.size() == 0 && page == 1) {
          ToastUtils.show("无数据");
          activity.mTvMessageNull.setVisibility(View.VISIBLE);
          activity.mRecycleview.setVisibility(View.GONE);

          return;
        }
        activity.mTvMessageNull.setVisibility(View.GONE);
        activity.mRecycleview.setVisibility(View.VISIBLE);

        // Only this page's data is passed on; because onBefore emptied displayList only for page
        // 1, the first page starts fresh and later pages add to it.
        activity.appendMessages(data);
      } else if (ret.equals("0") && code.equals("2")) {

        // ret "0" with code "2" also shows the empty view, whatever the page number.
        activity.mTvMessageNull.setVisibility(View.VISIBLE);
        activity.mRecycleview.setVisibility(View.GONE);
      }

    } catch (Exception e) {


    }
  }
}
