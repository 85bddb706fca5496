/*
 * Handles taps on the fragment's line list. A row tap posts the chosen line on the default
 * EventBus and closes the hosting activity. A child tap acts on the row's more button, store
 * toggle or note field. The listener reads and writes fragment state directly: ipList is indexed
 * by adapter position, selectedIp is set before any child action, and ipListAdapter is redrawn
 * after show flags change.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.R;
import com.tormenia.proxy.event.LineEvent;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.ModelLine;

class CollectModelItemListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final CollectModelFragment collectFragment;

    CollectModelItemListener(CollectModelFragment fragment) {
        super();
        this.collectFragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // The adapter position indexes ipList directly, so ipList must be the same list the
        // adapter is showing.
        IpModelEntity ipModelEntity = collectFragment.ipList.get(position);
        // The event carries the entry's region, city, mark, id and agreement values, the fixed
        // "2", and a ModelLine pairing the line id with the fragment's listType.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LineEvent(ipModelEntity.getRegion(), ipModelEntity.getCity(),
                ipModelEntity.getMark(), ipModelEntity.getId(), ipModelEntity.getAgreement(), "2",
                new ModelLine(ipModelEntity.getLineId(), collectFragment.listType)));
        // The screen closes as soon as the event has been posted.
        collectFragment.getActivity().finish();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        // The entry is stored first so that every branch below reads the tapped entry through
        // selectedIp.
        collectFragment.selectedIp = collectFragment.ipList.get(position);
        switch (view.getId()) {
            case R.id.iv_model_more:
                // Only the tapped row keeps its show flag, so at most one row is expanded. For
                // example, tapping row 2 of four sets flags false, false, true, false.
                for (int i = 0; i < collectFragment.ipList.size(); i++) {
                    if (i == position) {
                        collectFragment.ipList.get(i).setShow(true);
                    } else {
                        collectFragment.ipList.get(i).setShow(false);
                    }
                }
                collectFragment.ipListAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_model_collect:
                // When isCollect is 1 the request is sent with "0" and the entry's group id. Any
                // other value sends "1" with group "0", so each tap flips the stored state.
                if (collectFragment.ipList.get(position).getIsCollect() == 1) {
                    collectFragment.requestStoreLine("0", collectFragment.ipList.get(position).getLineId(), collectFragment.selectedIp.getMark(), collectFragment.selectedIp.getGroupId());
                } else {
                    collectFragment.requestStoreLine("1", collectFragment.selectedIp.getLineId(), collectFragment.selectedIp.getMark(), "0");
                }
                // clearSelection runs as soon as requestStoreLine returns, not when its reply
                // arrives.
                collectFragment.clearSelection();
                break;
            case R.id.tv_model_note:
                // The note dialog opens only when the fragment's model is "collection". In every
                // other mode this tap does nothing.
                if (collectFragment.model.equals("collection"))
                    UIHelper.showAddEtDialog(collectFragment.getActivity(), "2", collectFragment.selectedIp.getLineId());
                break;
        }
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }
}
