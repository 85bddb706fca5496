/*
 * Binds each system message row to its title, send date and unread dot, and turns a tap on the row
 * into a read request plus a jump to the detail screen. Rows are rebound as they scroll, so each
 * convert call sets a new tap handler that captures the item the row now shows.
 */
package com.tormenia.proxy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.ItemEvent;
import com.tormenia.proxy.model.Level0Item;
import com.tormenia.proxy.ui.activity.SystemMsgDescActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * System messages (Level0Item rows). A tap on an unread message asks the screen to mark it read
 * (ItemEvent, sub-item 0) and opens the message's detail page with its ChildMsg.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SystemMsgAdapter(List<MultiItemEntity> data) {
        super(R.layout.item_system_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {
        // Every entry of the list must be a Level0Item; any other MultiItemEntity makes this cast
        // throw.
        final Level0Item item = (Level0Item) entity;
        helper.setText(R.id.tv_msg_title, item.getTitle());
        helper.setText(R.id.tv_msg_date, item.getSend_date());
        // Only a read flag of exactly "1" hides the dot; null or any other value counts as unread.
        helper.setVisible(R.id.iv_msg_unread, !"1".equals(item.getReadFlag()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"1".equals(item.getReadFlag())) {
                    // The event is posted only for unread messages, and it is posted before the
                    // detail screen starts.
                    EventBus.getDefault().post(new ItemEvent(item, 0));
                }
                Context context = view.getContext();
                Intent intent = new Intent(context, SystemMsgDescActivity.class);
                intent.putExtra("SystemMsgDescActivity", item.getSubItem(0));
                context.startActivity(intent);
            }
        });
    }
}
