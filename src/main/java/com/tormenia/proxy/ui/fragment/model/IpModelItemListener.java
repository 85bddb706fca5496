/*
 * Handles taps on IPModelFragment's line list. A row tap builds a LineEvent from the entry, posts
 * it on the default EventBus and finishes the hosting activity. A child tap either expands one row
 * or toggles whether the line is stored. Every child tap first copies the tapped entry into
 * ipFragment.ipModel, and the store branch reads it from there.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import com.tormenia.proxy.R;
import com.tormenia.proxy.event.LineEvent;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.ModelLine;

class IpModelItemListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final IPModelFragment ipFragment;

    IpModelItemListener(IPModelFragment fragment) {
        super();
        this.ipFragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // The position maps straight into ipList, so ipList must match the adapter's data.
        IpModelEntity ipModelEntity = ipFragment.ipList.get(position);
        // The event holds the entry's region, city, mark, id and agreement values, the constant
        // "2", and a ModelLine of the line id and the fragment's listType.
        LineEvent lineEvent = new LineEvent(ipModelEntity.getRegion(), ipModelEntity.getCity(),
                ipModelEntity.getMark(), ipModelEntity.getId(), ipModelEntity.getAgreement(), "2",
                new ModelLine(ipModelEntity.getLineId(), ipFragment.listType));
        org.greenrobot.eventbus.EventBus.getDefault().post(lineEvent);
        // The activity closes right after posting, so this screen is gone once a line is picked.
        ipFragment.getActivity().finish();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        ipFragment.ipModel = ipFragment.ipList.get(position);
        switch (view.getId()) {
            case R.id.iv_model_more:
                // Every row's show flag is rewritten so that only the tapped row is true. For
                // example, tapping position 0 in a list of three gives true, false, false.
                for (int i = 0; i < ipFragment.ipList.size(); i++) {
                    if (i == position) {
                        ipFragment.ipList.get(i).setShow(true);
                    } else {
                        ipFragment.ipList.get(i).setShow(false);
                    }
                }
                ipFragment.ipAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_model_collect:
                // An isCollect of 1 sends "0" with the entry's group id. Any other value sends "1"
                // with group "0".
                if (ipFragment.ipList.get(position).getIsCollect() == 1) {
                    ipFragment.storeLine("0", ipFragment.ipList.get(position).getLineId(),
                            ipFragment.ipModel.getMark(), ipFragment.ipModel.getGroupId());
                } else {
                    ipFragment.storeLine("1", ipFragment.ipModel.getLineId(),
                            ipFragment.ipModel.getMark(), "0");
                }
                // The selection is cleared as soon as storeLine returns.
                ipFragment.clearIpSelection();
                break;
        }
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }
}
