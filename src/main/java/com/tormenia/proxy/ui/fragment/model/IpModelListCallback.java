/*
 * Handles the line-list reply. A zero ret code makes it parse the JSON a second time into a typed
 * list, replace fragment.ipList with that list and pass it to ipAdapter.setNewData. Any other code
 * shows the server's message.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import java.util.List;

class IpModelListCallback extends StringCallback {
    final IPModelFragment fragment;

    IpModelListCallback(IPModelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        handleModelListResponse(json, call, response);
    }

    public void handleModelListResponse(String json, okhttp3.Call call, okhttp3.Response response) {
        BaseEntity<List<IpModelEntity>> model = AppContext.parseEntity(json);
        if (model.getRet() == 0) {
            //解析json数据
            Gson gson = new Gson();
            // The TypeToken gives Gson the full generic type, which erasure hides at runtime, so
            // each data element becomes an IpModelEntity.
            model = gson.fromJson(json, new IpModelListTypeToken(this).getType());
            // The list is replaced rather than appended, so earlier rows are dropped.
            fragment.ipList = model.getData();
            fragment.ipAdapter.setNewData(fragment.ipList);
        } else {
            ToastUtils.showToast(model.getMsg());
        }
    }
}
