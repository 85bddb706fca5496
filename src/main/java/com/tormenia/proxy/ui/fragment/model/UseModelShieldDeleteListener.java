/*
 * Removes the tapped city from cityList, saves the remaining list as JSON in AppModel's address
 * field, then reloads the shield city list from page 1.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.tormenia.proxy.manager.AppModel;

class UseModelShieldDeleteListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final UseModelFragment fragment;

    UseModelShieldDeleteListener(UseModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // 删除屏蔽单元格
       fragment. cityList.remove(position);
        Gson gson = new Gson();
        AppModel.getInstance().setAddress(gson.toJson(fragment. cityList));
        AppModel.getInstance().saveToCache();
        // page is set to 1 before initShieldCityList so the list starts over.
        fragment.page = 1;
        fragment.initShieldCityList("1");
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
