/*
 * Banner adapter for the guide screen that fills each page's image view from its model, which must
 * be a drawable resource id boxed as an Integer.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.tormenia.proxy.utils.bga.BGABanner;

final class LeadActivityBannerLoader implements BGABanner.Adapter {
     final LeadActivity activity;

     LeadActivityBannerLoader(LeadActivity activity) {
        this.activity = activity;
    }

    /**
     * The casts throw ClassCastException if the page view is not an ImageView or the model is not
     * an Integer.
     */
    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
        ((ImageView) view).setImageResource((Integer) model);
    }
}
