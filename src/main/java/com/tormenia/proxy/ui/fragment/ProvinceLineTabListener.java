/*
 * Tab listener that lets users leave the first tab only when their stored phone value is "2". For
 * anyone else, choosing another tab sends both the pager and the tab strip back to index 0 and
 * shows a toast. ProvinceLineVipPageListener applies the same rule to swipes.
 */
package com.tormenia.proxy.ui.fragment;

import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.utils.ToastUtils;

class ProvinceLineTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    final ProvinceLineFragment fragment;

    ProvinceLineTabListener(ProvinceLineFragment provinceLineFragment) {
        this.fragment = provinceLineFragment;
    }

    @Override
    public void onTabSelect(int i) {
        if (i != 0 && !AppModel.getInstance().getPhone().equals("2")) {
            this.fragment.mVpFqaBottom.setCurrentItem(0);
            this.fragment.mTlFqaTop.setCurrentTab(0);
            ToastUtils.show("当前套餐只有高级VIP可以使用");
        }
    }

    @Override
    public void onTabReselect(int i) {
    }
}
