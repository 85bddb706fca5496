/*
 * Removes the tapped city from the fragment's cities list, saves the remaining list as JSON in
 * AppModel's name field, then rebuilds the address cities from page 1.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.tormenia.proxy.manager.AppModel;

class IpModelAddressDeleteListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final IPModelFragment fragment;

    IpModelAddressDeleteListener(IPModelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // position comes from the adapter and must be a valid index into cities, or remove throws.
        fragment.cities.remove(position);
        Gson gson = new Gson();
        AppModel.getInstance().setName(gson.toJson(fragment.cities));
        AppModel.getInstance().saveToCache();
        // page is reset before initAddressCities so the reload starts at the first page.
        fragment.page = 1;
        fragment.initAddressCities("1");
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }
}
