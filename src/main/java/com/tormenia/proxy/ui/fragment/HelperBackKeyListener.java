package com.tormenia.proxy.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

class HelperBackKeyListener implements View.OnKeyListener {
    final HelperFragment fragment;

    HelperBackKeyListener(HelperFragment helperFragment) {
        this.fragment = helperFragment;
    }

    /**
     * Consumes a back key event with no repeat even when the web view cannot go back, so
     * this key does not close the page. Other keys and repeats pass through.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return false;
        }
        if (!(this.fragment.mHelperWebView == null || !this.fragment.mHelperWebView.canGoBack() || this.fragment.mHelperWebView == null)) {
            this.fragment.mHelperWebView.goBack();
        }
        return true;
    }
}
