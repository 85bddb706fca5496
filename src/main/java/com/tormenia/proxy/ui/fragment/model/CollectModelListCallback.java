/*
 * Handles the IP list response for CollectModelFragment. The body is parsed once to check ret.
 * When ret is 0 it is parsed again with a typed token, and the result replaces ipList and the
 * adapter's data; any other ret shows msg as a toast.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

class CollectModelListCallback extends StringCallback {
  final CollectModelFragment fragment;

  CollectModelListCallback(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(java.lang.String value, okhttp3.Call call, okhttp3.Response response) {
    handleResponse(value, call, response);
  }

  public void handleResponse(java.lang.String response, okhttp3.Call call, okhttp3.Response httpResponse) {
    // This first parse reads only ret and msg; the typed list needs the second parse below.
    BaseEntity data = AppContext.parseEntity(response);
    if (data.getRet() == 0) {
      // The TypeToken subclass carries BaseEntity<List<IpModelEntity>>, so getData() holds
      // IpModelEntity items and not untyped maps.
      Type listType = new CollectModelListTypeToken(this).getType();
      Gson gson = new Gson();
      BaseEntity list = gson.fromJson(response, listType);
      fragment.ipList = (List<IpModelEntity>)list.getData();
      fragment.ipListAdapter.setNewData(fragment.ipList);
    } else {
      ToastUtils.show(data.getMsg());
    }
  }
}
