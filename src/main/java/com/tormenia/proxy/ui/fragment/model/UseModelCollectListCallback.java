/*
 * Handles one page of the collected-lines reply. It stops the refresh or load animation, checks
 * the return code and then appends the typed list to the fragment.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

class UseModelCollectListCallback extends StringCallback {
    final UseModelFragment fragment;

    UseModelCollectListCallback(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        handleCollectList(s, call, response);
    }

    /**
     * 收藏模块的处理
     */
    public void handleCollectList(String s, okhttp3.Call call, okhttp3.Response response) {
        // Runs before the return code is checked, so the spinner also stops when the server
        // reports an error.
        fragment.mSvIpList.onFinishFreshAndLoad();
        BaseEntity baseEntity = AppContext.parseEntity(s);
        if (baseEntity.getRet() == 0) {
            // The reply is parsed a second time with a type token, because the first parse gives
            // only the untyped envelope.
            BaseEntity<CollectUse> baseEntitys = new Gson()
                    .fromJson(s, new UseModelCollectListTypeToken(this).getType());
            // 返回使用模块集合
            fragment. appendIpModels(baseEntitys.getData().getList());
        } else {
            ToastUtils.show(baseEntity.getMsg());
        }
    }
}
