/*
 * Removes the tapped city from cities, saves the remaining list as JSON in AppModel's address
 * field, then reloads the shield cities from page 1.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.tormenia.proxy.manager.AppModel;

class IpModelShieldDeleteListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final IPModelFragment fragment;

    IpModelShieldDeleteListener(IPModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // 移除城市
        fragment.cities.remove(position);
        // Serializing after the removal means the saved JSON always matches what the list shows
        // next.
        Gson gson=new Gson();
        AppModel.getInstance().setAddress(gson.toJson(fragment.cities));
        AppModel.getInstance().saveToCache();
        // Resets paging before initShieldCities so the reload starts at page 1.
        fragment. page=1;
        fragment.initShieldCities("1");
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
