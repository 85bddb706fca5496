package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.tormenia.proxy.manager.AppModel;

class UseModelDeleteListener extends com.chad.library.adapter.base.listener.a {
    final UseModelFragment fragment;

    UseModelDeleteListener(UseModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.chad.library.adapter.base.b adapter, View view, int position) {
        super.a(adapter, view, position);
        // 删除屏蔽单元格
       fragment. cityList.remove(position);
        Gson gson = new Gson();
        AppModel.getInstance().setAddress(gson.toJson(fragment. cityList));
        AppModel.getInstance().saveToCache();
        fragment.page = 1;
        fragment.initShieldCityList("1");
    }

    @Override
    public void e(com.chad.library.adapter.base.b adapter, View view, int position) {

    }
}
