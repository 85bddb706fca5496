/*
 * Collapses every expanded row of the fragment's IP list when the scroll state changes, by
 * clearing each item's show flag. Plain scroll movement changes nothing.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.support.v7.widget.RecyclerView;


class CollectModelScrollListener extends RecyclerView.OnScrollListener {
  final CollectModelFragment fragment;

  CollectModelScrollListener(CollectModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    super.onScrolled(view, dx, dy);
  }

  @Override
  public void onScrollStateChanged(RecyclerView view, int newState) {
    super.onScrollStateChanged(view, newState);
    // Collapse every shown item whenever the scroll state changes
    for(int i = 0; i < fragment.ipList.size(); i++) {
      fragment.ipList.get(i).setShow(false);
    }
    // A full redraw is needed because any row may have changed. It runs on every state change,
    // such as dragging, settling and idle.
    fragment.ipListAdapter.notifyDataSetChanged();
  }
}
