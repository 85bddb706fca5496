package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.tormenia.proxy.manager.AppModel;

class IpModelDeleteListener extends com.chad.library.adapter.base.listener.a {
    final IPModelFragment fragment;

    IpModelDeleteListener(IPModelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(com.chad.library.adapter.base.b baseQuickAdapter, View view, int position) {
        super.a(baseQuickAdapter, view, position);
        fragment.cities.remove(position);
        Gson gson = new Gson();
        AppModel.getInstance().setName(gson.toJson(fragment.cities));
        AppModel.getInstance().saveToCache();
        fragment.page = 1;
        fragment.initShieldCities("1");
    }

    @Override
    public void e(com.chad.library.adapter.base.b baseQuickAdapter, View view, int position) {
    }
}
