/*
 * Click listener that finishes the activity hosting ProvinceLineFragment, so the back control
 * leaves the whole screen rather than a single page.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

class ProvinceLineBackClickListener implements View.OnClickListener {
    final ProvinceLineFragment fragment;

    ProvinceLineBackClickListener(ProvinceLineFragment provinceLineFragment) {
        this.fragment = provinceLineFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
