/*
 * On click, opens the add dialog through UIHelper.showAddEtDialog with the fragment's activity,
 * "1" and an empty string, then dismisses this dialog.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import com.tormenia.proxy.helper.UIHelper;

class CollectAddClickListener implements View.OnClickListener {
    final CollectDialogFragment fragment;

    CollectAddClickListener(CollectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UIHelper.showAddEtDialog(this.fragment.getActivity(), "1", "");
        this.fragment.dismiss();
    }
}
