/*
 * Keeps the right-side header action of SeniorModelFragment in step with the pager. On page 0 the
 * first icon shows and a click posts a refresh event. On page 1 both icons hide and a click opens
 * the collect dialog. On other pages both icons hide.
 */
package com.tormenia.proxy.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

class SeniorModelPageChangeListener implements ViewPager.OnPageChangeListener {
    final SeniorModelFragment fragment;

    SeniorModelPageChangeListener(SeniorModelFragment seniorModelFragment) {
        this.fragment = seniorModelFragment;
    }

    /**
     * This runs on every scroll callback, not only when a page is selected, so a new listener
     * object is set on each frame while on page 0 or 1. position is the left-hand page, so midway
     * through a swipe from 0 to 1 it still reports 0.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 1) {
            this.fragment.mIvGenericRightTwo.setVisibility(View.GONE);
            this.fragment.mIvGenericRightOne.setVisibility(View.GONE);
            this.fragment.mRlGenericRight.setOnClickListener(new SeniorModelCollectClickListener(this));
        } else if (position == 0) {
            this.fragment.mIvGenericRightTwo.setVisibility(View.GONE);
            this.fragment.mIvGenericRightOne.setVisibility(View.VISIBLE);
            this.fragment.mRlGenericRight.setOnClickListener(new SeniorModelRefreshClickListener(this));
        } else {
            // On these pages the icons hide, but mRlGenericRight keeps whichever click listener
            // was set last.
            this.fragment.mIvGenericRightTwo.setVisibility(View.GONE);
            this.fragment.mIvGenericRightOne.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
