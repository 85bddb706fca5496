/*
 * Item click handler for the line list: the tapped line's details, with the province and city held
 * by the parent callback, are posted as events, then the province picker and the line screen are
 * closed.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormenia.proxy.ActivityStack;
import com.tormenia.proxy.event.LineEvent;
import com.tormenia.proxy.event.MainTabEvent;
import com.tormenia.proxy.model.LineEntity;

import org.greenrobot.eventbus.EventBus;

final class LineActivityItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final LineActivityServerCallback parentCallback;

    LineActivityItemClickListener(LineActivityServerCallback parentCallback){
        this.parentCallback=parentCallback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // position indexes the same list the adapter was built from, so activity.lines must not be
        // replaced while this listener is attached.
        LineEntity data = parentCallback.activity.lines.get(position);
        // The string "1" and the trailing null are passed to LineEvent as given.
        EventBus.getDefault().post(new LineEvent(parentCallback.province, parentCallback.city, data.getIp(), data.getId(), data.getAgreeType(), "1",null));
        EventBus.getDefault().post(new MainTabEvent(false, false, true));
        // Closing the province screen as well as this one takes the user back past the whole
        // selection chain.
        ActivityStack.getInstance().finishActivityByClass(ProvinceActivity.class);
        parentCallback.activity.finish();
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
