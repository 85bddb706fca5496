/*
 * Loads the full list of line models. After a success code it parses the typed list and hands it
 * to the fragment's list and adapter; otherwise it shows the server's message.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import java.util.List;

class UseModelListCallback extends StringCallback {
    final UseModelFragment fragment;

    UseModelListCallback(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        parseModelList(s, call, response);
    }

    /**
     * 处理模块列表数据
     */
    public void parseModelList(String s, okhttp3.Call call, okhttp3.Response response) {
        BaseEntity baseEntity = AppContext.parseEntity(s);
        if (baseEntity.getRet()== 0) {
            // The type token keeps the generic List<IpModelEntity> type that a plain class literal
            // would lose.
            BaseEntity<List<IpModelEntity>> baseEntitys = new Gson()
                    .fromJson(s, new UseModelListTypeToken(this).getType());
            // The fragment's list field is replaced with the parsed list, not appended to, and the
            // adapter is given that same list.
            fragment.  ipModelList=baseEntitys.getData();
            fragment. ipModelAdapter.setNewData(fragment. ipModelList);
        } else {
            ToastUtils.show(baseEntity.getMsg());
        }
    }
}
