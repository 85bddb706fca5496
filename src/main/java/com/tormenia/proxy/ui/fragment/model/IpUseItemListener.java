/*
 * Handles a pick in the use filter through onItemClick. It updates the use label, marks only the
 * picked row, saves the index in fragment.useIndex and as AppModel's cached type, and reloads the
 * IP list from page 1. onSimpleItemClick is left empty, so all handling happens in onItemClick.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.manager.AppModel;

class IpUseItemListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final IPModelFragment fragment;

    IpUseItemListener(IPModelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // Position 0 clears the label instead of showing that row's name.
        if (position == 0) {
            fragment.mTvModelUse.setText("");
        } else {
            fragment.mTvModelUse.setText(fragment.useList.get(position).getName());
        }
        // Only the picked row's show flag ends up true. For example, picking position 1 of three
        // gives false, true, false.
        for (int i = 0; i < fragment.useList.size(); i++) {
            if (i == position) {
                fragment.useList.get(i).setShow(true);
            } else {
                fragment.useList.get(i).setShow(false);
            }
        }
        fragment.useIndex = position;
        // saveToCache follows setType so that the chosen index is persisted.
        AppModel.getInstance().setType(fragment.useIndex);
        AppModel.getInstance().saveToCache();
        // page is reset before loadIpList so the reload starts from the first page.
        fragment.page = 1;
        fragment.loadIpList();
        fragment.useAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }
}
