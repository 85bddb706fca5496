/*
 * Handles a tap in AddressDialogFragment's city list: it marks only the tapped city as shown,
 * redraws the list and records that city as fragment.selectedCity.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

class CityClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
  private final AddressDialogFragment fragment;

  CityClickListener(AddressDialogFragment addressDialogFragment) {
    this.fragment = addressDialogFragment;
  }

  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter helper, View view, int position) {
    super.onItemClick(helper, view, position);
    // One pass sets every flag, so exactly one city stays shown; tapping position 2 of 4 leaves
    // the flags false, false, true, false.
    for (int i = 0; i < fragment.cities.size(); i++) {
      if (position == i) {
        fragment.cities.get(i).setShow(true);
      } else {
        fragment.cities.get(i).setShow(false);
      }
    }
    fragment.cityAdapter.notifyDataSetChanged();
    // position must be below cities.size(), or get throws.
    fragment.selectedCity = fragment.cities.get(position);
  }

  @Override
  public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

  }
}
