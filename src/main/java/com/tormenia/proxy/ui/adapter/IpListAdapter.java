package com.tormenia.proxy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.IpModelEntity;

import java.util.List;

/**
 * Rows of the model IP lists. The "more" icon opens the row's action bar (show flag) with the
 * collect toggle and the note; the item listeners react to these child ids.
 */
public class IpListAdapter extends BaseQuickAdapter<IpModelEntity, BaseViewHolder> {

    public IpListAdapter(List<IpModelEntity> data) {
        super(R.layout.item_ip_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpModelEntity item) {
        helper.setText(R.id.tv_model_area, item.getRegion() + " " + item.getCity());
        helper.setText(R.id.tv_model_ip, item.getMark());
        helper.setVisible(R.id.ll_model_more, item.isShow());
        helper.getView(R.id.iv_model_collect).setSelected(item.getIsCollect() == 1);
        helper.addOnClickListener(R.id.iv_model_more)
                .addOnClickListener(R.id.rl_model_collect)
                .addOnClickListener(R.id.tv_model_note);
    }
}
