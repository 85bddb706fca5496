package com.tormenia.proxy.ui.fragment;

import android.view.View;

/**
 * Back area of the help page: closes the hosting activity.
 */
class HelperBackClickListener implements View.OnClickListener {
    final HelperFragment fragment;

    HelperBackClickListener(HelperFragment helperFragment) {
        this.fragment = helperFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
