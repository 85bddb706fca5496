/*
 * Click listener installed while SeniorModelFragment's pager is on page 0; it posts a MessageEvent
 * with "1" on the default EventBus for subscribers.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import com.tormenia.proxy.event.MessageEvent;

class SeniorModelRefreshClickListener implements View.OnClickListener {
    final SeniorModelPageChangeListener pageListener;

    SeniorModelRefreshClickListener(SeniorModelPageChangeListener seniorModelPageChangeListener) {
        this.pageListener = seniorModelPageChangeListener;
    }

    @Override
    public void onClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("1"));
    }
}
