/*
 * Handles the server reply to a request that stores or unstores one line. A zero ret code sets
 * isCollect to the requested value on every ipList entry whose line id matches, then redraws
 * ipAdapter. Any other code shows the server's message as a toast.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

class IpModelCollectCallback extends StringCallback {
    final IPModelFragment fragment;
    final String lineId;
    final String isStored;

    IpModelCollectCallback(IPModelFragment fragment, String lineId, String isStored) {
        super();
        this.fragment = fragment;
        this.lineId = lineId;
        this.isStored = isStored;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        handleCollectResponse(json, call, response);
    }

    public void handleCollectResponse(String json, okhttp3.Call call, okhttp3.Response response) {
        BaseEntity<Object> model = AppContext.parseEntity(json);
        if (model.getRet() == 0) {
            for (int i = 0; i < fragment.ipList.size(); i++) {
                // All matching entries are updated, so a line that appears twice in the list
                // changes in both places.
                if (fragment.ipList.get(i).getLineId().equals(lineId)) {
                    // isStored must be a numeric string such as "0" or "1", because
                    // Integer.parseInt throws on anything else.
                    fragment.ipList.get(i).setIsCollect(Integer.parseInt(isStored));
                }
            }
            fragment.ipAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(model.getMsg());
        }
    }
}
