/*
 * Drives pull-to-refresh and load-more for the fragment's IP list. Both re-issue requestIpUseList
 * with the fragment's current address, time, use, city and group filters. They send type "1" when
 * model is "record" and "2" for any other model.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.liaoinstan.springview.widget.SpringView;

class CollectModelRefreshListener implements SpringView.OnFreshListener {
  final CollectModelFragment fragment;

  CollectModelRefreshListener(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Start over from the first page
    fragment.pageNumber = 1;
    fragment.ipList.clear();
    // model must be non-null, since equals is called on it.
    if (fragment.model.equals("record")) {
      fragment.requestIpUseList("1", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.selectedGroupId);
    } else {
      fragment.requestIpUseList("2", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.selectedGroupId);
    }
  }

  /**
   * Unlike onRefresh, this neither resets pageNumber nor clears ipList, so the request goes out
   * with the page and entries the fragment already holds.
   */
  @Override
  public void onLoadmore() {
    if (fragment.model.equals("record")) {
      fragment.requestIpUseList("1", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.selectedGroupId);
    } else {
      fragment.requestIpUseList("2", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.selectedGroupId);
    }
  }
}
