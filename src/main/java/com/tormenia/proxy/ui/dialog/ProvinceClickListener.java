/*
 * Handles a tap in the province list: it marks only the tapped province as shown, redraws the list
 * and asks AddressDialogFragment to load that province's cities.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

class ProvinceClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
  private final AddressDialogFragment fragment;

  ProvinceClickListener(AddressDialogFragment addressDialogFragment) {
    this.fragment = addressDialogFragment;
  }

  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter helper, View view, int position) {
    super.onItemClick(helper, view, position);
    // Every flag is rewritten, so only the tapped index stays true.
    for (int i = 0; i < fragment.provinces.size(); i++) {
      if (position == i) {
        fragment.provinces.get(i).setShow(true);
      } else {
        fragment.provinces.get(i).setShow(false);
      }
    }
    fragment.provinceAdapter.notifyDataSetChanged();
    // The region id becomes a string by concatenation, so 11 gives "11".
    fragment.loadCities("" + fragment.provinces.get(position).getRegionId());
  }

  @Override
  public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

  }
}
