/*
 * Applies a use-filter choice from the ipUseList picker. It sets the mTvModelUse label (blank for
 * position 0) and marks only the clicked entry as shown. It then saves the index as AppModel's
 * amount, caches it, and reloads from page one.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.manager.AppModel;

class CollectModelUseSelectListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
  final CollectModelFragment fragment;

  CollectModelUseSelectListener(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    super.onItemClick(adapter, view, position);
    if (position == 0) {
      fragment.mTvModelUse.setText("");
    } else {
      // Positions other than 0 must lie within ipUseList, or get throws here.
      fragment.mTvModelUse.setText(fragment.ipUseList.get(position).getName());
    }
    for(int i = 0; i < fragment.ipUseList.size(); i++) {
      if (i == position) {
        fragment.ipUseList.get(i).setShow(true);
      } else {
        fragment.ipUseList.get(i).setShow(false);
      }
    }
    fragment.useIndex = position;
    AppModel.getInstance().setAmount(fragment.useIndex);
    AppModel.getInstance().saveToCache();
    // pageNumber returns to 1 before requestList so the new filter loads from the first page. The
    // adapter redraw comes after.
    fragment.pageNumber = 1;
    fragment.requestList();
    fragment.ipUseAdapter.notifyDataSetChanged();
  }

  /**
   * Left empty; all selection handling is in onItemClick.
   */
  @Override
  public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
  }
}
