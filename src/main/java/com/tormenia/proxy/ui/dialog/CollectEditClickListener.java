/*
 * Toggles the collect dialog's edit mode by flipping editMode and swapping the button label. It
 * then copies the new flag into each item's show flag and refreshes the adapter.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

class CollectEditClickListener implements View.OnClickListener {
    final CollectDialogFragment fragment;

    CollectEditClickListener(CollectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.editMode) {
            this.fragment.editMode = false;
            this.fragment.mTvEdit.setText("编辑");
        } else {
            this.fragment.mTvEdit.setText("取消");
            this.fragment.editMode = true;
        }

        // Runs after the flip, so items get the new mode; with an empty list only the label
        // changes.
        for (int index = 0; index < this.fragment.collects.size(); ++index) {
            this.fragment.collects.get(index).setShow(this.fragment.editMode);
        }

        this.fragment.adapter.notifyDataSetChanged();
    }
}
