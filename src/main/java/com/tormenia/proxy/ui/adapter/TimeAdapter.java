/*
 * Shows each duration entry by name, and the selected state of its text view follows the entry's
 * show flag.
 */
package com.tormenia.proxy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.TimeEntity;

import java.util.List;

/**
 * The duration filter strip; the chosen entry is marked by its show flag.
 */
public class TimeAdapter extends BaseQuickAdapter<TimeEntity, BaseViewHolder> {

    public TimeAdapter(List<TimeEntity> data) {
        super(R.layout.item_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeEntity item) {
        helper.setText(R.id.tv_time_name, item.getName());
        // The selected state is set again on every bind, so a recycled row never keeps the
        // previous entry's state.
        helper.getView(R.id.tv_time_name).setSelected(item.isShow());
    }
}
