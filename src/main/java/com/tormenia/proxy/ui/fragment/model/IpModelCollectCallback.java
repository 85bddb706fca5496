package com.tormenia.proxy.ui.fragment.model;

import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

class IpModelCollectCallback extends StringCallback {
    final IPModelFragment fragment;
    final String lineId;

    IpModelCollectCallback(IPModelFragment fragment, String lineId) {
        super();
        this.fragment = fragment;
        this.lineId = lineId;
    }

    @Override
    public void onSuccess(String obj, okhttp3.Call call, okhttp3.Response response) {
        String json = (String) obj;
        handleCollectResponse(json, call, response);
    }

    public void handleCollectResponse(String json, okhttp3.Call call, okhttp3.Response response) {
        BaseEntity<Object> model = AppContext.parseEntity(json);
        if (model.getRet() == 0) {
            for (int i = 0; i < fragment.ipList.size(); i++) {
                if (fragment.ipList.get(i).getLineId().equals(lineId)) {
                    fragment.ipList.get(i).setIsCollect(1);
                } else {
                    fragment.ipList.get(i).setIsCollect(0);
                }
            }
            fragment.ipAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(model.getMsg());
        }
    }
}
