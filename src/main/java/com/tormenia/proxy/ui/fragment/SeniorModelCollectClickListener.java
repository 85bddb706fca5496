/*
 * Click listener installed by SeniorModelPageChangeListener while page 1 is in view; it opens
 * UIHelper's collect dialog with the argument "2" on the fragment's activity.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import com.tormenia.proxy.helper.UIHelper;

class SeniorModelCollectClickListener implements View.OnClickListener {
    final SeniorModelPageChangeListener pageListener;

    SeniorModelCollectClickListener(SeniorModelPageChangeListener seniorModelPageChangeListener) {
        this.pageListener = seniorModelPageChangeListener;
    }

    @Override
    public void onClick(View view) {
        UIHelper.showCollectDialog(this.pageListener.fragment.getActivity(), "2");
    }
}
