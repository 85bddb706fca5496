package com.tormenia.proxy.ui.fragment.model;

import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

class CollectModelCollectCallback extends StringCallback {
  final String lineId;

  final CollectModelFragment fragment;

  CollectModelCollectCallback(CollectModelFragment fragment, String lineId) {
    this.fragment = fragment;
    this.lineId = lineId;
  }

  @Override
  public void onSuccess(java.lang.String value, okhttp3.Call call, okhttp3.Response response) {
    handleCollectResponse(value, call, response);
  }

  public void handleCollectResponse(java.lang.String response, okhttp3.Call call, okhttp3.Response httpResponse) {
    BaseEntity data = AppContext.parseEntity(response);
    if (data.getRet() == 0) {
      // Only the line with the requested id gets collect state 0, all others 1
      for(int i = 0; i < fragment.ipList.size(); i++) {
        if (((IpModelEntity)fragment.ipList.get(i)).getLineId().equals(lineId)) {
          ((IpModelEntity)fragment.ipList.get(i)).setIsCollect(0);
        } else {
          ((IpModelEntity)fragment.ipList.get(i)).setIsCollect(1);
        }
      }
      fragment.ipListAdapter.notifyDataSetChanged();
      Logger.d("", new Object[0]);
    } else {
      ToastUtils.show(data.getMsg());
    }
  }
}
