/*
 * Handles the reply to a use-list request. It always ends the list's refresh and load-more state.
 * When ret is 0, it re-reads the body as BaseEntity<CollectUse> and appends that page's list to
 * the fragment.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;

class CollectModelUseListCallback extends StringCallback {
  final CollectModelFragment fragment;

  CollectModelUseListCallback(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(java.lang.String value, okhttp3.Call call, okhttp3.Response response) {
    handleUseListResponse(value, call, response);
  }

  public void handleUseListResponse(java.lang.String response, okhttp3.Call call, okhttp3.Response httpResponse) {
    // Runs before any check, so the spinner stops on failure replies too.
    fragment.mSvIpList.onFinishFreshAndLoad();
    BaseEntity data = AppContext.parseEntity(response);
    if (data.getRet() == 0) {
      // The body is parsed twice: first loosely to read ret, then with the TypeToken. Without the
      // token Gson would build data as a map, and the CollectUse cast below would fail.
      Type useListType = new CollectModelUseListTypeToken(this).getType();
      Gson gson = new Gson();
      BaseEntity useList = gson.fromJson(response, useListType);
      CollectUse collectUse = (CollectUse)useList.getData();
      fragment.appendIpList(collectUse.getList());
    } else {
      ToastUtils.show(data.getMsg());
    }
  }
}
