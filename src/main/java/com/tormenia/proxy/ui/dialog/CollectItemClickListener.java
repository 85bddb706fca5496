/*
 * Routes clicks on the collect list. A row tap posts a sticky CodeMessageEvent with that row's id
 * and the fragment's mode, then dismisses the dialog; a tap on the delete child asks the fragment
 * to delete that row's group.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.CodeMessageEvent;

import org.greenrobot.eventbus.EventBus;

class CollectItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final CollectDialogFragment fragment;

    CollectItemClickListener(CollectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Because the event is sticky, EventBus also delivers it to subscribers that register
        // after this dismiss; position indexes fragment.collects, which the adapter was given.
        EventBus.getDefault().postSticky(new CodeMessageEvent(this.fragment.collects.get(position).getId(), this.fragment.mode));
        this.fragment.dismiss();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.rl_group_delete) {
            // The id is converted to a String before it is passed to deleteCollect.
            this.fragment.deleteCollect(this.fragment.collects.get(position).getId() + "");
        }

    }

    /**
     * Left empty, so simple item clicks do nothing.
     */
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
