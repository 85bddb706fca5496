package com.tormenia.proxy.ui.fragment;

/**
 * Delayed task that only calls the fragment's onProxyDisconnected.
 */
class ResetRunnable implements Runnable {
        final HomeFragment fragment;

        ResetRunnable(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.onProxyDisconnected();
        }
    }
