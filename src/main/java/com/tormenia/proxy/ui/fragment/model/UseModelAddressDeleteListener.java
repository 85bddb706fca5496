/*
 * Removes the tapped city from cityList, saves the remaining list as JSON in AppModel's name
 * field, and reloads the address city list from page 1.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.tormenia.proxy.manager.AppModel;

class UseModelAddressDeleteListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final UseModelFragment fragment;

    UseModelAddressDeleteListener(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // 删除单元格
        fragment. cityList.remove(position);
        Gson gson=new Gson();
        AppModel.getInstance().setName(gson.toJson(fragment. cityList));
        AppModel.getInstance().saveToCache();
        // Paging is reset first so initAddressCityList starts again from the first page.
        fragment. page=1;
        fragment.initAddressCityList("1");
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
