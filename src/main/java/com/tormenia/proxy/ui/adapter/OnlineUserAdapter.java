package com.tormenia.proxy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.ExceedUserEnetity;

import java.util.List;

/**
 * Online sessions of the account; the offline button of a row is reported as a child click.
 * mode is "1" in the too-many-terminals dialog and "2" on the terminal screen.
 */
public class OnlineUserAdapter extends BaseQuickAdapter<ExceedUserEnetity, BaseViewHolder> {
    private final String mode;

    public OnlineUserAdapter(List<ExceedUserEnetity> data, String mode) {
        super(R.layout.item_online_user, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExceedUserEnetity item) {
        helper.setText(R.id.tv_user_name, item.getUsername());
        helper.setText(R.id.tv_user_offline, "1".equals(mode) ? "下线" : "清除");
        helper.addOnClickListener(R.id.tv_user_offline);
    }
}
