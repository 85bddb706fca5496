/*
 * Handles the use-list reply. It first ends the SpringView's refresh and load animations. A zero
 * ret code then makes it parse the JSON again as BaseEntity<CollectUse> and pass the inner list to
 * fragment.appendIpList. Any other code shows the server's message.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

class IpUseListCallback extends StringCallback {
    final IPModelFragment fragment;

    IpUseListCallback(IPModelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        handleUseListResponse(json, call, response);
    }

    public void handleUseListResponse(String json, okhttp3.Call call, okhttp3.Response response) {
        // The animation is stopped before ret is checked, so it also stops on error replies.
        fragment.mSvIpList.onFinishFreshAndLoad();
        BaseEntity<CollectUse> model = AppContext.parseEntity(json);
        if (model.getRet() == 0) {
            //解析json数据
            Gson gson = new Gson();
            // The TypeToken gives Gson the full generic type, so getData() returns a CollectUse
            // whose list can be handed on.
            model = gson.fromJson(json, new IpUseListTypeToken(this).getType());
            fragment.appendIpList(model.getData().getList());
        } else {
            ToastUtils.showToast(model.getMsg());
        }
    }
}
