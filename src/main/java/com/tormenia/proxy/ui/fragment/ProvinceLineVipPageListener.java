/*
 * Page listener that applies ProvinceLineTabListener's rule to swipes. Selecting any page other
 * than 0 while the stored phone value is not "2" resets both the pager and the tabs to 0 and shows
 * a toast.
 */
package com.tormenia.proxy.ui.fragment;

import android.support.v4.view.ViewPager;

import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.utils.ToastUtils;

class ProvinceLineVipPageListener implements ViewPager.OnPageChangeListener {
    final ProvinceLineFragment fragment;

    ProvinceLineVipPageListener(ProvinceLineFragment provinceLineFragment) {
        this.fragment = provinceLineFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // A reset to page 0 passes this check when it is reported back, so the reset cannot
        // trigger itself again.
        if (i != 0 && !AppModel.getInstance().getPhone().equals("2")) {
            this.fragment.mVpFqaBottom.setCurrentItem(0);
            this.fragment.mTlFqaTop.setCurrentTab(0);
            ToastUtils.show("当前套餐只有高级VIP可以使用");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
