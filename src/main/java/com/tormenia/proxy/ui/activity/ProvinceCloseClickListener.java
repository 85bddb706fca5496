/*
 * Plain, non-debounced click listener that closes ProvinceActivity whichever view was clicked.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

class ProvinceCloseClickListener implements View.OnClickListener {
    final ProvinceActivity activity;

    ProvinceCloseClickListener(ProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
