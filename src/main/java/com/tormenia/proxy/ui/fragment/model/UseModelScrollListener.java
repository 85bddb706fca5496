/*
 * Closes any open row panel when the scroll state changes. Each change, whether scrolling starts
 * or stops, clears every row's show flag and redraws the adapter.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.support.v7.widget.RecyclerView;

class UseModelScrollListener extends RecyclerView.OnScrollListener {
    final UseModelFragment fragment;

    UseModelScrollListener(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Every row is cleared, not only the open one, so no panel can stay visible.
        for (int i=0;i<fragment.ipModelList.size();i++){
            fragment.ipModelList.get(i).setShow(false);
        }
        fragment.ipModelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
