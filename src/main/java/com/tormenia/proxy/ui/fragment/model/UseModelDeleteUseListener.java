package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.tormenia.proxy.manager.AppModel;

class UseModelDeleteUseListener extends com.chad.library.adapter.base.listener.a {
    final UseModelFragment fragment;

    UseModelDeleteUseListener(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void a(com.chad.library.adapter.base.b adapter, View view, int position) {
        super.a(adapter, view, position);
        // 删除单元格
        fragment. cityList.remove(position);
        Gson gson=new Gson();
        AppModel.getInstance().setName(gson.toJson(fragment. cityList));
        AppModel.getInstance().saveToCache();
        fragment. page=1;
        fragment.loadCityList("1");
    }

    @Override
    public void e(com.chad.library.adapter.base.b adapter, View view, int position) {

    }
}
