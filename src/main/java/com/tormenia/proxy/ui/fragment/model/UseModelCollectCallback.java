/*
 * Handles the server reply to a collect or uncollect request for one line. On success it writes
 * the new collect flag into the fragment's list entries with that lineId and redraws the list.
 * Otherwise it shows the server's message.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

class UseModelCollectCallback extends StringCallback {
    final UseModelFragment fragment;
    final String lineId;
    /**
     * String form of the new collect flag, for example "1" or "0"; Integer.parseInt throws
     * NumberFormatException if it is not a whole number.
     */
    final String isStored;

    UseModelCollectCallback(UseModelFragment fragment,String lineId,String isStored){
        this.fragment=fragment;
        this.lineId=lineId;
        this.isStored=isStored;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        applyCollectState(s, call, response);
    }

    /**
     * 处理收藏成功效果
     */
    public void applyCollectState(String s, okhttp3.Call call, okhttp3.Response response) {
        BaseEntity result = AppContext.parseEntity(s);
        // A ret of 0 means success; any other value leaves the list unchanged.
        if (result.getRet() == 0) {
            // The loop does not stop at the first match, so every entry sharing this lineId gets
            // the flag.
            for (int i=0;i<fragment.ipModelList.size();i++){
                if(fragment.ipModelList.get(i).getLineId().equals(lineId)){
                    fragment. ipModelList.get(i).setIsCollect(Integer.parseInt(isStored));
                }
            }
            // Called once after the loop so the whole list is redrawn a single time.
            fragment.ipModelAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }
}
