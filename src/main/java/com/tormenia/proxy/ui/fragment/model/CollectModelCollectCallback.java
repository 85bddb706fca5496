/*
 * Handles the server's reply to a collect request for one line. The parsed entity's ret code picks
 * the path. On 0, the fragment's ipList entries whose lineId matches get the new collect flag, and
 * the list adapter redraws. Otherwise the reply's message is shown as a toast.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

class CollectModelCollectCallback extends StringCallback {
  final String lineId;
  final String isStored;

  final CollectModelFragment fragment;

  CollectModelCollectCallback(CollectModelFragment fragment, String lineId, String isStored) {
    this.fragment = fragment;
    this.lineId = lineId;
    this.isStored = isStored;
  }

  @Override
  public void onSuccess(java.lang.String value, okhttp3.Call call, okhttp3.Response response) {
    handleCollectResponse(value, call, response);
  }

  public void handleCollectResponse(java.lang.String response, okhttp3.Call call, okhttp3.Response httpResponse) {
    BaseEntity data = AppContext.parseEntity(response);
    if (data.getRet() == 0) {
      // Only the line with the requested id takes the stored state
      for(int i = 0; i < fragment.ipList.size(); i++) {
        if (fragment.ipList.get(i).getLineId().equals(lineId)) {
          // isStored is parsed as an int at each match, so "1" sets 1 and a non-numeric value
          // throws NumberFormatException. The loop never breaks, so every entry sharing the id
          // changes.
          fragment.ipList.get(i).setIsCollect(Integer.parseInt(isStored));
        }
      }
      fragment.ipListAdapter.notifyDataSetChanged();
      Logger.d("", new Object[0]);
    } else {
      ToastUtils.show(data.getMsg());
    }
  }
}
