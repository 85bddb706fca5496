/*
 * Handles clicks on rows of the model list. A row click posts a LineEvent on the default EventBus
 * with the entry's region, city, mark, id and agreement, the fixed value "2", and a ModelLine
 * built from the lineId and the fragment's request type, then closes the host activity. Child
 * clicks either open the extra panel of one row or send a store or unstore request for it.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.R;
import com.tormenia.proxy.event.LineEvent;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.ModelLine;

class UseModelItemListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final UseModelFragment fragment;

    UseModelItemListener(UseModelFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The position is used directly as an index into ipModelList, so the list must match the
        // adapter's data.
        IpModelEntity ipModel=fragment. ipModelList.get(position);
        // 更新我的选择 并返回上一页
        org.greenrobot.eventbus.EventBus.getDefault().post(new LineEvent(ipModel.getRegion(),ipModel.getCity(),
                ipModel.getMark(),ipModel.getId(),ipModel.getAgreement(),"2",
                new ModelLine(ipModel.getLineId(),fragment.requestType)));
        // Closes the screen after the event is posted, which returns the user to the previous
        // page.
        fragment.getActivity().finish();
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 表格项点击事件
     */
    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Stored on the fragment before the switch, for any child id, including ids the switch
        // does not handle.
        fragment.ipModel=fragment.ipModelList.get(position);
        switch (view.getId()){
            case R.id.iv_model_more:
                // Only the tapped row keeps its panel open: with four rows and position 2, rows 0,
                // 1 and 3 get false and row 2 gets true.
                for (int i=0;i<fragment.ipModelList.size();i++){
                    if(i==position){
                        fragment.ipModelList.get(i).setShow(true);
                    }else {
                        fragment.ipModelList.get(i).setShow(false);
                    }
                }
                fragment. ipModelAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_model_collect:
                // 收藏模块
                if(fragment.ipModelList.get(position).getIsCollect()==1){
                    fragment.  requestLineStore("0",fragment.ipModelList.get(position).getLineId(),fragment.ipModel.getMark(),fragment.ipModel.getGroupId());
                }else{
                    fragment.requestLineStore("1",fragment.ipModel.getLineId(),fragment.ipModel.getMark(),"0");
                }
                // Called right after the request is sent, without waiting for its reply.
                fragment.resetShowFlags();
                break;
        }
    }
}
