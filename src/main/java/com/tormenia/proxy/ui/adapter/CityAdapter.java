package com.tormenia.proxy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.ModelCity;

import java.util.List;

/**
 * City names: the chips of a model list's specified/blocked cities and the city choices of the
 * address dialog, where the chosen one is marked by its show flag.
 */
public class CityAdapter extends BaseQuickAdapter<ModelCity, BaseViewHolder> {

    public CityAdapter(List<ModelCity> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelCity item) {
        helper.setText(R.id.tv_city_name, item.getName());
        helper.getView(R.id.tv_city_name).setSelected(item.isShow());
    }
}
