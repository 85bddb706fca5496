/*
 * Tab change listener that maps the selected tab to an order status, 0 for the first tab name and
 * 1 for any other id, and writes it to the app model's cache at once.
 */
package com.tormenia.proxy.ui.activity;

import android.widget.TabHost;

import com.tormenia.proxy.manager.AppModel;

final class LineSelectActivityTabListener implements TabHost.OnTabChangeListener {
     final LineSelectActivity activity;

     LineSelectActivityTabListener(LineSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        int type = tabId.equals(activity.tabNames[0]) ? 0 : 1;
        AppModel.getInstance().setOrderStatus(type);
        AppModel.getInstance().saveToCache();
    }
}
