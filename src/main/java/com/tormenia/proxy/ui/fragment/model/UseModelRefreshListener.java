/*
 * Pull listener for the SpringView. Refresh resets the page to 1 and empties the list before
 * requesting again. Load-more sends the same request with the page and list left as they are.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.liaoinstan.springview.widget.SpringView;

class UseModelRefreshListener implements SpringView.OnFreshListener {
    final UseModelFragment fragment;

    UseModelRefreshListener(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新操作
        fragment. page=1;
        // Emptied so the refreshed result does not add to the old rows.
        fragment.ipModelList.clear();
        // A model of "record" sends request kind "1" and any other value sends "2"; equals throws
        // if model is null.
        if(fragment.model.equals("record")){
            fragment.requestIpUseList("1", fragment.addressType, fragment.timeType, fragment.useType,fragment.cityIds,fragment.groupId);
        }else{
            fragment. requestIpUseList("2", fragment.addressType, fragment.timeType, fragment.useType,fragment.cityIds, fragment.groupId);
        }
    }

    @Override
    public void onLoadmore() {
        // 上拉加载更多
        if(fragment.model.equals("record")){
            // Unlike onRefresh, neither the page nor the list is reset here.
            fragment.requestIpUseList("1", fragment.addressType, fragment.timeType, fragment.useType,fragment.cityIds, fragment.groupId);
        }else{
            fragment.requestIpUseList("2", fragment.addressType, fragment.timeType, fragment.useType, fragment.cityIds,fragment.groupId);
        }
    }
}
