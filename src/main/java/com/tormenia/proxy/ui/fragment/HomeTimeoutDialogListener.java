/*
 * Button listener for the timeout dialog built in HomeIpCallback; a click opens the login page
 * through UIHelper, using the callback's fragment activity.
 */
package com.tormenia.proxy.ui.fragment;

import android.content.DialogInterface;

import com.tormenia.proxy.helper.UIHelper;

class HomeTimeoutDialogListener implements DialogInterface.OnClickListener {
    final HomeIpCallback callback;

    HomeTimeoutDialogListener(HomeIpCallback homeIpCallback) {
        this.callback = homeIpCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        UIHelper.goLoginPage(this.callback.fragment.getActivity());
    }
}
