/*
 * Pull-to-refresh and load-more handler for SystemMsgActivity. Both paths call loadPage with the
 * activity's pageIndex; only refresh resets the index and empties the shown list.
 */
package com.tormenia.proxy.ui.activity;

import com.liaoinstan.springview.widget.SpringView;

/**
 * SystemMsgRefreshListener.java SystemMsgRefresh刷新listener.
 */
class SystemMsgRefreshListener implements SpringView.OnFreshListener {
  final SystemMsgActivity activity;

  SystemMsgRefreshListener(SystemMsgActivity activity) {
    this.activity = activity;
  }

  /**
   * 下拉刷新.
   */
  @Override public void onRefresh() {
    activity.pageIndex = 1;
    // Cleared before loadPage so the old rows are gone before the new first page arrives.
    activity.displayList.clear();
    activity.loadPage(activity.pageIndex);
  }

  /**
   * 上拉加载.
   */
  @Override public void onLoadmore() {
    // pageIndex is not changed here, so this requests whatever page the activity's pageIndex
    // currently holds.
    activity.loadPage(activity.pageIndex);
  }
}
