/*
 * Pull-to-refresh and load-more hooks for the fragment's SpringView. Both request the IP use list
 * using the fragment's current address type, time and use indexes, city ids and group id.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.liaoinstan.springview.widget.SpringView;

class IpModelRefreshListener implements SpringView.OnFreshListener {
    final IPModelFragment fragment;

    IpModelRefreshListener(IPModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1 and empties ipList before sending the request, so the
        // reply rebuilds the list from nothing.
        fragment.page = 1;
        fragment.ipList.clear();
        if (fragment.model.equals("record"))
            fragment.requestIpUseList("", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.groupId);
        else
            fragment.requestIpUseList("", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.groupId);

    }

    @Override
    public void onLoadmore() {
        // Load-more leaves page and ipList unchanged here and sends the same request.
        if (fragment.model.equals("record"))
            fragment.requestIpUseList("", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.groupId);
        else
            fragment.requestIpUseList("", fragment.addressType, fragment.timeIndex, fragment.useIndex, fragment.cityIds, fragment.groupId);
    }
}
