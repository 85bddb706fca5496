package com.tormenia.proxy.ui.dialog;

import android.view.View;

/**
 * 超出终端用户下线监听
 */

class ExceedUserOfflineListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final ExceedUserDialog dialog;

    ExceedUserOfflineListener(ExceedUserDialog exceedUserDialog) {
        dialog = exceedUserDialog;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The success toast comes with clearSession's answer (LogoutCallback).
        // position must index dialog.users in adapter order.
        dialog.clearSession(dialog.users.get(position));
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
