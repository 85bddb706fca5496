/*
 * Applies a time-filter choice. It labels mTvModelTime, marks only the clicked timeList entry as
 * shown, stores the index on the fragment and as AppModel's level, and reloads the list from page
 * one.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.manager.AppModel;

class CollectModelTimeSelectListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
  final CollectModelFragment fragment;

  CollectModelTimeSelectListener(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    // Position 0 blanks the label instead of showing item 0's name. Any other position must lie
    // within timeList, or get throws.
    if (position == 0) {
      fragment.mTvModelTime.setText("");
    } else {
      fragment.mTvModelTime.setText(fragment.timeList.get(position).getName());
    }
    for(int i = 0; i < fragment.timeList.size(); i++) {
      if (i == position) {
        fragment.timeList.get(i).setShow(true);
      } else {
        fragment.timeList.get(i).setShow(false);
      }
    }
    fragment.timeIndex = position;
    // Saved to cache right away, so the chosen level outlives this fragment.
    AppModel.getInstance().setLevel(fragment.timeIndex);
    AppModel.getInstance().saveToCache();
    // Resetting to page 1 before requestList makes the new filter start from the first page.
    fragment.pageNumber = 1;
    fragment.requestList();
    fragment.timeAdapter.notifyDataSetChanged();
  }
}
