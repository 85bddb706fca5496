/*
 * Handles a pick in the use-type filter list. It updates the label and selection marks, stores the
 * index as the use type and in AppModel's total, caches it, and reloads from page 1.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.manager.AppModel;

class UseModelUseSelectListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final UseModelFragment fragment;

    UseModelUseSelectListener(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Position 0 clears the label, while other positions show the chosen item's name.
        if (position == 0) {
            fragment. mTvModelUse.setText("");
        } else {
            fragment. mTvModelUse.setText(fragment.ipUseList.get(position).getName());
        }
        for (int i = 0; i < fragment.ipUseList.size(); i++) {
            if (i == position) {
                fragment. ipUseList.get(i).setShow(true);
            } else {
                fragment.ipUseList.get(i).setShow(false);
            }
        }
        // The position index is the filter value and is saved through setTotal, then written to
        // the cache.
        fragment.useType=position;
        AppModel.getInstance().setTotal(position);
        AppModel.getInstance().saveToCache();
        // Reset before requestList so the new filter is loaded from the first page.
        fragment.   page=1;
        fragment.requestList();
        // The adapter is redrawn after the request is sent so the new selection mark shows.
        fragment.ipUseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
