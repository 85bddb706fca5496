/*
 * Binds each line's name and a place text made of province and city joined by one space, for
 * example "A" and "B" give "A B".
 */
package com.tormenia.proxy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.LineEntity;

import java.util.List;

/**
 * Server lines of one province/city; a row tap picks the line.
 */
public class LineAdapter extends BaseQuickAdapter<LineEntity, BaseViewHolder> {

    public LineAdapter(List<LineEntity> data) {
        super(R.layout.item_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineEntity item) {
        helper.setText(R.id.tv_line_name, item.getName());
        helper.setText(R.id.tv_line_city, item.getProvince() + " " + item.getCity());
    }
}
