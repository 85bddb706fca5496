/*
 * Runnable that, when run, posts a CountEvent carrying 1 on the default EventBus; the stored
 * MeFragment is not used.
 */
package com.tormenia.proxy.ui.fragment;

import com.tormenia.proxy.event.CountEvent;

class RefreshEventRunnable implements Runnable {
    final MeFragment fragment;

    RefreshEventRunnable(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CountEvent(1));
    }
}
