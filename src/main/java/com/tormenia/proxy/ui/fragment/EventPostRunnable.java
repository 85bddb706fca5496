/*
 * Runnable that, each time it runs, posts a new CountEvent(1) to the default EventBus, reaching
 * whichever subscribers are registered there.
 */
package com.tormenia.proxy.ui.fragment;

import com.tormenia.proxy.event.CountEvent;

import org.greenrobot.eventbus.EventBus;

class EventPostRunnable implements Runnable {
        final HomeFragment fragment;

        EventPostRunnable(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            EventBus.getDefault().post(new CountEvent(1));
        }
    }
