package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.manager.AppModel;

class CollectModelDeleteUseListener extends com.chad.library.adapter.base.listener.a {
  final CollectModelFragment fragment;

  CollectModelDeleteUseListener(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(com.chad.library.adapter.base.b adapter, View view, int position) {
    super.a(adapter, view, position);
    fragment.cityList.remove(position);
    Logger.a(""+fragment.cityList.size()+""+position, new Object[0]);
    Gson gson = new Gson();
    AppModel.getInstance().setName(gson.toJson(fragment.cityList));
    AppModel.getInstance().saveToCache();
    fragment.pageNumber = 1;
    fragment.loadAddressCities("1");
  }

  @Override
  public void e(com.chad.library.adapter.base.b adapter, View view, int position) {
  }
}
