/*
 * Fills each row of item_ip_use. The name's selected state and the check icon both follow the
 * item's show flag, so whichever items have show set look chosen.
 */
package com.tormenia.proxy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.IpUseEntity;

import java.util.List;

/**
 * The usage filter list; the chosen entry shows its check mark.
 */
public class IpUseAdapter extends BaseQuickAdapter<IpUseEntity, BaseViewHolder> {

    public IpUseAdapter(List<IpUseEntity> data) {
        super(R.layout.item_ip_use, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpUseEntity item) {
        helper.setText(R.id.tv_use_name, item.getName());
        helper.getView(R.id.tv_use_name).setSelected(item.isShow());
        // BaseViewHolder.setVisible hides with INVISIBLE, so the check icon keeps its space and
        // the row layout does not shift.
        helper.setVisible(R.id.iv_use_check, item.isShow());
    }
}
