/*
 * Fades in the enter button of the guide pager as the user swipes from the next-to-last page onto
 * the last, keeps it fully shown on the last page and hides it on all others.
 */
package com.tormenia.proxy.ui.activity;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

final class LeadActivityPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
     final LeadActivity activity;

     LeadActivityPageChangeListener(LeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 滑到倒数第二个，改变alpha
        if (position == (activity.mBannerGuideBackground.getItemCount() - 2)) {
            // positionOffset runs from 0 to 1 across the swipe, so the button's alpha tracks how
            // far the last page has scrolled in.
            ViewCompat.setAlpha(activity.mBtnGuideEnter, positionOffset);
            // The button becomes visible, and so clickable, only past halfway; with 4 pages,
            // position 2 at offset 0.6 shows it at alpha 0.6, while offset 0.4 hides it.
            if (positionOffset > 0.5f) {
                activity.mBtnGuideEnter.setVisibility(View.VISIBLE);
            } else {
                activity.mBtnGuideEnter.setVisibility(View.GONE);
            }
            // 滑到最后一个，显示按钮
        } else if (position == (activity.mBannerGuideBackground.getItemCount() - 1)) {
            // Once settled on the last page the alpha is reset to full, since the swipe may have
            // stopped reporting below 1.0.
            activity.mBtnGuideEnter.setVisibility(View.VISIBLE);
            ViewCompat.setAlpha(activity.mBtnGuideEnter, 1.0f);
            // 其他的，隐藏按钮
        } else {
            activity.mBtnGuideEnter.setVisibility(View.GONE);
        }
    }
}
