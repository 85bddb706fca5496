/*
 * Removes the tapped city from cityList, saves the rest as JSON in AppModel's address field, then
 * reloads the shield cities from page 1.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.manager.AppModel;

class CollectModelShieldDeleteListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
  final CollectModelFragment fragment;

  CollectModelShieldDeleteListener(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    super.onItemClick(adapter, view, position);
    // position must index an existing cityList entry; otherwise remove throws
    // IndexOutOfBoundsException.
    fragment.cityList.remove(position);
    Logger.d(""+fragment.cityList.size()+""+position, new Object[0]);
    Gson gson = new Gson();
    AppModel.getInstance().setAddress(gson.toJson(fragment.cityList));
    AppModel.getInstance().saveToCache();
    // Resetting pageNumber first makes loadShieldCities start again from the first page.
    fragment.pageNumber = 1;
    fragment.loadShieldCities("1");
  }

  /**
   * Empty on purpose, so simple taps leave the list alone.
   */
  @Override
  public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
  }
}
