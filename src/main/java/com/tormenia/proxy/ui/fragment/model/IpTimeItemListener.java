/*
 * Handles a pick in the time filter. It updates the time label, marks only the picked row, saves
 * the index in fragment.timeIndex and as AppModel's cached status, then reloads the IP list from
 * page 1.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.manager.AppModel;

class IpTimeItemListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final IPModelFragment fragment;

    IpTimeItemListener(IPModelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Position 0 clears the label instead of showing that row's name.
        if (position == 0) {
            fragment.mTvModelTime.setText("");
        } else {
            fragment.mTvModelTime.setText(fragment.timeList.get(position).getName());
        }
        for (int i = 0; i < fragment.timeList.size(); i++) {
            if (i == position) {
                fragment.timeList.get(i).setShow(true);
            } else {
                fragment.timeList.get(i).setShow(false);
            }
        }
        fragment.timeIndex = position;
        // saveToCache follows setStatus so that the chosen index is persisted.
        AppModel.getInstance().setStatus(fragment.timeIndex);
        AppModel.getInstance().saveToCache();
        // page is reset before loadIpList so the reload starts from the first page.
        fragment.page = 1;
        fragment.loadIpList();
        fragment.timeAdapter.notifyDataSetChanged();
    }
}
