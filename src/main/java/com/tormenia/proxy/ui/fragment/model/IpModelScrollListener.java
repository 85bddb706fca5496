/*
 * Collapses every expanded row whenever the IP list's scroll state changes, by clearing all show
 * flags and redrawing the whole adapter.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.support.v7.widget.RecyclerView;

class IpModelScrollListener extends RecyclerView.OnScrollListener {
    final IPModelFragment fragment;

    IpModelScrollListener(IPModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This runs on every state change, including when scrolling starts, so an expanded row
        // closes as soon as the list moves.
        for (int i = 0; i < fragment.ipList.size(); i++) {
            fragment.ipList.get(i).setShow(false);
        }
        fragment.ipAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
